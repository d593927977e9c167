package jp.co.galrezo.api.maapi

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult

/**
 * 特典閲覧可能件数取得APIレスポンス
 *
 */
class MaBaasApiBenefitViewIncResult : MaBaasApiBaseResult()
