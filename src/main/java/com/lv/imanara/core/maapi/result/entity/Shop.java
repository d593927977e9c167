/*
 * Fields map one shop element's children as raw strings, including the coordinates and the
 * distance. calculateDistance parses the coordinates and writes a whole-metre distance into the
 * same field that the reply fills, and getDistanceForPresentation formats whatever that field
 * holds at the time.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.location.Location;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 店舗 (shop_list / shop_detail). Kept on disk by User as a serialized object. cipherCode, lastUpd
 * and inCampaign are set by the app, not read from the reply.
 */
@Root(name = "shop", strict = false)
public class Shop implements Serializable {

    @Element(name = "shop_id", required = false)
    public String shopId;

    @Element(name = "company_name", required = false)
    public String companyName;

    @Element(name = "address", required = false)
    public String address;

    @Element(name = "tel", required = false)
    public String tel;

    @Element(name = "copy", required = false)
    public String copy;

    @Element(name = "mobile_access", required = false)
    public String mobileAccess;

    /**
     * Kept as text; calculateDistance parses it and leaves the shop unmeasured when it is null or
     * not a number.
     */
    @Element(name = "shop_gps_lat", required = false)
    public String shopGpsLat;

    @Element(name = "shop_gps_lon", required = false)
    public String shopGpsLon;

    /**
     * 現在地からの距離 (m)
     */
    @Element(name = "distance", required = false)
    public String distance;

    @Element(name = "coupon_id", required = false)
    public String couponId;

    @Element(name = "coupon_from", required = false)
    public String couponFrom;

    @Element(name = "coupon_to", required = false)
    public String couponTo;

    @Element(name = "discount_word", required = false)
    public String discountWord;

    public String cipherCode;

    public String lastUpd;

    /**
     * キャンペーン中の特典・クーポンがあるかどうか
     */
    public boolean inCampaign;

    public Shop() {
    }

    public String getShopId() {
        return shopId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTel() {
        return tel;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponFrom() {
        return couponFrom;
    }

    public String getCouponTo() {
        return couponTo;
    }

    public String getDiscountWord() {
        return discountWord;
    }

    public void setCipherCode(String cipherCode) {
        this.cipherCode = cipherCode;
    }

    public void setLastUpd(String lastUpd) {
        this.lastUpd = lastUpd;
    }

    /**
     * Sets distance to whole metres from the given point. A shop without a readable position
     * keeps its distance.
     */
    public void calculateDistance(double lat, double lon) {
        // Double.parseDouble throws NullPointerException for a null coordinate and
        // NumberFormatException for bad text, and both happen before the assignment below.
        try {
            // distanceBetween writes the metres into results[0]; a one-element array is enough
            // when no bearings are wanted.
            float[] results = new float[1];
            Location.distanceBetween(lat, lon, Double.parseDouble(shopGpsLat), Double.parseDouble(shopGpsLon), results);
            // The cast truncates: 849.7 m is stored as "849".
            distance = String.valueOf((int) results[0]);
        } catch (NullPointerException | NumberFormatException e) {
            // 位置情報なし
        }
    }

    /**
     * "850m" below 1 km, "1.2km" from 1 km on; null when the distance is unknown.
     */
    public String getDistanceForPresentation() {
        // Covers both null and the empty string, so a shop with no distance returns null instead
        // of reaching the parse.
        if (TextUtils.isEmpty(distance)) {
            return null;
        }
        try {
            // A distance that is not a whole number, such as "850.5", fails here, and the method
            // returns null.
            int meters = Integer.parseInt(distance);
            // 999 still prints as "999m"; exactly 1000 goes to the km branch.
            if (meters < 1000) {
                return meters + "m";
            }
            // Locale.JAPAN keeps "." as the decimal point; 1234 m becomes 1.234 and prints as
            // "1.2km", and 1000 prints as "1.0km".
            return String.format(Locale.JAPAN, "%.1fkm", meters / 1000.0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 店舗名、住所、電話番号を改行でつないだ共有用テキスト
     */
    public String toShareString() {
        List<String> lines = new ArrayList<>();
        // Checked in this order, so the text lists the name, the address, then the telephone
        // number, skipping any that is null or empty.
        for (String s : new String[]{companyName, address, tel}) {
            if (!TextUtils.isEmpty(s)) {
                lines.add(s);
            }
        }
        // If all three are empty, the result is the empty string, not null.
        return TextUtils.join("\n", lines);
    }
}
