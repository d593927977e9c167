/*
 * Member setting result whose nested Contents holds the selected card detail, distinct from the
 * entity Contents.
 */
package jp.co.galrezo.collection.model.result

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult

import jp.co.galrezo.collection.model.CollectionCardDetail

data class MaBaasApiGetMemberSettingCollectionCardResult(

    var contents: Contents? = null

) : MaBaasApiBaseResult() {


    /**
     * A plain class rather than a data class, so equality is by reference.
     */
    class Contents {

        var selectedImageData: CollectionCardDetail? = null

    }



}
