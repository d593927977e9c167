/*
 * Maps a stamp card element from XML via Simple XML, including an inline list of PrizeData
 * rewards, and derives round-by-round progress from the running total checkedInStampCount and the
 * per-round stampCount. getCompleteNumberOfTimes, isJustCleared, getCheckedInStampCountOfThisTime
 * and getRemainStampCountOfThisTime build on one another, while isCheckable tests the current time
 * against the card period. Unlike the reward class it is not Parcelable.
 */
package com.lv.imanara.core.maapi.result.entity;

import com.lv.imanara.core.base.util.MADateTimeUtil;

import java.util.List;

import org.joda.time.DateTime;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * スタンプカード
 */
@Root(name = "stamp_card", strict = false)
@SuppressWarnings("unused")
public class StampCard {
    public StampCard() {
        // required by simple xml
    }

    /**
     * スタンプカードID
     */
    @Element(name = "card_id")
    public String cardId;
    /**
     * スタンプカードのタイトル
     */
    @Element(name = "card_title", required = false)
    public String cardTitle;
    /**
     * スタンプカード説明文
     */
    @Element(name = "card_description", required = false)
    public String cardDescription;
    /**
     * スタンプカード注意事項
     */
    @Element(name = "card_description_url", required = false)
    public String cardDescriptionUrl;
    /**
     * スタンプカードの有効期間 開始日時
     */
    @Element(name = "card_start_date")
    public String cardStartDate;
    /**
     * スタンプカードの有効期間 終了日時
     */
    @Element(name = "card_end_date")
    public String cardEndDate;
    /**
     * ユーザーがチェック可能なスタンプ数（完了済の場合は必ず完了済と同じ値）
     */
    @Element(name = "checked_in_stamp_count")
    public int checkedInStampCount;
    /**
     * スタンプカード商品に必要なスタンプ数
     */
    @Element(name = "stamp_count")
    public int stampCount;
    /**
     * 交換期限日時
     */
    @Element(name = "exchange_limit_date")
    public String exchangeLimitDate;
    /**
     * スタンプカード選択ボタン画像
     */
    @Element(name = "header_image", required = false)
    public String headerImage;
    /**
     * スタンプカードの未チェック画像
     */
    @Element(name = "before_stamp_image", required = false)
    public String beforeStampImage;
    /**
     * スタンプカードのチェック済画像
     */
    @Element(name = "after_stamp_image", required = false)
    public String afterStampImage;
    /**
     * 最終スタンプカードの未チェック画像
     */
    @Element(name = "before_final_stamp_image", required = false)
    public String beforeFinalStampImage;
    /**
     * 最終スタンプカードのチェック済画像
     */
    @Element(name = "after_final_stamp_image", required = false)
    public String afterFinalStampImage;
    /**
     * スタンプカードのチェックイン方法
     */
    @Element(name = "check_in_type", required = false)
    public String checkInType;
    /**
     * 完了フラグ「0」は未完了、「1」は完了
     */
    @Element(name = "is_completed")
    public boolean isCompleted;
    /**
     * 注意事項
     */
    @Element(name = "notice_text", required = false)
    public String noticeText;
    /**
     * スタンプカードの達成報酬
     */
    @ElementList(name = "prize_data", required = false, inline = true)
    public List<PrizeData> prizeDataList;

    /**
     * 達成回数
     * 「チェック済スタンプ数／スタンプ数」の商
     */
    public int getCompleteNumberOfTimes() {
        // Integer division, so partial rounds drop: 7 stamps on a 5-stamp card give 1. A
        // stampCount of 0 throws ArithmeticException here and in every method built on this one.
        return checkedInStampCount / stampCount;
    }

    /**
     * この回のチェック済スタンプ数
     * チェック済スタンプ数／スタンプ数」の余り
     * 当選の場合、一度リセットし、１周目と同じ条件にするため常にスタンプ数と等しい値にする
     */
    public int getCheckedInStampCountOfThisTime() {
        // With stampCount 5: 7 checked gives 2, 10 checked gives 5 rather than 0 because a round
        // just finished, and 0 checked gives 0.
        return isJustCleared() ? stampCount : checkedInStampCount % stampCount;
    }

    /**
     * この回の残りスタンプ数
     * 報酬情報により異なる必要あり、とりあえず、スタンプ数からこの回チェック済スタンプ数を差し引いた値でモック
     */
    public int getRemainStampCountOfThisTime() {
        // Continuing the example: 7 checked leaves 3, 10 checked leaves 0, and 3 checked leaves 2.
        return stampCount - getCheckedInStampCountOfThisTime();
    }

    /**
     * 交換可能
     */
    public boolean isExchangable() {
        // True from the first full round on, for example 5 of 5 stamps.
        return getCompleteNumberOfTimes() > 0;
    }

    /**
     * 当選時、再び使う場合の処理（スタンプ数と等しい値に戻し、真新しい状態と同じ状態にするため）
     * TODO 今後、１周目と同じ条件でなくなる可能性あり
     */
    public boolean isJustCleared() {
        // The completed-rounds test keeps a card with no stamps, where 0 % stampCount is also 0,
        // from counting as just cleared.
        return (checkedInStampCount % stampCount == 0) && getCompleteNumberOfTimes() > 0;
    }

    /**
     * 登録可能
     * TODO 時間のチェックだけで大丈夫か確認入れた方がいいかも
     */
    public boolean isCheckable() {
        DateTime start = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(cardStartDate);
        DateTime end = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(cardEndDate);
        DateTime now = MADateTimeUtil.nowJSTDateTime();
        // Both ends are inclusive and compared as epoch milliseconds, so a check exactly at the
        // start or end time still passes.
        return start.getMillis() <= now.getMillis() && now.getMillis() <= end.getMillis();
    }
}
