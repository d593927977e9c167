package com.lv.imanara.module.stamp;

import android.content.Context;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lv.imanara.core.base.util.MADateTimeUtil;

import org.joda.time.DateTime;

import java.util.Locale;

/**
 * Texts and small view helpers shared by the stamp card and stamp rally screens. isStampRally
 * picks the rally wording (check points) over the card wording (stamps).
 */
public class StampUtil {

    private StampUtil() {
    }

    /**
     * A count with thousands separators, e.g. 1234 gives "1,234".
     */
    public static String toPointString(int point, Context context) {
        return String.format(Locale.JAPAN, "%,d", point);
    }

    public static void setFabVisibility(FloatingActionButton fab, boolean isVisible) {
        if (isVisible) {
            fab.show();
        } else {
            fab.hide();
        }
    }

    /**
     * e.g. "スタンプカードを2回達成しました".
     */
    public static String toPresentationAlreadyCompletedCount(int completeNumberOfTimes, String cardName, Context context) {
        return cardName + "を" + toPointString(completeNumberOfTimes, context) + "回達成しました";
    }

    public static String toPresentationCardExpireDate(String exchangeLimitDate, Context context) {
        return "特典交換期限：" + toPresentationDateTime(exchangeLimitDate);
    }

    public static String toPresentationStampCollectableTerm(String startDate, String endDate, Context context, boolean isStampRally) {
        return (isStampRally ? "開催期間：" : "スタンプ取得期間：")
                + toPresentationDateTime(startDate) + " 〜 " + toPresentationDateTime(endDate);
    }

    /**
     * With a completed round the prize can be exchanged now; otherwise the text says how many
     * stamps (or check points) are still needed.
     */
    public static String toPrizeExchangeString(int completeNumberOfTimes, int remainStampCount, boolean isStampRally, Context context) {
        if (completeNumberOfTimes > 0) {
            return "特典と交換できます";
        }
        return "あと" + toPointString(remainStampCount, context) + (isStampRally ? "か所" : "個") + "で特典と交換できます";
    }

    /**
     * A date that does not parse is shown as given.
     */
    private static String toPresentationDateTime(String yyyyMMddHHmmss) {
        DateTime dateTime = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(yyyyMMddHHmmss);
        if (dateTime == null) {
            return yyyyMMddHHmmss == null ? "" : yyyyMMddHHmmss;
        }
        return MADateTimeUtil.convertToJSTPresentationDateTimeString(dateTime);
    }
}
