/*
 * Card list result built on MaBaasApiBaseResult; meta and contents default to null, which gives a
 * no-argument constructor.
 */
package jp.co.galrezo.collection.model.result

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult

import jp.co.galrezo.collection.model.entity.Contents
import jp.co.galrezo.collection.model.entity.Meta

data class MaBaasApiGetCollectionCardListResult(

    var meta: Meta? = null,
    var contents: Contents? = null

) : MaBaasApiBaseResult()
