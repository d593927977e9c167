/*
 * Sealed list item kinds, each wrapping a CollectionCard, so a list can choose a layout by type.
 * Every kind takes its id from the card's area id, so two kinds built from the same card share an
 * id.
 */
package jp.co.galrezo.collection.ui

import jp.co.galrezo.collection.model.CollectionCard

sealed class DataItem {
    abstract val id: Long

    data class Text(val card: CollectionCard) : DataItem() {
        override val id = card.getAreaId()
    }

    data class Area(val card: CollectionCard) : DataItem() {
        override val id = card.getAreaId()
    }

    data class Default(val card: CollectionCard) : DataItem() {
        override val id = card.getAreaId()
    }

    data class Premium(val card: CollectionCard) : DataItem() {
        override val id = card.getAreaId()
    }
}
