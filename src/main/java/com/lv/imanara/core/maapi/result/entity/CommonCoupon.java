/*
 * Models one coupon parsed from a common_coupon XML element, carried between Android components as
 * a Parcelable and also Serializable. Simple XML fills the annotated fields. Callers set status,
 * the two image byte arrays, searchWord, favoriteShop and the distance, none of which are
 * XML-mapped. The Parcel constructor and writeToParcel must agree field by field and in order.
 * Several XML-mapped fields, plus favoriteShop and the distance, are not parcelled, so a copy
 * rebuilt from a Parcel holds defaults there. Helper methods derive activity, download, exchange,
 * expiry and nearness from the fields.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lv.imanara.core.base.util.MADateTimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import rx.Observable;

@Root(name = "common_coupon", strict = false)
public class CommonCoupon implements Serializable , Parcelable {

    /**
     * couponType holds one of these strings; isActiveAsBoolean treats "3" and "4" differently from
     * all the others.
     */
    public static final String COUPON_TYPE_NORMAL = "1";

    public static final String COUPON_TYPE_INDIVIDUAL = "2";

    public static final String COUPON_TYPE_ACTIVATE_BY_CHECK_IN = "3";

    public static final String COUPON_TYPE_INDIVIDUAL_AND_ACTIVATE_BY_CHECK_IN = "4";

    public static final String COUPON_TYPE_EXCHANGED_BY_PRIZE = "5";

    public static final String COUPON_TYPE_EXCHANGED_BY_POINT_PRIZE = "6";

    public static final String COUPON_TYPE_SCRATCH = "7";

    public static final String COUPON_TYPE_FAVORITE_SHOP = "8";

    /**
     * Column name constants; nothing within this class refers to them.
     */
    public static final String DB_COLUMN_COMMON_COUPON_IMAGE_BINARY = "common_coupon_image_binary";

    public static final String DB_COLUMN_BARCODE_IMAGE_BINARY = "barcode_image_binary";

    /**
     * Same value as the root element name in the Root annotation.
     */
    public static final String TAG_KEY_S_SHOP = "common_coupon";

    /**
     * クーポンの選択(絞り込み)用のキーワード
     */
    public static final String TAG_KEY_SEARCH_WORD = "searchword";

    /**
     * Most TAG_KEY values repeat the XML element names used in the field annotations.
     * TAG_KEY_SEARCH_WORD and TAG_KEY_STATUS have no matching element, since searchWord and status
     * are not annotated.
     */
    public static final String TAG_KEY_COMMON_COUPON_ID = "common_coupon_id";

    public static final String TAG_KEY_COMMON_COUPON_DOWNLOAD_ID = "common_coupon_download_id";

    public static final String TAG_KEY_COUPON_TYPE = "coupon_type";

    public static final String TAG_KEY_EXPIRE_LIMIT = "expire_limit";

    /**
     * 引換種別
     * <p/>
     * 0: 無し<br/>
     * 1: 店舗引換(引換時に引換パスワード入力なし)<br/>
     * 2: 店舗引換(引換時に引換パスワード入力あり)
     */
    public static final String TAG_KEY_EXCHANGE_TYPE = "exchange_type";

    public static final String TAG_KEY_EXCHANGE_ID = "exchange_id";

    public static final String TAG_KEY_COMMON_COUPON_TITLE = "common_coupon_title";

    public static final String TAG_KEY_COMMON_COUPON_TEXT = "common_coupon_text";

    public static final String TAG_KEY_COMMON_COUPON_IMAGE = "common_coupon_image";

    public static final String TAG_KEY_COMMON_COUPON_OUTLINE = "common_coupon_outline";

    public static final String TAG_KEY_NOTICE_TEXT = "notice_text";

    /**
     * 配布開始日
     */
    public static final String TAG_KEY_RELEASE_DATE = "release_date";

    /**
     * 公開終了日
     */
    public static final String TAG_KEY_CLOSE_DATE = "close_date";

    /**
     * 上限枚数
     */
    public static final String TAG_KEY_MAX_SHEET = "max_sheet";

    /**
     * ステータス<br>
     * 取得状況(0:取得不可 1:未引換 2:引換済 3:引換済(カウントダウン))
     */
    public static final String TAG_KEY_STATUS = "status";

    public static final String TAG_KEY_URL = "url";

    public static final String TAG_KEY_IS_ACTIVE = "is_active";

    public static final String TAG_KEY_INACTIVE_TITLE = "inactive_title";

    public static final String TAG_KEY_INACTIVE_TEXT = "inactive_text";

    public static final String TAG_KEY_INACTIVE_IMAGE = "inactive_image";

    public static final String TAG_KEY_BARCODE = "barcode";

    public static final String TAG_KEY_BARCODE_IMAGE = "barcode_image";

    public static final String TAG_KEY_COMMON_COUPON_NUMBER = "common_coupon_number";

    public static final String TAG_KEY_DOWNLOAD_COUNT = "download_count";

    public static final String TAG_KEY_EXCHANGE_COUNT = "exchange_count";

    public static final String TAG_KEY_CATEGORY_ID = "category_id";

    public static final String TAG_KEY_CATEGORY_NAME = "category_name";

    public static final String TAG_KEY_CATEGORY_ORDER = "category_order";

    /**
     * Values of the status field; isDownloaded, isExchanged and isExpired test against them.
     */
    public static final int STATUS_NONE = 0;

    public static final int STATUS_DOWNLOADED = 1;

    public static final int STATUS_EXCHANGED = 2;

    public static final int STATUS_COUNTDOWN = 3;

    /**
     * Values of exchangeType; an absent exchange_type element leaves 0, which is
     * EXCHANGE_TYPE_NONE.
     */
    public static final int EXCHANGE_TYPE_NONE = 0;

    public static final int EXCHANGE_TYPE_EXCHANGE_NOT_USE_CODE = 1;

    public static final int EXCHANGE_TYPE_EXCHANGE_USE_CODE = 2;

    @Element(name = "shop_account_id", required = false)
    public String shopAccountId;

    /**
     * Required element: Simple XML rejects a common_coupon element without it, and the same holds
     * for coupon_type below.
     */
    @Element(name = "common_coupon_id")
    public String commonCouponId;

    @Element(name = "common_coupon_title", required = false)
    public String commonCouponTitle;

    @Element(name = "common_coupon_image", required = false)
    public String commonCouponImageUrl;

    @Element(name = "common_coupon_text", required = false)
    public String commonCouponText;

    @Element(name = "notice_text", required = false)
    public String noticeText;

    /**
     * Date strings are kept raw; isExpired parses closeDate or expireLimit through MADateTimeUtil
     * only when it is asked.
     */
    @Element(name = "release_date", required = false)
    public String releaseDate;

    @Element(name = "close_date", required = false)
    public String closeDate;

    @Element(name = "barcode", required = false)
    public String barcode;

    @Element(name = "barcode_image", required = false)
    public String barcodeImageUrl;

    @Element(name = "common_coupon_number", required = false)
    public String commonCouponNumber;

    @Element(name = "url", required = false)
    public String url;

    @Element(name = "common_coupon_outline", required = false)
    public String commonCouponOutline;

    /**
     * Stays 0 when the element is absent, and isSold then returns false however large
     * downloadCount is.
     */
    @Element(name = "max_sheet", required = false)
    public int maxSheet;

    @Element(name = "exchange_type", required = false)
    public int exchangeType;

    /**
     * isExpired uses this instead of closeDate once status is no longer STATUS_NONE.
     */
    @Element(name = "expire_limit", required = false)
    public String expireLimit;

    /**
     * isSold compares this count against maxSheet.
     */
    @Element(name = "download_count", required = false)
    public int downloadCount;

    @Element(name = "exchange_count", required = false)
    public int exchangeCount;

    /**
     * クーポン種別(COUPON_TYPE_*)
     */
    @Element(name = "coupon_type")
    public String couponType;

    @Element(name = "inactive_image", required = false)
    public String inactiveImage;

    @Element(name = "inactive_text", required = false)
    public String inactiveText;

    @Element(name = "inactive_title", required = false)
    public String inactiveTitle;

    /**
     * Kept as the raw string; isActiveAsBoolean accepts only the exact value "true".
     */
    @Element(name = "is_active", required = false)
    public String isActive;

    @Element(name = "exchange_id", required = false)
    public String exchangeId;

    @Element(name = "common_coupon_download_id", required = false)
    public String downloadId;

    /**
     * 並び順
     */
    @Element(name = "sort_no", required = false)
    public String sortNo;

    @Element(name = "common_coupon_exchange_id", required = false)
    public String commonCouponExchangeId;

    @Element(name = "acquisition_point", required = false)
    public String acquisitionPoint;

    @Element(name = "acquisition_point_type", required = false)
    public String acquisitionPointType;

    @Element(name = "company_name", required = false)
    public String companyName;

    @Element(name = "shop_id", required = false)
    public String shopId;

    /**
     * Each inline publish_shop element becomes one CouponPublishShop; the list stays null when
     * none appear and is not written to the Parcel.
     */
    @ElementList(name = "publish_shop", inline = true, required = false)
    public List<CouponPublishShop> publishShopList;

    @Element(name = "use_point", required = false)
    public int usePoint;

    /**
     * Each inline category element becomes one CouponCategory; unlike publishShopList, this list
     * is parcelled.
     */
    @ElementList(name = "category", inline = true, required = false)
    public List<CouponCategory> categoryList;

    @Element(name = "common_coupon_exchange_created", required = false)
    public String couponExchangeCreated;

    /**
     * クーポン状態
     * <p/>
     * 0:取得不可 無し<br/>
     * 1:未引換<br/>
     * 2:引換済<br/>
     * 3:引換済(カウントダウン)
     */
    public int status;

    /**
     * Not XML-mapped; both arrays travel through the Parcel and are printed in full by toString.
     */
    public byte[] commonCouponImageByteArray;

    public byte[] barcodeImageByteArray;

    @Element(name = "category_id", required = false)
    public String categoryId;

    @Element(name = "category_name", required = false)
    public String categoryName;

    /**
     * カテゴリ順
     */
    @Element(name = "category_order", required = false)
    public int categoryOrder;

    /**
     * Not XML-mapped; callers set it, and it is written to the Parcel.
     */
    public String searchWord;

    /**
     * お気に入り登録しているユーザーの店舗情報
     */
    public final List<Shop> favoriteShop = new ArrayList<>();

    /**
     * Starts as the text of Integer.MAX_VALUE, so isNearBy stays false until a caller stores a
     * real distance; it is not parcelled.
     */
    public String distanceFromCurrentLocation =  String.valueOf(Integer.MAX_VALUE);

    /**
     * Returns null for an empty list. Otherwise it takes each shop's companyName in list order,
     * drops repeats while keeping the first one, and joins the rest with commas, so names A, B, A
     * give "A,B". toBlocking().single() collects the result synchronously from the in-memory list.
     */
    public String getFavoriteCompanyName() {
        if (favoriteShop.isEmpty()) {
            return null;
        }
        return TextUtils.join(",", Observable.from(favoriteShop).map(shop -> shop.companyName).distinct().toList().toBlocking().single());
    }

    /**
     * Near means a parsed distance of at most 10000: "9500" and "10000" give true and "10001"
     * gives false. A null, empty or non-numeric value throws NumberFormatException, which is
     * caught here as false. A negative number also counts as near.
     */
    public boolean isNearBy() {
        try {
            return Integer.parseInt(distanceFromCurrentLocation) <= 10000;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Must read in the order writeToParcel writes. shopId, companyName, publishShopList,
     * acquisitionPoint and its type, favoriteShop and the distance are not carried, so they keep
     * their defaults.
     */
    protected CommonCoupon(final Parcel in) {
        shopAccountId = in.readString();
        commonCouponId = in.readString();
        commonCouponTitle = in.readString();
        commonCouponImageUrl = in.readString();
        commonCouponText = in.readString();
        noticeText = in.readString();
        releaseDate = in.readString();
        closeDate = in.readString();
        barcode = in.readString();
        barcodeImageUrl = in.readString();
        commonCouponNumber = in.readString();
        url = in.readString();
        commonCouponOutline = in.readString();
        maxSheet = in.readInt();
        exchangeType = in.readInt();
        expireLimit = in.readString();
        downloadCount = in.readInt();
        exchangeCount = in.readInt();
        couponType = in.readString();
        inactiveImage = in.readString();
        inactiveText = in.readString();
        inactiveTitle = in.readString();
        isActive = in.readString();
        exchangeId = in.readString();
        downloadId = in.readString();
        sortNo = in.readString();
        commonCouponExchangeId = in.readString();
        usePoint = in.readInt();
        status = in.readInt();
        // createByteArray pairs with writeByteArray, so a null array comes back as null.
        commonCouponImageByteArray = in.createByteArray();
        barcodeImageByteArray = in.createByteArray();
        categoryId = in.readString();
        categoryName = in.readString();
        categoryOrder = in.readInt();
        searchWord = in.readString();
        // readArrayList pairs with writeList; the CouponCategory class loader is needed to rebuild
        // the elements.
        categoryList = in.readArrayList(CouponCategory.class.getClassLoader());
        couponExchangeCreated = in.readString();
    }

    public CommonCoupon() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(shopAccountId);
        dest.writeString(commonCouponId);
        dest.writeString(commonCouponTitle);
        dest.writeString(commonCouponImageUrl);
        dest.writeString(commonCouponText);
        dest.writeString(noticeText);
        dest.writeString(releaseDate);
        dest.writeString(closeDate);
        dest.writeString(barcode);
        dest.writeString(barcodeImageUrl);
        dest.writeString(commonCouponNumber);
        dest.writeString(url);
        dest.writeString(commonCouponOutline);
        dest.writeInt(maxSheet);
        dest.writeInt(exchangeType);
        dest.writeString(expireLimit);
        dest.writeInt(downloadCount);
        dest.writeInt(exchangeCount);
        dest.writeString(couponType);
        dest.writeString(inactiveImage);
        dest.writeString(inactiveText);
        dest.writeString(inactiveTitle);
        dest.writeString(isActive);
        dest.writeString(exchangeId);
        dest.writeString(downloadId);
        dest.writeString(sortNo);
        dest.writeString(commonCouponExchangeId);
        dest.writeInt(usePoint);
        dest.writeInt(status);
        dest.writeByteArray(commonCouponImageByteArray);
        dest.writeByteArray(barcodeImageByteArray);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(categoryOrder);
        dest.writeString(searchWord);
        dest.writeList(categoryList);
        dest.writeString(couponExchangeCreated);
    }

    public static final Parcelable.Creator<CommonCoupon> CREATOR = new Parcelable.Creator<CommonCoupon>() {
        @Override
        public CommonCoupon createFromParcel(final Parcel in) {
            return new CommonCoupon(in);
        }

        @Override
        public CommonCoupon[] newArray(final int size) {
            return new CommonCoupon[size];
        }
    };

    /**
     * Coupons of type "3" or "4" are active only when isActive is exactly "true"; any other type,
     * including a null couponType, is always active. For example, type "3" with isActive "TRUE" is
     * inactive, while type "1" with isActive "false" is active.
     */
    public boolean isActiveAsBoolean() {
        return (!COUPON_TYPE_ACTIVATE_BY_CHECK_IN.equals(couponType)
                   && !COUPON_TYPE_INDIVIDUAL_AND_ACTIVATE_BY_CHECK_IN.equals(couponType))
               || "true".equals(isActive);
    }

    /**
     * Downloaded covers STATUS_DOWNLOADED and STATUS_EXCHANGED but not STATUS_COUNTDOWN, and
     * STATUS_NONE gives false.
     */
    public boolean isDownloaded() {
        return STATUS_DOWNLOADED == status || STATUS_EXCHANGED == status;
    }

    /**
     * Only STATUS_EXCHANGED counts; STATUS_COUNTDOWN does not.
     */
    public boolean isExchanged() {
        return STATUS_EXCHANGED == status;
    }

    /**
     * クーポン配布枚数が上限枚数に達したかどうか
     */
    public boolean isSold() {
        // True once the limit is reached or passed. For example, maxSheet 100 with downloadCount 100 gives
        // true, and maxSheet 0 always gives false.
        return maxSheet != 0 && downloadCount >= maxSheet;
    }

    /**
     * A null or empty closeDate means the coupon is never expired, whatever the status or
     * expireLimit. Otherwise a coupon still at STATUS_NONE is judged by closeDate, and any other
     * status by expireLimit. It is expired when MADateTimeUtil.isFutureDateTime reports that the
     * chosen time is not in the future.
     */
    public boolean isExpired() {
        if (TextUtils.isEmpty(closeDate)) {
            return false;
        }
        return !MADateTimeUtil.isFutureDateTime((status == STATUS_NONE) ? MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(closeDate)
                                                              : MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(expireLimit));
    }

    /**
     * Prints a subset of the fields; the byte arrays are expanded element by element, so a coupon
     * holding image data yields a very long string.
     */
    @Override
    public String toString() {
        return "CommonCoupon{"
               + "shopAccountId='" + shopAccountId
               + "', commonCouponId='" + commonCouponId
               + "', commonCouponTitle='" + commonCouponTitle
               + "', commonCouponImageUrl='" + commonCouponImageUrl
               + "', commonCouponText='" + commonCouponText
               + "', noticeText='" + noticeText
               + "', releaseDate='" + releaseDate
               + "', closeDate='" + closeDate
               + "', barcode='" + barcode
               + "', barcodeImageUrl='" + barcodeImageUrl
               + "', commonCouponNumber='" + commonCouponNumber
               + "', url='" + url
               + "', commonCouponOutline='" + commonCouponOutline
               + "', maxSheet=" + maxSheet
               + ", exchangeType=" + exchangeType
               + ", expireLimit='" + expireLimit
               + "', downloadCount=" + downloadCount
               + ", exchangeCount=" + exchangeCount
               + ", couponType='" + couponType
               + "', inactiveImage='" + inactiveImage
               + "', inactiveText='" + inactiveText
               + "', inactiveTitle='" + inactiveTitle
               + "', isActive='" + isActive
               + "', exchangeId='" + exchangeId
               + "', downloadId='" + downloadId
               + "', usePoint='" + usePoint
               + "', status=" + status
               + ", commonCouponImageByteArray=" + Arrays.toString(commonCouponImageByteArray)
               + ", barcodeImageByteArray=" + Arrays.toString(barcodeImageByteArray)
               + ", categoryId=" + categoryId + "'"
               + ", categoryName=" + categoryName + "'"
               + ", categoryOrder=" + categoryOrder + "'"
               + ", searchword=" + searchWord + "'"
               + ", sortNo=" + sortNo + "'"
               + '}';
    }
}
