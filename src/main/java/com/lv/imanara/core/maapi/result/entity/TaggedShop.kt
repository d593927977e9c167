/*
 * Describes one shop record as Gson reads it from an API result, with nested types for its images,
 * external links, search tag ids and per-language text. Each property is bound to a JSON key by
 * @SerializedName, so the Kotlin name can differ from the key (copy becomes shopCopy, tel becomes
 * telephone). Shop-level text such as company name and address appears once here and again in each
 * trans entry, which pairs a language code with translated fields and links.
 */
package com.lv.imanara.core.maapi.result.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class by reflection rather than through its constructor, so a key missing from
 * the JSON can leave a non-null-typed property null, and the engCompanyName default is not what
 * fills that field. distance is its only var, so it can be reassigned after parsing; the
 * coordinates stay strings and need converting before any numeric use.
 */
data class TaggedShop(
    @SerializedName("shop_id")
    val shopId: String,
    @SerializedName("shop_type")
    val shopType: String,
    @SerializedName("company_name")
    private val companyName: String,
    @SerializedName("eng_company_name")
    private val engCompanyName: String? = null,
    @SerializedName("open_time")
    private val openTime: String,
    @SerializedName("holiday")
    private val holiday: String,
    @SerializedName("average_budget1")
    val averageBudget1: String?,
    @SerializedName("average_budget2")
    val averageBudget2: String?,
    @SerializedName("average_budget_display")
    val averageBudgetDisplay: String?,
    @SerializedName("shop_appeal")
    private val shopAppeal: String,
    @SerializedName("copy")
    private val shopCopy: String,
    @SerializedName("address")
    private val address: String,
    @SerializedName("tel")
    private val telephone: String,
    @SerializedName("business_id")
    val businessId: String,
    @SerializedName("business_name")
    private val businessName: String,
    @SerializedName("brand_id")
    val brandId: String,
    @SerializedName("shop_gps_lat")
    val shopGpsLatitude: String,
    @SerializedName("shop_gps_lon")
    val shopGpsLongitude: String,
    @SerializedName("shop_image")
    val shopImages: List<TaggedShopImage>,
    @SerializedName("shop_external_link")
    val shopExternalLinks: List<TaggedShopExternalLink>,
    @SerializedName("mobile_site_url")
    val mobileSiteUrl: String,
    @SerializedName(value = "mobile_access")
    private val mobileAccess: String?,
    @SerializedName(value = "tsc_cd")
    val tscCd: String?,
    @SerializedName(value = "emergency_notification")
    private val emergencyNotification: String?,
    @SerializedName(value = "distance")
    var distance: String?,
    @SerializedName("shop_search_tags")
    val shopSearchTags : List<ShopSearchTagID>,
    @SerializedName("trans")
    val trans : List<ShopMultiLangInfo>
) {
    // The link text is private and nullable, while url must be present; the same type is reused
    // for the translated links in ShopMultiLangInfo.
    data class TaggedShopExternalLink(
        @SerializedName("link_text")
        private val _linkText: String?,

        @SerializedName("url")
        val url: String
    )

    // Pairs a full-size image URL with its smaller version, which is read from image_url_s.
    data class TaggedShopImage(
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("image_url_s")
        val thumbnailImageUrl: String
    )

    // Wraps each tag id in its own object because the JSON list holds objects with a
    // shop_search_tag_id key, not bare strings.
    data class ShopSearchTagID(
        @SerializedName("shop_search_tag_id")
        val shopSearchTagId: String
    )

    // One translation entry: languageCode identifies the language, and unlike the top-level shop,
    // every text field here, mobileAccess included, is typed non-null.
    data class ShopMultiLangInfo(
        @SerializedName("language_code")
        val languageCode : String,
        @SerializedName("company_name")
        private val companyName : String,
        @SerializedName("open_time")
        private val openTime: String,
        @SerializedName("holiday")
        private val holiday: String,
        @SerializedName("shop_appeal")
        private val shopAppeal: String,
        @SerializedName("copy")
        private val shopCopy: String,
        @SerializedName("address")
        private val address: String,
        @SerializedName(value = "mobile_access")
        private val mobileAccess: String,
        @SerializedName("business_name")
        private val businessName: String,
        @SerializedName("discount_word")
        private val discountWord: String,
        @SerializedName("notice_text")
        private val noticeText : String,
        @SerializedName("shop_external_link")
        val shopExternalLink: List<TaggedShopExternalLink>
    )
}
