/*
 * Declares no members beyond those inherited from MaBaasApiBaseResult.
 */
package jp.co.galrezo.collection.model.result

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult

class MaBaasApiSetMemberSettingCollectionCardResult : MaBaasApiBaseResult()
