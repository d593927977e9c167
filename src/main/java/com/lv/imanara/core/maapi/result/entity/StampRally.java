/*
 * Holds one stamp_rally element, with its dates kept as text and the two stamp counts as ints.
 * isCheckableTerm converts the start and end text through MADateTimeUtil and compares them with
 * the current time, and isCompleted compares the two counts.
 */
package com.lv.imanara.core.maapi.result.entity;

import com.lv.imanara.core.base.util.MADateTimeUtil;

import org.joda.time.DateTime;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * スタンプラリー
 */
@Root(name = "stamp_rally", strict = false)
public class StampRally {

    @Element(name = "card_id", required = false)
    public String cardId;

    @Element(name = "card_title", required = false)
    public String cardTitle;

    @Element(name = "card_description", required = false)
    public String cardDescription;

    @Element(name = "card_description_url", required = false)
    public String cardDescriptionUrl;

    @Element(name = "card_start_date", required = false)
    public String cardStartDate;

    @Element(name = "card_end_date", required = false)
    public String cardEndDate;

    /**
     * An int with required=false, so a reply without this element leaves 0; the same holds for
     * stampCount.
     */
    @Element(name = "checked_in_stamp_count", required = false)
    public int checkedInStampCount;

    @Element(name = "stamp_count", required = false)
    public int stampCount;

    @Element(name = "exchange_limit_date", required = false)
    public String exchangeLimitDate;

    @Element(name = "header_image", required = false)
    public String headerImage;

    @Element(name = "before_stamp_image", required = false)
    public String beforeStampImage;

    @Element(name = "after_stamp_image", required = false)
    public String afterStampImage;

    @Element(name = "check_in_type", required = false)
    public String checkInType;

    @Element(name = "notice_text", required = false)
    public String noticeText;

    /**
     * True from the start to the end of the rally, both inclusive; false when either date does not
     * parse.
     */
    public boolean isCheckableTerm() {
        DateTime start = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(cardStartDate);
        DateTime end = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(cardEndDate);
        if (start == null || end == null) {
            return false;
        }
        // The current time is read once, so both bounds are compared against the same instant.
        long now = MADateTimeUtil.nowJSTDateTime().getMillis();
        // Comparing epoch milliseconds makes the check independent of the time zone each DateTime
        // carries.
        return start.getMillis() <= now && now <= end.getMillis();
    }

    /**
     * All check points of the rally have been checked in.
     */
    public boolean isCompleted() {
        // stampCount > 0 stops a card with no stamps, where both counts default to 0, from
        // counting as completed; 3 of 3 or 4 of 3 completes it, and 2 of 3 does not.
        return stampCount > 0 && checkedInStampCount >= stampCount;
    }
}
