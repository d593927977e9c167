/*
 * Measures the time left before a Tokyo-time deadline given as yyyyMMddHHmm text.
 */
package com.lv.imanara.core.base.util;

import java.util.Date;

/**
 * 期限までの時間.
 */
public class TimeUtil {

    /**
     * 期限(yyyyMMddHHmm, JST)までの残りミリ秒. 期限を過ぎていれば負の値.
     */
    public static long getRemainTimeMillis(String limitValue) {
        Date limit = MADateTimeUtil.convertFromJSTyyyyMMddHHmm(limitValue);
        // Both sides are epoch milliseconds, so a deadline 90 seconds ahead gives 90000.
        return limit.getTime() - MADateTimeUtil.nowJSTDateTime().getMillis();
    }
}
