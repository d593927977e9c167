/*
 * Pairs a notice's display title and date with three nullable source records: push history,
 * benefit data and an inbox entry.
 */
package jp.co.galrezo.model

import com.lv.imanara.core.maapi.result.entity.BenefitData
import com.lv.imanara.core.maapi.result.entity.PushHistory
import jp.co.galrezo.api.entity.InBox

data class NoticeHistory(
    val noticeTitle: String,
    val noticeDate: String,
    val pushHistory: PushHistory?,
    val benefitData: BenefitData?,
    val sfmcInbox: InBox?
)
