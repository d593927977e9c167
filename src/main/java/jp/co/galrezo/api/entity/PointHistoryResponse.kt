/*
 * Maps an XML document whose root element is RESPONSE into Kotlin data objects using the Simple
 * XML framework. The outer class holds the header elements and a flat sequence of PT_RIREKI
 * entries, and each entry is read into the nested History class. Every property has both a field
 * annotation and a matching constructor-parameter annotation. The framework therefore builds each
 * object through its primary constructor, because these data classes have no no-arg constructor
 * and their val properties have no setters. The two names in each pair must stay identical, or the
 * framework cannot match the parameter to the element. Both roots are non-strict, so any element
 * not declared here is skipped rather than failing the read.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * SYORI_STS and SYOSAI_CD do not set required = false, so they keep the framework's default of
 * required. A response missing either element fails to deserialize, even though detailCd is typed
 * as nullable. Every other header element may be absent, and then it arrives as null. RIREKI_KENSU
 * and PAGE_NUM are kept as raw strings, so callers must convert them to numbers themselves.
 * Because the PT_RIREKI list is inline, its entries sit directly under RESPONSE with no wrapper
 * element. With required = false, a response that has no entries gives a null historyList, so
 * callers must handle null as well as an empty list.
 */
@Root(name = "RESPONSE", strict = false)
data class PointHistoryResponse(
    @field:Element(name = "SYORI_STS")
    @param:Element(name = "SYORI_STS")
    val status: String,
    @field:Element(name = "ERR_KOMOKU_MEI", required = false)
    @param:Element(name = "ERR_KOMOKU_MEI", required = false)
    val errorName: String?,
    @field:Element(name = "SYOSAI_CD")
    @param:Element(name = "SYOSAI_CD")
    val detailCd: String?,
    @field:Element(name = "CARD_NO", required = false)
    @param:Element(name = "CARD_NO", required = false)
    val cardNo: String?,
    @field:Element(name = "CARD_KBN", required = false)
    @param:Element(name = "CARD_KBN", required = false)
    val cardKbn: String?,
    @field:Element(name = "KAIIN_NO", required = false)
    @param:Element(name = "KAIIN_NO", required = false)
    val memberNo: String?,
    @field:Element(name = "RIREKI_KENSU", required = false)
    @param:Element(name = "RIREKI_KENSU", required = false)
    val historyCount: String?,
    @field:Element(name = "PAGE_NUM", required = false)
    @param:Element(name = "PAGE_NUM", required = false)
    val pageNum: String?,
    @field:ElementList(name = "PT_RIREKI", inline = true, required = false)
    @param:ElementList(name = "PT_RIREKI", inline = true, required = false)
    val historyList: List<History>?
) {
    /**
     * Reads one PT_RIREKI entry. Every child element is optional, so any element that is missing
     * becomes null. FUYO_PT and RIYO_PT are the only numeric properties: the framework converts
     * their text to Long, and non-numeric text in either one aborts the whole read. Every other
     * amount, count, date and time stays an unparsed String. The properties from SOUSA_CONTENT
     * through PT_SHUKEI_KBN are var and can be reassigned after parsing. A data class includes
     * them in equals and hashCode, so changing one changes the entry's equality and hash, which
     * matters if entries are kept in hash-based collections. CARD_KBN here is read separately for
     * each entry and does not depend on the header's CARD_KBN.
     */
    @Root(name = "PT_RIREKI", strict = false)
    data class History(
        @field:Element(name = "TUKA_ID", required = false)
        @param:Element(name = "TUKA_ID", required = false)
        val currencyId: String?,
        @field:Element(name = "TUKA_MEI", required = false)
        @param:Element(name = "TUKA_MEI", required = false)
        val currencyName: String?,
        @field:Element(name = "URIAGE_NO", required = false)
        @param:Element(name = "URIAGE_NO", required = false)
        val uriageNo: String?,
        @field:Element(name = "URIAGE_DET_NO", required = false)
        @param:Element(name = "URIAGE_DET_NO", required = false)
        val uriageDetNo: String?,
        @field:Element(name = "KMT3G_ID", required = false)
        @param:Element(name = "KMT3G_ID", required = false)
        val merchant3GroupId: String?,
        @field:Element(name = "KMT3G_MEI", required = false)
        @param:Element(name = "KMT3G_MEI", required = false)
        val merchant3GroupName: String?,
        @field:Element(name = "KMT2G_ID", required = false)
        @param:Element(name = "KMT2G_ID", required = false)
        val merchant2GroupId: String?,
        @field:Element(name = "KMT2G_MEI", required = false)
        @param:Element(name = "KMT2G_MEI", required = false)
        val merchant2GroupName: String?,
        @field:Element(name = "KMTG_ID", required = false)
        @param:Element(name = "KMTG_ID", required = false)
        val merchantGroupId: String?,
        @field:Element(name = "KMTG_MEI", required = false)
        @param:Element(name = "KMTG_MEI", required = false)
        val merchantGroupName: String?,
        @field:Element(name = "KMT_ID", required = false)
        @param:Element(name = "KMT_ID", required = false)
        val merchantId: String?,
        @field:Element(name = "KMT_MEI", required = false)
        @param:Element(name = "KMT_MEI", required = false)
        val merchantName: String?,
        @field:Element(name = "PT_KAKUTOKU_NENDO", required = false)
        @param:Element(name = "PT_KAKUTOKU_NENDO", required = false)
        val ptKakutokuNendo: String?,
        @field:Element(name = "PT_KAKUTOKU_NENGETU", required = false)
        @param:Element(name = "PT_KAKUTOKU_NENGETU", required = false)
        val ptKakutokuNengetu: String?,
        @field:Element(name = "TORIHIKI_KBN", required = false)
        @param:Element(name = "TORIHIKI_KBN", required = false)
        val dealKbn: String?,
        @field:Element(name = "TERM_NO", required = false)
        @param:Element(name = "TERM_NO", required = false)
        val termNo: String?,
        @field:Element(name = "DENPYO_NO", required = false)
        @param:Element(name = "DENPYO_NO", required = false)
        val denpyoNo: String?,
        @field:Element(name = "TORIHIKI_BI", required = false)
        @param:Element(name = "TORIHIKI_BI", required = false)
        val dealDate: String?,
        @field:Element(name = "TORIHIKI_TIME", required = false)
        @param:Element(name = "TORIHIKI_TIME", required = false)
        val torihikiTime: String?,
        @field:Element(name = "OPERATER_ID", required = false)
        @param:Element(name = "OPERATER_ID", required = false)
        val operaterId: String?,
        @field:Element(name = "TORIHIKI_KINGAKU", required = false)
        @param:Element(name = "TORIHIKI_KINGAKU", required = false)
        val torihikiKingaku: String?,
        @field:Element(name = "EVENT_CD", required = false)
        @param:Element(name = "EVENT_CD", required = false)
        val eventCd: String?,
        @field:Element(name = "FUYO_PT", required = false)
        @param:Element(name = "FUYO_PT", required = false)
        val addPoint: Long?,
        @field:Element(name = "RIYO_PT", required = false)
        @param:Element(name = "RIYO_PT", required = false)
        val usePoint: Long?,
        @field:Element(name = "TUJO_FUYO_PT", required = false)
        @param:Element(name = "TUJO_FUYO_PT", required = false)
        val normalAddPoint: String?,
        @field:Element(name = "KIKAN_FUYO_PT", required = false)
        @param:Element(name = "KIKAN_FUYO_PT", required = false)
        val limitAddPoint: String?,
        @field:Element(name = "TUJO_RIYO_PT", required = false)
        @param:Element(name = "TUJO_RIYO_PT", required = false)
        val normalUsePoint: String?,
        @field:Element(name = "KIKAN_RIYO_PT", required = false)
        @param:Element(name = "KIKAN_RIYO_PT", required = false)
        val limitUsePoint: String?,
        @field:Element(name = "KESSAI_KBN", required = false)
        @param:Element(name = "KESSAI_KBN", required = false)
        val kessaiKbn: String?,
        @field:Element(name = "PT_TAISYO_KINGAKU", required = false)
        @param:Element(name = "PT_TAISYO_KINGAKU", required = false)
        val ptTaisyoKingaku: String?,
        @field:Element(name = "CATEGORY1_KINGAKU", required = false)
        @param:Element(name = "CATEGORY1_KINGAKU", required = false)
        val category1Kingaku: String?,
        @field:Element(name = "CATEGORY1_KINGAKU_TAX", required = false)
        @param:Element(name = "CATEGORY1_KINGAKU_TAX", required = false)
        val category1KingakuTax: String?,
        @field:Element(name = "CATEGORY2_KINGAKU", required = false)
        @param:Element(name = "CATEGORY2_KINGAKU", required = false)
        val category2Kingaku: String?,
        @field:Element(name = "CATEGORY2_KINGAKU_TAX", required = false)
        @param:Element(name = "CATEGORY2_KINGAKU_TAX", required = false)
        val category2KingakuTax: String?,
        @field:Element(name = "CATEGORY3_KINGAKU", required = false)
        @param:Element(name = "CATEGORY3_KINGAKU", required = false)
        val category3Kingaku: String?,
        @field:Element(name = "CATEGORY3_KINGAKU_TAX", required = false)
        @param:Element(name = "CATEGORY3_KINGAKU_TAX", required = false)
        val category3KingakuTax: String?,
        @field:Element(name = "CATEGORY4_KINGAKU", required = false)
        @param:Element(name = "CATEGORY4_KINGAKU", required = false)
        val category4Kingaku: String?,
        @field:Element(name = "CATEGORY4_KINGAKU_TAX", required = false)
        @param:Element(name = "CATEGORY4_KINGAKU_TAX", required = false)
        val category4KingakuTax: String?,
        @field:Element(name = "CATEGORY5_KINGAKU", required = false)
        @param:Element(name = "CATEGORY5_KINGAKU", required = false)
        val category5Kingaku: String?,
        @field:Element(name = "CATEGORY5_KINGAKU_TAX", required = false)
        @param:Element(name = "CATEGORY5_KINGAKU_TAX", required = false)
        val category5KingakuTax: String?,
        @field:Element(name = "KAIAGE_RIYO_PT", required = false)
        @param:Element(name = "KAIAGE_RIYO_PT", required = false)
        val kaiageRiyoPt: String?,
        @field:Element(name = "JIYU_CD", required = false)
        @param:Element(name = "JIYU_CD", required = false)
        val jiyuCd: String?,
        @field:Element(name = "JIYU_DET_CD", required = false)
        @param:Element(name = "JIYU_DET_CD", required = false)
        val jiyuDetCd: String?,
        @field:Element(name = "SOUSA_RIYU", required = false)
        @param:Element(name = "SOUSA_RIYU", required = false)
        val sousaRiyu: String?,
        @field:Element(name = "PT_KBN", required = false)
        @param:Element(name = "PT_KBN", required = false)
        val ptkbn: String?,
        @field:Element(name = "GENSI_KMT3G_ID", required = false)
        @param:Element(name = "GENSI_KMT3G_ID", required = false)
        val gensiKmt3gId: String?,
        @field:Element(name = "GENSI_KMT3G_MEI", required = false)
        @param:Element(name = "GENSI_KMT3G_MEI", required = false)
        val gensiKmt3gMei: String?,
        @field:Element(name = "GENSI_KMT2G_ID", required = false)
        @param:Element(name = "GENSI_KMT2G_ID", required = false)
        val gensiKmt2gId: String?,
        @field:Element(name = "GENSI_KMT2G_MEI", required = false)
        @param:Element(name = "GENSI_KMT2G_MEI", required = false)
        val gensiKmt2gMei: String?,
        @field:Element(name = "GENSI_KMTG_ID", required = false)
        @param:Element(name = "GENSI_KMTG_ID", required = false)
        val gensiKmtgId: String?,
        @field:Element(name = "GENSI_KMTG_MEI", required = false)
        @param:Element(name = "GENSI_KMTG_MEI", required = false)
        val gensiKmtgMei: String?,
        @field:Element(name = "GENSI_KMT_ID", required = false)
        @param:Element(name = "GENSI_KMT_ID", required = false)
        val gensiKmtId: String?,
        @field:Element(name = "GENSI_KMT_MEI", required = false)
        @param:Element(name = "GENSI_KMT_MEI", required = false)
        val gensiKmtMei: String?,
        @field:Element(name = "KIKAN_PT_KAISI_BI", required = false)
        @param:Element(name = "KIKAN_PT_KAISI_BI", required = false)
        val kikanPtKaisaiBi: String?,
        @field:Element(name = "KIKAN_PT_SYURYO_BI", required = false)
        @param:Element(name = "KIKAN_PT_SYURYO_BI", required = false)
        val kikanPtSyuryoBi: String?,
        @field:Element(name = "RIYO_KANOU_KMT3G_ID", required = false)
        @param:Element(name = "RIYO_KANOU_KMT3G_ID", required = false)
        val riyoKanouKmt3gId: String?,
        @field:Element(name = "RIYO_KANOU_KMT3G_MEI", required = false)
        @param:Element(name = "RIYO_KANOU_KMT3G_MEI", required = false)
        val riyoKanouKmt3gMei: String?,
        @field:Element(name = "RIYO_KANOU_KMT2G_ID", required = false)
        @param:Element(name = "RIYO_KANOU_KMT2G_ID", required = false)
        val riyoKanouKm2gId: String?,
        @field:Element(name = "RIYO_KANOU_KMT2G_MEI", required = false)
        @param:Element(name = "RIYO_KANOU_KMT2G_MEI", required = false)
        val riyoKanouKmt2gMei: String?,
        @field:Element(name = "RIYO_KANOU_KMTG_ID", required = false)
        @param:Element(name = "RIYO_KANOU_KMTG_ID", required = false)
        val riyoKanouKmtgId: String?,
        @field:Element(name = "RIYO_KANOU_KMTG_MEI", required = false)
        @param:Element(name = "RIYO_KANOU_KMTG_MEI", required = false)
        val riyoKanouKmtgMei: String?,
        @field:Element(name = "RIYO_KANOU_KMT_ID", required = false)
        @param:Element(name = "RIYO_KANOU_KMT_ID", required = false)
        val riyoKanouKmtId: String?,
        @field:Element(name = "RIYO_KANOU_KMT_MEI", required = false)
        @param:Element(name = "RIYO_KANOU_KMT_MEI", required = false)
        val riyoKanouKmtMei: String?,
        @field:Element(name = "DAIHYO_URIAGE_NO", required = false)
        @param:Element(name = "DAIHYO_URIAGE_NO", required = false)
        val daihyoUriageNo: String?,
        @field:Element(name = "TAISYO_URIAGE_NO", required = false)
        @param:Element(name = "TAISYO_URIAGE_NO", required = false)
        val taisyoUriageNo: String?,
        @field:Element(name = "BIKO1", required = false)
        @param:Element(name = "BIKO1", required = false)
        val biko1: String?,
        @field:Element(name = "BIKO2", required = false)
        @param:Element(name = "BIKO2", required = false)
        val biko2: String?,
        @field:Element(name = "BIKO3", required = false)
        @param:Element(name = "BIKO3", required = false)
        val biko3: String?,
        @field:Element(name = "BIKO4", required = false)
        @param:Element(name = "BIKO4", required = false)
        val biko4: String?,
        @field:Element(name = "BIKO5", required = false)
        @param:Element(name = "BIKO5", required = false)
        val biko5: String?,
        @field:Element(name = "UKETUKE_NO", required = false)
        @param:Element(name = "UKETUKE_NO", required = false)
        val receptionNo: String?,
        @field:Element(name = "HASSO_STS", required = false)
        @param:Element(name = "HASSO_STS", required = false)
        val hassoSts: String?,
        @field:Element(name = "HASSO_STS_PTN", required = false)
        @param:Element(name = "HASSO_STS_PTN", required = false)
        val hassoStsPtn: String?,
        @field:Element(name = "UKETUKE_BI", required = false)
        @param:Element(name = "UKETUKE_BI", required = false)
        val uketukeBi: String?,
        @field:Element(name = "UKETUKE_TIME", required = false)
        @param:Element(name = "UKETUKE_TIME", required = false)
        val uketukeTime: String?,
        @field:Element(name = "SYOHIN_NAME", required = false)
        @param:Element(name = "SYOHIN_NAME", required = false)
        val syohinName: String?,
        @field:Element(name = "KOKAN_PT", required = false)
        @param:Element(name = "KOKAN_PT", required = false)
        val kokanPt: String?,
        @field:Element(name = "KOKAN_SU", required = false)
        @param:Element(name = "KOKAN_SU", required = false)
        val kokanSu: String?,
        @field:Element(name = "SOU_KOKAN_PT", required = false)
        @param:Element(name = "SOU_KOKAN_PT", required = false)
        val souKokanPt: String?,
        @field:Element(name = "SOUSA_CONTENT", required = false)
        @param:Element(name = "SOUSA_CONTENT", required = false)
        var operationContent: String?,
        @field:Element(name = "KAIIN_NAME", required = false)
        @param:Element(name = "KAIIN_NAME", required = false)
        var memberName: String?,
        @field:Element(name = "HASSO_POST_NO", required = false)
        @param:Element(name = "HASSO_POST_NO", required = false)
        var hassoPostNo: String?,
        @field:Element(name = "HASSO_ADDR1", required = false)
        @param:Element(name = "HASSO_ADDR1", required = false)
        var hassoAddr1: String?,
        @field:Element(name = "HASSO_ADDR2", required = false)
        @param:Element(name = "HASSO_ADDR2", required = false)
        var hassoAddr2: String?,
        @field:Element(name = "HASSO_ADDR3", required = false)
        @param:Element(name = "HASSO_ADDR3", required = false)
        var hassoAddr3: String?,
        @field:Element(name = "HASSO_TEL", required = false)
        @param:Element(name = "HASSO_TEL", required = false)
        var hassoTel: String?,
        @field:Element(name = "PT_SHUKEI_KBN", required = false)
        @param:Element(name = "PT_SHUKEI_KBN", required = false)
        var ptShukeiKbn: String?,
        @field:Element(name = "CARD_KBN", required = false)
        @param:Element(name = "CARD_KBN", required = false)
        val cardKbn: String?
    )
}
