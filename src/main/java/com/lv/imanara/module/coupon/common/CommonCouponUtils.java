/*
 * Binds CommonCoupon fields to Android views for coupon list cells and detail dialogs, and answers
 * list-level questions about coupons. The view methods pick text, colors, drawables and visibility
 * from the coupon's exchanged, sold, downloaded and active flags, with colors taken from
 * ModuleSettingManager keys through CoreUtil. The image and download-count methods also ask the
 * CouponCountDownManager singleton whether the coupon is counting down, building the same key in
 * both places, and that answer outranks the exchanged and sold states. The other static helpers
 * read downloaded coupons through CommonCouponDao, group a list by coupon type, and find and strip
 * a dated notice label in noticeText, comparing its time with the release date and the server
 * clock.
 */
package com.lv.imanara.module.coupon.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.locationvalue.ma2.core.datetime.NautilusZonedDateTime;
import com.locationvalue.ma2.server_time.NautilusServerTime;
import com.lv.imanara.core.base.device.db.dao.CommonCouponDao;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.galrezo.filter.coupon.CouponCountDownManager;
import jp.co.galrezo.tobupointapp.R;

import org.joda.time.DateTime;

public class CommonCouponUtils implements Serializable {

    /**
     * Matches the literal label followed by exactly fourteen digits laid out as yyyyMMddHHmmss,
     * with month limited to 01-12, day to 01-31, hour to 00-23, and minute and second each to
     * 00-59.
     */
    private static final String RESERVATION_COUPON_NOTICE_PATTERN = "\\b予告クーポン：\\d{4}(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|3[01])(0[0-9]|1[0-9]|2[0-3])([0-5][0-9]){2}\\b";

    /**
     * Selects the layout branch in initCommonCouponTitle; any other value makes that method throw
     * IllegalArgumentException.
     */
    public static final int VIEW_TYPE_CELL = 0;
    public static final int VIEW_TYPE_DIALOG = 1;

    /**
     * True when the DAO returns at least one downloaded coupon, since getActiveCouponsFromDB keeps
     * every row it reads.
     */
    public static boolean existsActiveCouponsInDB(Context context) {
        return (getActiveCouponsFromDB(context).size() > 0);
    }

    /**
     * True when at least one downloaded coupon has a status other than STATUS_EXCHANGED.
     */
    public static boolean existsUnusedCouponsInDB(Context context) {
        return (getUnusedCouponsFromDB(context).size() > 0);
    }

    /**
     * Loads the coupon image and sets the overlay color of targetFrameLayout; the progress bar is
     * hidden on every path, at once when there is no URL and otherwise from the Picasso callback.
     */
    public static void initCommonCouponImage(final Context context,
                                             final ImageView targetImageView,
                                             final FrameLayout targetFrameLayout,
                                             final ProgressBar progressBar,
                                             final CommonCoupon coupon) {

        // With no URL, the bundled no-image drawable is shown directly and no network request is
        // made.
        if(TextUtils.isEmpty(coupon.commonCouponImageUrl)) {
            progressBar.setVisibility(View.GONE);
            Picasso.with(context).load(R.drawable.no_image_common_coupon).into(targetImageView);
        } else {
            Picasso.with(context)
                    .load(coupon.commonCouponImageUrl)
                    .placeholder(R.drawable.no_image_common_coupon)
                    .error(R.drawable.no_image_common_coupon)
                    .into(targetImageView, new Callback() {
                // Runs after Picasso has put the image into the view; it hides the spinner and
                // issues a second load of the same URL with the placeholder.
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                    Picasso.with(context).load(coupon.commonCouponImageUrl).placeholder(
                            R.drawable.no_image_common_coupon).into(targetImageView);
                }

                @Override
                public void onError() {
                    // On a failed load the spinner is hidden and the no-image drawable is set on
                    // the view.
                    progressBar.setVisibility(View.GONE);
                    targetImageView.setImageResource(R.drawable.no_image_common_coupon);
                }
            });
        }

