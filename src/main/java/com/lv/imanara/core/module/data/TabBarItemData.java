/*
 * Immutable description of one tab: the constructor fixes all six values and the class only
 * returns them.
 */
package com.lv.imanara.core.module.data;

/**
 * タブバーの1項目の設定
 */
public class TabBarItemData {

    /**
     * 1から始まる表示順。アイコンはdrawable tab_bar_item_<order>。
     */
    private final int order;

    private final String title;

    /**
     * このタブの起点となる画面のウィンドウID
     */
    private final String baseWindowId;

    /**
     * バッジの種類（mycoupon, benefits, common_coupon, pushbox, lastpos, news, favorite）
     */
    private final String badge;

    private final String gaEventName;

    /**
     * タップ時にLogicで呼ぶメソッド名
     */
    private final String reflectionMethodName;

    /**
     * Nothing checks that order starts at 1 or that the badge is one of the listed kinds; every
     * value is stored as given.
     */
    public TabBarItemData(int order, String title, String baseWindowId, String badge, String gaEventName, String reflectionMethodName) {
        this.order = order;
        this.title = title;
        this.baseWindowId = baseWindowId;
        this.badge = badge;
        this.gaEventName = gaEventName;
        this.reflectionMethodName = reflectionMethodName;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public String getBaseWindowId() {
        return baseWindowId;
    }

    public String getBadge() {
        return badge;
    }

    public String getGaEventName() {
        return gaEventName;
    }

    public String getReflectionMethodName() {
        // Returns only the name; finding and calling the method is done by other code.
        return reflectionMethodName;
    }
}
