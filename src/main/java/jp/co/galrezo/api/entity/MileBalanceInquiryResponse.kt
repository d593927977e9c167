/*
 * Maps an XML RESPONSE document from the mile balance inquiry into an immutable data class with
 * Simple XML. Each child element is bound to both the backing field and the constructor parameter,
 * so the framework can build the object through its constructor. SYORI_STS and SYOSAI_CD carry no
 * required=false, so both must be present. Every other element may be absent and then comes
 * through as null. Repeated JOSYA_PT_INFO elements are collected into a nested list.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * With strict=false the parser skips elements and attributes not declared here instead of failing,
 * so added server fields do not break parsing.
 */
@Root(name = "RESPONSE", strict = false)
data class MileBalanceInquiryResponse (
    @field:Element(name="SYORI_STS") @param:Element(name="SYORI_STS") val status: String,
    @field:Element(name="ERR_KOMOKU_MEI", required = false) @param:Element(name="ERR_KOMOKU_MEI", required = false) val errorName: String?,
    @field:Element(name="SYOSAI_CD") @param:Element(name="SYOSAI_CD") val detailCd: String?,
    @field:Element(name="KAIIN_NO", required = false) @param:Element(name="KAIIN_NO", required = false) val memberNo: String?,
    @field:Element(name="KAIIN_STS", required = false) @param:Element(name="KAIIN_STS", required = false) val memberStatus: String?,
    @field:Element(name="KOZA_STS", required = false) @param:Element(name="KOZA_STS", required = false) val accountStatus: String?,
    @field:Element(name="KAIIN_CATEGORY", required = false) @param:Element(name="KAIIN_CATEGORY", required = false) val memberCategory: String?,
    @field:Element(name="KAIIN_RANK", required = false) @param:Element(name="KAIIN_RANK", required = false) val memberRank: String?,
    @field:Element(name="KAIIN_SBT", required = false) @param:Element(name="KAIIN_SBT", required = false) val memberType: String?,
    @field:Element(name="BIKO1", required = false) @param:Element(name="BIKO1", required = false) val biko1: String?,
    @field:Element(name="BIKO2", required = false) @param:Element(name="BIKO2", required = false) val biko2: String?,
    @field:Element(name="JOSYA_PT_ZNDK", required = false) @param:Element(name="JOSYA_PT_ZNDK", required = false) val josyaPtZndk: Long?,
    @field:ElementList(inline = true, name ="JOSYA_PT_INFO",required = false) @param:ElementList(inline = true, name ="JOSYA_PT_INFO",required = false) val josyaPtInfoList: List<JosyaPtInfo>?
){
    // Each inline JOSYA_PT_INFO element becomes one instance. All three children are optional, so
    // an empty element yields an instance whose fields are all null. Its JOSYA_PT_ZNDK is separate
    // from the top-level element of the same name.
    @Root(name = "JOSYA_PT_INFO", strict = false)
    data class JosyaPtInfo (
        @field:Element(name="JOSYA_PT_KAKUTOKU_NENDO", required = false) @param:Element(name="JOSYA_PT_KAKUTOKU_NENDO", required = false) val josyaPtKakutokuNendo: String?,
        @field:Element(name="JOSYA_PT_ZNDK", required = false) @param:Element(name="JOSYA_PT_ZNDK", required = false) val josyaPtZndk: Long?,
        @field:Element(name="JOSYA_PT_YUKO_KIGEN", required = false) @param:Element(name="JOSYA_PT_YUKO_KIGEN", required = false) val josyaPtYukoKigen: String?
    )
}
