/*
 * Wraps a NautilusCampaignInfo and derives its entry status on every read of status. The current
 * time, taken from NautilusServerTime or else the device clock, is compared with the use period,
 * or with the publish period when a use bound is null. Within the period, entryDatetime decides
 * between entered and available, and getDate turns each date-time into a Date.
 */
package custom.campaign.data

import com.locationvalue.ma2.campaign.NautilusCampaignInfo
import com.locationvalue.ma2.core.datetime.NautilusZonedDateTime
import com.locationvalue.ma2.server_time.NautilusServerTime

import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale

class CustomCampaign(val campaign: NautilusCampaignInfo) : Serializable {

    /**
     * Seeded from the campaign; setUseDate is the only writer, and a non-null value makes an
     * in-period status ENTRY_COMPLETED.
     */
    var entryDatetime: NautilusZonedDateTime? = campaign.entryDatetime
        private set
    fun setUseDate(useDate: NautilusZonedDateTime?) {
        entryDatetime = useDate
    }

    enum class CampaignStatus {
        /** エントリー完了 */
        ENTRY_COMPLETED,

        /** エントリー可能 */
        ENTRY_AVAILABLE,

        /** エントリー可能期間を超えている（エントリー終了済） */
        ENTRY_ENDED,

        /** エントリー可能期間開始前 */
        ENTRY_NOT_STATED,
    }

    /**
     * 端末の現在日時を取得する.
     *
     * @return 端末の現在日時
     */
    private fun currentTimeLocal(): Date = Date.from(ZonedDateTime.now(ZoneId.systemDefault()).toInstant())


    fun getDate(nautilusDateTime: NautilusZonedDateTime): Date {
        // Z matches offsets such as +0900; an unparsable string throws ParseException, so the
        // Date() fallback applies only if parse yields null.
        val format = "yyyy-MM-dd'T'HH:mm:ssZ"
        val sdf = SimpleDateFormat(format, Locale.JAPAN)
        return sdf.parse(nautilusDateTime.getDateTimeString()) ?: Date()
    }

    private fun getCampaignStatus(): CampaignStatus {
        val nowDate = NautilusServerTime.now()?.let { getDate(it) } ?: currentTimeLocal()
        val startDate = getDate(campaign.useStartDatetime ?: campaign.publishStartDatetime)
        val endDate = campaign.useEndDatetime ?: campaign.publishEndDatetime

        // Order matters: an ended campaign reports ENTRY_ENDED even when entered, e.g. end 12:00
        // and now 12:30. A null end means there is no upper bound.
        if (nowDate.before(startDate)) {
            // 開始日時前
            return CampaignStatus.ENTRY_NOT_STATED
        } else if (endDate != null && nowDate.after(getDate(endDate))) {
            return CampaignStatus.ENTRY_ENDED
        } else {
            if (entryDatetime != null) return CampaignStatus.ENTRY_COMPLETED
            else return CampaignStatus.ENTRY_AVAILABLE
        }
    }

    val status: CampaignStatus get() {
        return getCampaignStatus()
    }

    /**
     * 公開期間内か？
     */
    fun isInPublishPeriod(): Boolean {
        val nowDate = NautilusServerTime.now()?.let { getDate(it) } ?: currentTimeLocal()
        val publishStartDate = getDate(campaign.publishStartDatetime)
        val publishEndDatetime = campaign.publishEndDatetime
        return if (publishEndDatetime != null) {
            // Both bounds are exclusive, so a current time exactly equal to the start counts as
            // outside the period.
            nowDate.after(publishStartDate) && nowDate.before(getDate(publishEndDatetime))
        } else {
            nowDate.after(publishStartDate)
        }
    }
}
