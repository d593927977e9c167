/*
 * Pairs nullable lists of area cards and premium images; Serializable, so instances can pass
 * through Java serialization.
 */
package jp.co.galrezo.collection.model.entity

import java.io.Serializable

import jp.co.galrezo.collection.model.CollectionCard
import jp.co.galrezo.collection.model.CollectionCardDetail

data class Contents (

    var areaList: MutableList<CollectionCard>?,
    var premiumImageList: MutableList<CollectionCardDetail>?

) : Serializable
