/*
 * Maps one stamp-card reward from XML via Simple XML, where prize_id, prize_type and prize_text
 * are required and the rest optional, and moves it between Android components as a Parcelable.
 * StampCard holds a list of these, parsed inline from its repeated prize_data elements. The Parcel
 * constructor and writeToParcel each list the same ten fields in one shared order.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * スタンプカードの達成報酬
 */
@Root(name = "prize_data", strict = false)
@SuppressWarnings("unused")
public final class PrizeData implements Parcelable {
    public PrizeData() {
        // required by simple xml
    }

    /**
     * 獲得ポイント
     */
    @Element(name = "acquisition_point", required = false)
    public String acquisitionPoint;
    /**
     * 獲得ポイント種別
     */
    @Element(name = "acquisition_point_type", required = false)
    public String acquisitionPointType;
    /**
     * 取得番号
     */
    @Element(name = "prize_id")
    public String prizeId;
    /**
     * 取得タイプ
     */
    @Element(name = "prize_type")
    public int prizeType;
    /**
     * 取得に必要なスタンプ数
     */
    @Element(name = "require_stamp_count", required = false)
    public int requireStampCount;
    /**
     * 景品画像URL
     */
    @Element(name = "prize_image", required = false)
    public String prizeImage;
    /**
     * 景品タイトル
     */
    @Element(name = "prize_title", required = false)
    public String prizeTitle;
    /**
     * スタンプカード説明文
     */
    @Element(name = "prize_text")
    public String prizeText;
    /**
     * 注意事項
     */
    @Element(name = "prize_notice_text", required = false)
    public String prizeNoticeText;
    /**
     * 取得可能期限
     */
    @Element(name = "prize_close_day", required = false)
    public String prizeCloseDay;
    /**
     * 況品取得に必要なポイント
     */
    @Element(name = "require_point", required = false)
    public int requirePoint;
    /**
     * 利用期限
     */
    @Element(name = "use_limit", required = false)
    public String useLimit;

    /**
     * Reads in the order writeToParcel writes: prizeId, prizeType, requireStampCount, then the
     * strings and requirePoint; each readInt and readString must line up with its writeInt or
     * writeString position by position.
     */
    protected PrizeData(Parcel in) {
        this.prizeId = in.readString();
        this.prizeType = in.readInt();
        this.requireStampCount = in.readInt();
        this.prizeImage = in.readString();
        this.prizeTitle = in.readString();
        this.prizeText = in.readString();
        this.prizeNoticeText = in.readString();
        this.prizeCloseDay = in.readString();
        this.requirePoint = in.readInt();
        this.useLimit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.prizeId);
        dest.writeInt(this.prizeType);
        dest.writeInt(this.requireStampCount);
        dest.writeString(this.prizeImage);
        dest.writeString(this.prizeTitle);
        dest.writeString(this.prizeText);
        dest.writeString(this.prizeNoticeText);
        dest.writeString(this.prizeCloseDay);
        dest.writeInt(this.requirePoint);
        dest.writeString(this.useLimit);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up to rebuild PrizeData objects
     * and arrays of them.
     */
    public static final Creator<PrizeData> CREATOR = new Creator<PrizeData>() {
        @Override
        public PrizeData createFromParcel(Parcel source) {
            return new PrizeData(source);
        }

        @Override
        public PrizeData[] newArray(int size) {
            return new PrizeData[size];
        }
    };
}
