/*
 * Groups an area's name, id and alias with its card images and a collection type. getAreaId turns
 * a null id into 0, and hasCollection is false for a null or empty list or when no image has a
 * url.
 */
package jp.co.galrezo.collection.model

import jp.co.galrezo.CollectionType

data class CollectionCard(
    var areaName: String? = null,
    var areaId: String? = null,
    var areaAlias: String? = null,
    var imageList: List<CollectionCardDetail>? = null,
    var collectionType: CollectionType? = null
) {
    fun getAreaId() = areaId?.toLong() ?: 0L
    fun isAreaCard() = collectionType == CollectionType.AREA_CARD

    fun hasCollection() = imageList?.any {
        it.url != null
    } ?: false
}
