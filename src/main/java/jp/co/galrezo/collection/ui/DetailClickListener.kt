/*
 * Wraps a lambda so a bound view can pass a tapped card detail onward.
 */
package jp.co.galrezo.collection.ui

import jp.co.galrezo.collection.model.CollectionCardDetail

class DetailClickListener(val clickListener: (CollectionCardDetail) -> Unit) {
    fun onClick(detail: CollectionCardDetail) {
        clickListener(detail)
    }
}
