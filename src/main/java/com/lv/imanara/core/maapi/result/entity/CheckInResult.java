/*
 * Maps a check_in_result XML element into plain fields, with constants for the action type, coupon
 * type, coupon status and action result values that those fields are compared against.
 */
package com.lv.imanara.core.maapi.result.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "check_in_result", strict = false)
public final class CheckInResult {

    public static final int ACTION_TYPE_CHECK_IN_COUPON = 1;

    public static final int ACTION_TYPE_CHECK_IN_STAMP_CARD = 2;

    public static final int ACTION_TYPE_CHECK_IN_STAMP_RALLY = 3;

    public static final int COUPON_TYPE_COMMON_CHECK_IN_COUPON = 1;

    public static final int COUPON_TYPE_INDIVIDUAL_CHECK_IN_COUPON = 2;

    public static final int COUPON_STATUS_CHECKED_IN_THIS_TIME = 1;

    public static final int COUPON_STATUS_ALREADY_CHECKED_IN = 2;

    public static final String ACTION_RESULT_SUCCESS = "SUCCESS";

    public static final String ACTION_RESULT_FAILURE = "FAILURE";

    /**
     * Int fields whose elements are absent in the XML stay 0, which matches none of the constants
     * above.
     */
    @Element(name = "action_type", required = false)
    public int actionType;

    /**
     * This is a String, so compare it with ACTION_RESULT_SUCCESS or ACTION_RESULT_FAILURE using
     * equals.
     */
    @Element(name = "action_result", required = false)
    public String actionResult;

    @Element(name = "target_id", required = false)
    public String targetId;

    @Element(name = "coupon_type", required = false)
    public int couponType;

    /**
     * The XML title and image elements land in cardTitle and headerImage.
     */
    @Element(name = "title", required = false)
    public String cardTitle;

    @Element(name = "image", required = false)
    public String headerImage;

    @Element(name = "add_stamp_count", required = false)
    public int addStampCount;

    /**
     * クーポンの取得状況
     * <p>
     * 1: 今回チェックインすることでクーポンを取得した場合<br>
     * 2: 既にクーポンを取得していた場合
     */
    @Element(name = "coupon_status", required = false)
    public int couponStatus;

}
