/*
 * Plain mutable holder: the area and keyword are set through setters, while couponOnlySearch and
 * businessCategoryId have only getters and keep their defaults of false and null.
 */
package com.lv.imanara.core.module.data;

/**
 * 店舗検索条件。新しく作った条件は空（全店舗・全カテゴリ・地域とキーワードの指定なし）。
 */
public class ShopSearchCondition {

    private boolean couponOnlySearch;

    private String businessCategoryId;

    private String prefectureId;

    private String municipalityId;

    private String keyword;

    public ShopSearchCondition() {
    }

    public boolean isCouponOnlySearch() {
        return couponOnlySearch;
    }

    public String getBusinessCategoryId() {
        return businessCategoryId;
    }

    public String getPrefectureId() {
        return prefectureId;
    }

    public String getMunicipalityId() {
        return municipalityId;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Setting a prefecture leaves municipalityId as it was; the two fields are independent.
     */
    public void setPrefectureId(String prefectureId) {
        this.prefectureId = prefectureId;
    }

    public void setMunicipalityId(String municipalityId) {
        this.municipalityId = municipalityId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
