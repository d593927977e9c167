/*
 * Maps one benefit XML element into a Parcelable, Serializable entity whose fields mirror the
 * elements named in the annotations. The Parcel constructor and writeToParcel must read and write
 * the same fields in the same order, and CREATOR ties them to Android's Parcelable machinery.
 * Helper methods turn the release and close strings into Joda DateTime values through
 * MADateTimeUtil and classify the benefit. Equality and hashing use only shop id, benefit id,
 * benefit type and category id.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lv.imanara.core.base.util.MADateTimeUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "benefit", strict = false)
public class BenefitData implements Parcelable, Serializable {

    @Element(name = "shop_id", required = false)
    public String shopId;

    @Element(name = "shop_account_id", required = false)
    public String shopAccountId;

    @Element(name = "company_name", required = false)
    public String companyName;

    /**
     * This is the only element without required = false, so Simple XML rejects a benefit element
     * that lacks shop_account_benefit_id.
     */
    @Element(name = "shop_account_benefit_id")
    public String benefitId;

    @Element(name = "benefit_title", required = false)
    public String benefitTitle;

    @Element(name = "benefit_image", required = false)
    public String benefitImage;

    @Element(name = "benefit_text", required = false)
    public String benefitText;

    @Element(name = "notice_text", required = false)
    public String noticeText;

    @Element(name = "release_day", required = false)
    public String releaseDay;

    @Element(name = "close_day", required = false)
    public String closeDay;

    @Element(name = "barcode", required = false)
    public String barcode;

    @Element(name = "barcode_image", required = false)
    public String barcodeImage;

    @Element(name = "benefit_number", required = false)
    public String benefitNumber;

    @Element(name = "url", required = false)
    public String url;

    @Element(name = "benefit_outline", required = false)
    public String benefitOutline;

    @Element(name = "benefit_type", required = false)
    public String benefitType;

    /**
     * カテゴリID
     */
    @Element(name = "category_id", required = false)
    public String categoryId;

    /**
     * カテゴリ名
     */
    @Element(name = "category_name", required = false)
    public String categoryName;

    /**
     * カテゴリ順
     */
    @Element(name = "category_order", required = false)
    public int categoryOrder;

    /**
     * 店舗に紐づいたクーポンかどうか
     */
    @Element(name = "flg_shop_attach", required = false)
    public String flgShopAttach;

    @Element(name = "link_type", required = false)
    public String linkType;

    /**
     * Each inline category element becomes one CouponCategory; the field stays null when none
     * appear.
     */
    @ElementList(name = "category", inline = true, required = false)
    public List<CouponCategory> categoryList;

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving, adding or removing a
     * field on only one side shifts every later read and corrupts the copy.
     */
    protected BenefitData(final Parcel in) {
        shopId = in.readString();
        shopAccountId = in.readString();
        companyName = in.readString();
        benefitId = in.readString();
        benefitTitle = in.readString();
        benefitImage = in.readString();
        benefitText = in.readString();
        noticeText = in.readString();
        releaseDay = in.readString();
        closeDay = in.readString();
        barcode = in.readString();
        barcodeImage = in.readString();
        benefitNumber = in.readString();
        url = in.readString();
        benefitOutline = in.readString();
        benefitType = in.readString();
        categoryId = in.readString();
        categoryName = in.readString();
        // categoryOrder is the only int field, read with readInt to match the writeInt at the same
        // position in writeToParcel.
        categoryOrder = in.readInt();
        flgShopAttach = in.readString();
        linkType = in.readString();
        // Pairs with writeList in writeToParcel; the CouponCategory class loader is needed to
        // rebuild the list elements, and a null list comes back as null.
        categoryList = in.readArrayList(CouponCategory.class.getClassLoader());
    }

    public BenefitData() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(shopId);
        dest.writeString(shopAccountId);
        dest.writeString(companyName);
        dest.writeString(benefitId);
        dest.writeString(benefitTitle);
        dest.writeString(benefitImage);
        dest.writeString(benefitText);
        dest.writeString(noticeText);
        dest.writeString(releaseDay);
        dest.writeString(closeDay);
        dest.writeString(barcode);
        dest.writeString(barcodeImage);
        dest.writeString(benefitNumber);
        dest.writeString(url);
        dest.writeString(benefitOutline);
        dest.writeString(benefitType);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(categoryOrder);
        dest.writeString(flgShopAttach);
        dest.writeString(linkType);
        dest.writeList(categoryList);
    }

    public static final Creator<BenefitData> CREATOR = new Creator<BenefitData>() {
        @Override
        public BenefitData createFromParcel(final Parcel in) {
            return new BenefitData(in);
        }

        @Override
        public BenefitData[] newArray(final int size) {
            return new BenefitData[size];
        }
    };

    /**
     * How a null or malformed releaseDay is parsed is decided by
     * MADateTimeUtil.convertFromJSTyyyyMMddHHmmss, not here.
     */
    public DateTime getReleaseDayAsDateTime() {
        return MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(releaseDay);
    }

    public DateTime getCloseDayAsDateTime() {
        return MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(closeDay);
    }

    /**
     * True only for the exact string "2"; a null benefitType gives false.
     */
    public boolean isIndividualBenefit() {
        return "2".equals(benefitType);
    }

    /**
     * Any non-null shopId counts, even an empty string.
     */
    public boolean isShopBenefit() {
        return shopId != null;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        final BenefitData that = (BenefitData)o;

        // Compares shopId, benefitId, benefitType and categoryId null-safely, so two entries for
        // the same benefit under different categories are unequal.
        if (!Objects.equals(shopId, that.shopId)) {
            return false;
        }
        if (!Objects.equals(benefitId, that.benefitId)) {
            return false;
        }
        if (!Objects.equals(benefitType, that.benefitType)) {
            return false;
        }
        return Objects.equals(categoryId, that.categoryId);
    }

    @Override
    public int hashCode() {
        // Folds the same four fields as equals with the usual 31 multiplier, counting null as 0,
        // so equal objects hash alike.
        int result = shopId != null ? shopId.hashCode() : 0;
        result = 31 * result + (benefitId != null ? benefitId.hashCode() : 0);
        result = 31 * result + (benefitType != null ? benefitType.hashCode() : 0);
        result = 31 * result + (categoryId != null ? categoryId.hashCode() : 0);
        return result;
    }

}