        // Same key rule as initCommonCouponDownloadCount: type "5" coupons are keyed by "5_" plus
        // exchangeId, so exchangeId 42 gives "5_42", and every other type by commonCouponId.
        CouponCountDownManager countDownManager = CouponCountDownManager.Companion.getInstance();
        final String countdownManagerKeyCouponId;
        if ("5".equals(coupon.couponType)) {
            countdownManagerKeyCouponId = "5_" + coupon.exchangeId;
        } else {
            countdownManagerKeyCouponId = coupon.commonCouponId;
        }
        // The filter color is applied only to exchanged or sold coupons that are not counting
        // down; a counting-down coupon stays unfiltered even when it is already exchanged.
        final boolean isFilter = !countDownManager.isNowCountDownCoupon(
                new CouponCountDownManager.CouponKey(countdownManagerKeyCouponId, coupon.couponType)
        ) && ((coupon.isExchanged() || coupon.isSold()));
        if (isFilter) {
            targetFrameLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_FILTER_LIGHT));
        } else {
            // Fully transparent color, clearing any filter set by an earlier call on the same
            // layout.
            targetFrameLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }
    }

    /**
     * Chooses commonCouponTitle for active coupons and inactiveTitle otherwise, then styles by
     * view type; an empty chosen title hides the view with GONE.
     */
    public static void initCommonCouponTitle(int viewType, TextView coupon_title, CommonCoupon coupon) {

        String title;
        if(coupon.isActiveAsBoolean()){
            title = coupon.commonCouponTitle;
        }else{
            title = coupon.inactiveTitle;
        }

        // In a cell the text is always white, and exchanged or sold coupons get the empty
        // background instead of the gradient.
        if (viewType == VIEW_TYPE_CELL) {
            if(!TextUtils.isEmpty(title)) {
                coupon_title.setVisibility(View.VISIBLE);
                coupon_title.setText(title);
                coupon_title.setTextColor(Color.WHITE);
            } else {
                coupon_title.setVisibility(View.GONE);
            }
            if (coupon.isExchanged() || coupon.isSold()) {
                coupon_title.setBackgroundResource(R.drawable.empty);
            } else {
                coupon_title.setBackgroundResource(R.drawable.grad_1);
            }
        } else if (viewType == VIEW_TYPE_DIALOG) {
            if(!TextUtils.isEmpty(title)) {
                coupon_title.setVisibility(View.VISIBLE);
                coupon_title.setText(title);
                if (coupon.isExchanged() || coupon.isSold()) {
                    coupon_title.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
                } else {
                    coupon_title.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
                }
            } else {
                coupon_title.setVisibility(View.GONE);
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Starts with the remaining-count text from getRestCouponNum, then overrides it by the first
     * matching state in this order: counting down, exchanged, downloaded, sold, then no exchange
     * type or unlimited sheets.
     */
    public static void initCommonCouponDownloadCount(TextView label, CommonCoupon coupon) {
        label.setText(getRestCouponNum(coupon));
        label.setVisibility(View.VISIBLE);

        final String countdownManagerKeyCouponId;
        if ("5".equals(coupon.couponType)) {
            countdownManagerKeyCouponId = "5_" + coupon.exchangeId;
        } else {
            countdownManagerKeyCouponId = coupon.commonCouponId;
        }
        CouponCountDownManager countDownManager = CouponCountDownManager.getInstance();
        if (countDownManager.isNowCountDownCoupon(
                new CouponCountDownManager.CouponKey(countdownManagerKeyCouponId, coupon.couponType)
        )) {
            // Counting down wins over every stored status, so an exchanged coupon that is still
            // counting down shows the countdown label.
            label.setText(R.string.countdown_coupon_status_label);
            label.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
            label.setBackgroundColor(label.getContext().getResources().getColor(R.color.text_using_coupon));
        } else {
            if (coupon.isExchanged()) {
                label.setText(LiteralManager.getInstance().getStr("common_coupon_exchange_status_label"));
                label.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
                label.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
            } else if (coupon.isDownloaded()) {
                label.setText(R.string.downloaded_coupon_status_label);
                label.setBackgroundResource(R.drawable.common_coupon_download_text_view);
                label.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
            } else if (coupon.isSold()) {
                label.setText(LiteralManager.getInstance().getStr("common_coupon_sold_out"));
                label.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
                label.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
            } else if (coupon.exchangeType == CommonCoupon.EXCHANGE_TYPE_NONE || coupon.maxSheet == 0) {
                label.setVisibility(View.GONE);
            } else {
                label.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));
                label.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT_OPPOSITE));
            }
        }
    }

    /**
     * A null coupon or an empty closeDate makes the view INVISIBLE, which keeps its layout space,
     * unlike GONE.
     */
    public static void initCommonCouponCloseDate(TextView close_date, CommonCoupon coupon) {
        if (coupon == null || TextUtils.isEmpty(coupon.closeDate)) {
            close_date.setVisibility(View.INVISIBLE);
        } else {
            close_date.setVisibility(View.VISIBLE);
            close_date.setText(getCloseDateString(coupon));
            if (coupon.isExchanged() || coupon.isSold()) {
                close_date.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
            } else {
                close_date.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
            }
        }
    }

    /**
     * Works like initCommonCouponCloseDate, but getHolderCloseDateString splits the label and the
     * date onto two lines; package-private.
     */
    static void initHolderCommonCouponCloseDate(TextView close_date, CommonCoupon coupon) {
        if (coupon == null || TextUtils.isEmpty(coupon.closeDate)) {
            close_date.setVisibility(View.INVISIBLE);
        } else {
            close_date.setVisibility(View.VISIBLE);
            close_date.setText(getHolderCloseDateString(coupon));

            if (coupon.isExchanged() || coupon.isSold()) {
                close_date.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
            } else {
                close_date.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
            }
        }
    }

    /**
     * A null view is ignored, and a null coupon or coupon type hides the icon.
     */
    public static void initCommonCouponIndividualIcon(ImageView individual_icon, CommonCoupon coupon) {

        if (individual_icon == null) {
            return;
        }

        if(coupon == null || coupon.couponType == null){
            individual_icon.setVisibility(View.INVISIBLE);
            return;
        }

        // Each known type string sets its drawable and shows the view; types "3" and "4" show it
        // only while the coupon is active, and type "1" and unknown types hide it.
        if ("1".equals(coupon.couponType)) {
            individual_icon.setVisibility(View.INVISIBLE);
        } else if ("2".equals(coupon.couponType)) {
            individual_icon.setImageResource(R.drawable.foryou);
            individual_icon.setVisibility(View.VISIBLE);
        } else if ("3".equals(coupon.couponType)) {
            if (coupon.isActiveAsBoolean()) {
                individual_icon.setImageResource(R.drawable.welcome);
                individual_icon.setVisibility(View.VISIBLE);
            } else {
                individual_icon.setVisibility(View.INVISIBLE);
            }
        } else if ("4".equals(coupon.couponType)) {
            if (coupon.isActiveAsBoolean()) {
                individual_icon.setImageResource(R.drawable.welcome);
                individual_icon.setVisibility(View.VISIBLE);
            } else {
                individual_icon.setVisibility(View.INVISIBLE);
            }
        } else if ("5".equals(coupon.couponType)) {
            individual_icon.setImageResource(R.drawable.win);
            individual_icon.setVisibility(View.VISIBLE);
        } else if ("6".equals(coupon.couponType)) {
            individual_icon.setImageResource(R.drawable.win_point);
            individual_icon.setVisibility(View.VISIBLE);
        } else if ("8".equals(coupon.couponType)) {
            // Type "8" makes the view visible without setting a drawable, so it shows whatever
            // image the view already holds.
            individual_icon.setVisibility(View.VISIBLE);
        }else {
            individual_icon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the barcode view with the no-image drawable at once, then starts
     * CommonCouponImageDownloadTask with execute, passing it the view, that drawable and the
     * coupon; an empty barcodeImageUrl hides the view with GONE.
     */
    public static void initCommonCouponBarcode(
            Context context, ImageView barcodeImageView, CommonCoupon coupon) {


        if (!TextUtils.isEmpty(coupon.barcodeImageUrl)) {
            barcodeImageView.setVisibility(View.VISIBLE);
            Drawable barcodeImage = context.getResources().getDrawable(R.drawable.no_image, null);
            barcodeImageView.setImageResource(R.drawable.no_image);
            new CommonCouponImageDownloadTask(1,
                    barcodeImageView, null, barcodeImage
            ).execute(coupon);
        } else {
            barcodeImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns every downloaded coupon the DAO reads, in the reverse of the DAO's order; no status
     * filter is applied here.
     */
    public static List<CommonCoupon> getActiveCouponsFromDB(Context context) {

        List<CommonCoupon> activeCouponList = new ArrayList<>();
        CommonCouponDao commonCouponDao = new CommonCouponDao(context);
        List<CommonCoupon> allCoupons = commonCouponDao.selectDLCommonCouponAll();
        // Starting the iterator at size() and walking with previous() builds the reversed copy; an
        // empty DAO result gives an empty list.
        ListIterator<CommonCoupon> iterator = allCoupons.listIterator(allCoupons.size());
        while (iterator.hasPrevious()) {
            activeCouponList.add(iterator.previous());
        }

        return activeCouponList;
    }

    /**
     * Uses the same reversed walk as getActiveCouponsFromDB, skipping coupons whose status equals
     * STATUS_EXCHANGED.
     */
    private static List<CommonCoupon> getUnusedCouponsFromDB(Context context) {

        List<CommonCoupon> unusedCouponList = new ArrayList<>();
        CommonCouponDao commonCouponDao = new CommonCouponDao(context);
        List<CommonCoupon> allCoupons = commonCouponDao.selectDLCommonCouponAll();
        ListIterator<CommonCoupon> iterator = allCoupons.listIterator(
                allCoupons.size());
        while (iterator.hasPrevious()) {
            CommonCoupon coupon = iterator.previous();
            if (coupon.status != CommonCoupon.STATUS_EXCHANGED) {
                unusedCouponList.add(coupon);
            }
        }

        return unusedCouponList;
    }

    /**
     * Produces the label's default text: one fixed text when there is no exchange type, another
     * when maxSheet is 0, and otherwise the number of sheets left.
     */
    private static String getRestCouponNum(final CommonCoupon coupon) {

        if (coupon.exchangeType == CommonCoupon.EXCHANGE_TYPE_NONE) {
            return "見せるクーポン";
        } else {
            if (coupon.maxSheet == 0) {
                return "枚数無制限";
            } else {
                // A downloadCount above maxSheet counts as none left.
                int restCoupons = Math.max(0, coupon.maxSheet - coupon.downloadCount);
                return "残り " + restCoupons + "枚";
            }
        }
    }

    /**
     * Parses closeDate as a JST yyyyMMddHHmmss value, reformats it through MADateTimeUtil and
     * prefixes the label ending in a full-width colon.
     */
    private static String getCloseDateString(final CommonCoupon coupon) {

        String closeDateString;
        closeDateString = "掲載期限：" + MADateTimeUtil.convertToFormatDateTimeString(
                MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(coupon.closeDate));
        return closeDateString;
    }

    /**
     * Uses the same conversion as getCloseDateString, with a newline between the label and the
     * date instead of the colon.
     */
    private static String getHolderCloseDateString(final CommonCoupon coupon) {

        String closeDateString;
        closeDateString = "掲載期限\n" + MADateTimeUtil.convertToFormatDateTimeString(
                MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(coupon.closeDate));
        return closeDateString;
    }

    /**
     * Returns "" for null or empty input; otherwise the slash-separated date on the first line and
     * the time on the second, both taken from the parsed JST value.
     */
    public static String getExchangeDateString(String exchangeDateString) {

        if (TextUtils.isEmpty(exchangeDateString)) {
            return "";
        }

        DateTime exchangeDateTime = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(exchangeDateString);
        String preferenceDateString = MADateTimeUtil.convertToJSTyyyyMMddWithSlash(exchangeDateTime);
        String preferenceTimeString = MADateTimeUtil.convertToJSTPresentationTimeString(
                exchangeDateTime);

        return preferenceDateString + "\n" + preferenceTimeString;
    }

    /**
     * Exchanged or sold coupons get the sub text color, and all others the normal text color.
     */
    public static int getDialogContentsTextColor(CommonCoupon coupon) {

        if (coupon.isExchanged() || coupon.isSold()) {
            return CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB);
        } else {
            return CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT);
        }
    }

    /**
     * Groups coupons by couponType in the order 6, 5, 4, 3, 2, 8, then all others, keeping the
     * input order inside each group; a null list returns null.
     */
    public static List<CommonCoupon> sortCouponList(List<CommonCoupon> rawList) {

        if (rawList == null) {
            return null;
        }

        List<CommonCoupon> list = new ArrayList<>();
        List<CommonCoupon> otherCoupons = new ArrayList<>();
        List<CommonCoupon> favoriteShopCoupons = new ArrayList<>();
        List<CommonCoupon> individualCoupons = new ArrayList<>();
        List<CommonCoupon> checkInCoupons = new ArrayList<>();
        List<CommonCoupon> individualCheckInCoupons = new ArrayList<>();
        List<CommonCoupon> prizeCoupons = new ArrayList<>();
        List<CommonCoupon> pointPrizeCoupons = new ArrayList<>();

        // For example, types [2, 6, 1, 5, 6] come out as [6, 6, 5, 2, 1]; a null couponType fails
        // every equals check and falls into the others group.
        for (CommonCoupon coupon : rawList) {
            if ("6".equals(coupon.couponType)) {
                pointPrizeCoupons.add(coupon);
            } else if ("5".equals(coupon.couponType)) {
                prizeCoupons.add(coupon);
            } else if ("4".equals(coupon.couponType)) {
                individualCheckInCoupons.add(coupon);
            } else if ("3".equals(coupon.couponType)) {
                checkInCoupons.add(coupon);
            } else if ("2".equals(coupon.couponType)) {
                individualCoupons.add(coupon);
            } else if ("8".equals(coupon.couponType)) {
                favoriteShopCoupons.add(coupon);
            } else {
                otherCoupons.add(coupon);
            }
        }

        list.addAll(pointPrizeCoupons); // coupon_type 6
        list.addAll(prizeCoupons); // coupon_type 5
        list.addAll(individualCheckInCoupons); // coupon_type 4
        list.addAll(checkInCoupons); // coupon_type 3
        list.addAll(individualCoupons); // coupon_type 2
        list.addAll(favoriteShopCoupons); // coupon_type 8
        list.addAll(otherCoupons); // other coupon types

        return list;
    }

    /**
     * Reads the append_list_download_common_coupon flag from the coupon list module settings;
     * missing settings give false.
     */
    public static boolean isAppendDownloadList() {
        ModuleSettingData settingData = ModuleSettingManager.getInstance().getCommonCouponList();
        return (settingData != null && settingData.getBoolean("append_list_download_common_coupon"));
    }

    /** 予告クーポンチェック
     *  予告クーポン日時が releaseDate と現在時刻の両方より後であれば予告クーポンとみなす
     * */
    public static boolean isReservationCoupon(CommonCoupon commonCoupon) {

        // Only the first match in noticeText is used, and the label is stripped so the remaining
        // fourteen digits can be parsed.
        boolean isReservationCoupon = false;
        if (commonCoupon.noticeText != null && !commonCoupon.noticeText.isEmpty()) {
            Pattern pattern = Pattern.compile(RESERVATION_COUPON_NOTICE_PATTERN);
            Matcher matcher = pattern.matcher(commonCoupon.noticeText);

            if (matcher.find()) {
                String noticeDate =  matcher.group()
                        .replace("予告クーポン：","").trim();
                // Both values go through strToDate, so releaseDate must also be in yyyyMMddHHmmss
                // form; if either fails to parse, the result stays false.
                Date noticeDateTime = strToDate(noticeDate);
                Date releaseDate = strToDate(commonCoupon.releaseDate);
                Date now = currentDate();
                // Both comparisons are strict, so a notice time equal to the release time or to
                // now does not count as a notice coupon.
                if (noticeDateTime != null && releaseDate != null && noticeDateTime.after(releaseDate) && noticeDateTime.after(now)){
                    isReservationCoupon = true;
                }
            }
        }
        return isReservationCoupon;
    }


    /** noticeText から予告クーポン表記を取り除いた文字列を返す
     * */
    public static String getNoticeText(CommonCoupon commonCoupon) {
        // Null or empty noticeText returns an empty string.
        String noticeText = "";
        if (TextUtils.isEmpty(commonCoupon.noticeText)) {
            return noticeText;
        }
        Pattern pattern = Pattern.compile(RESERVATION_COUPON_NOTICE_PATTERN);
        Matcher matcher = pattern.matcher(commonCoupon.noticeText);

        if (matcher.find()) {
            // String.replace removes every occurrence of the matched text, not only the first, and
            // the result is trimmed; without a match the text is returned unchanged and untrimmed.
            noticeText =  commonCoupon.noticeText.replace(matcher.group(), "").trim();
        } else {
            noticeText = commonCoupon.noticeText;
        }
        return noticeText;
    }


    /**
     * Parses yyyyMMddHHmmss in the device's default time zone and returns null on ParseException.
     * The default lenient parsing rolls out-of-range fields over instead of rejecting them, and a
     * new formatter per call means no SimpleDateFormat instance is shared.
     */
    private static Date strToDate(String datetime){
        String FORMAT = "yyyyMMddHHmmss";
        DateFormat dateFormat = new SimpleDateFormat(FORMAT, Locale.JAPAN);

        try {
            return dateFormat.parse(datetime);
        }catch (ParseException e) {
            return null;
        }
    }

    /**
     * Prefers the server clock, parsing its string with an ISO-8601 offset pattern (XXX). The
     * device clock is used when the server time is null or its string fails to parse, so the
     * result is never null.
     */
    private static Date currentDate() {
        String FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";
        Date now = null;
        NautilusZonedDateTime serverNow = NautilusServerTime.INSTANCE.now();
        if(serverNow != null){
            DateFormat dateFormat = new SimpleDateFormat(FORMAT, Locale.JAPAN);
            try {
                String dateTime = serverNow.getDateTimeString();
                now = dateFormat.parse(dateTime);
            } catch (ParseException e) {
                now = new Date();
            }
        }else {
            now = new Date();
        }
        return now;
    }
}
