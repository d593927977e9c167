/*
 * Turns named actions into screen launches, browser openings, dialogs, permission-gated readers
 * and calls on the host activity. The actions come from pages (informJsReady, transMenuDetail),
 * from push or URL-scheme command strings, and from configurable buttons. Most public actions take
 * a string map and either forward it as Intent extras through initTransIntent, read keys from it,
 * or add keys before forwarding. gcmCommandTranslate splits a command into a name and an argument
 * and runs the action that matches, if its direct-launch flag is on; transButtonLink looks a
 * button up in cached lists and routes by its type. Web openings build an
 * InternalWebBrowserSetting for each call and pass it to CoreUtil.startWebBrowser.
 */
package com.lv.imanara.core.base.logic;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.lv.imanara.core.base.device.db.dao.MemberAttributeBrandMasterDao;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.NotificationHelper;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.InfoData;
import com.lv.imanara.core.module.data.InternalWebBrowserSetting;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.core.module.data.TabBarItemData;
import com.lv.imanara.module.basic.IntroductionActivity;
import com.lv.imanara.module.basic.LicensesActivity;
import com.lv.imanara.module.basic.Multipurpose4Activity;
import com.lv.imanara.module.basic.Multipurpose5Activity;
import com.lv.imanara.module.basic.NativeIntroductionUtil;
import com.lv.imanara.module.basic.SettingActivity;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;
import com.lv.imanara.module.benefits.BenefitsDetailActivity;
import com.lv.imanara.module.benefits.BenefitsListActivity;
import com.lv.imanara.module.benefits.PickUpBenefitsListActivity;
import com.lv.imanara.module.codereader.CodeReader;
import com.lv.imanara.module.coupon.shop.CouponMainActivity;
import com.lv.imanara.module.coupon.shop.FavoriteShopListActivity;
import com.lv.imanara.module.coupon.shop.MyCouponActivity;
import com.lv.imanara.module.coupon.shop.ShopDetailHtmlActivity;
import com.lv.imanara.module.coupon.shop.ShopListActivity;
import com.lv.imanara.module.coupon.shop.ShopMapActivity;
import com.lv.imanara.module.eventlist.CalendarActivity;
import com.lv.imanara.module.eventlist.EventListActivity;
import com.lv.imanara.module.gallery.GalleryDetailActivity;
import com.lv.imanara.module.gallery.GalleryListActivity;
import com.lv.imanara.module.member.MemberAttributeEditorActivity;
import com.lv.imanara.module.member.MembershipCardActivity;
import com.lv.imanara.module.news.NewsActivity;
import com.lv.imanara.module.news.NewsDetailActivity;
import com.lv.imanara.module.point.PointCardActivity;
import com.lv.imanara.module.reciptocr.ReceiptOCRReader;
import com.lv.imanara.module.stamp.ExplicitCheckInExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.galrezo.collection.ui.CollectionCardActivity;
import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.ui.ContentsNewTobuPointCardActivity;
import jp.co.galrezo.ui.FamilyRelationRegisterActivity;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.ui.InputPhoneNumberActivity;
import jp.co.galrezo.ui.LogoutActivity;
import jp.co.galrezo.ui.MilesChargeActivity;
import jp.co.galrezo.ui.Multipurpose1Activity;
import jp.co.galrezo.ui.NoticeListActivity;
import jp.co.galrezo.ui.PointHistoryActivity;
import jp.co.galrezo.ui.RankDetailActivity;
import jp.co.galrezo.ui.RegisterNewTobuPointCardActivity;
import jp.co.galrezo.ui.RegisterPasmoCardActivity;
import jp.co.galrezo.ui.RegisterTobuPointCardActivity;
import jp.co.galrezo.ui.TopActivity;
import jp.co.galrezo.ui.charge.PasmoChargeMobileActivity;
import jp.co.galrezo.ui.charge.PasmoChargeSevenBankActivity;
import jp.co.galrezo.ui.favorites.FavoriteListActivity;
import jp.co.galrezo.ui.favorites.adapter.EditModel;
import jp.co.galrezo.ui.game.RPSGameActivity;
import jp.co.galrezo.ui.mystation.MyStationSelectActivity;
import jp.co.galrezo.ui.point.PointChargeActivity;
import jp.co.galrezo.ui.push.PushSettingActivity;
import jp.co.galrezo.ui.repeat.RepeatMileActivity;
import jp.co.galrezo.ui.timetable.TimeTableActivity;
import jp.co.galrezo.util.CardUtil;
import jp.co.galrezo.filter.coupon.CommonCouponActivity;
import jp.co.galrezo.util.LoginUtil;
import jp.co.galrezo.util.SFMCUtil;
import jp.co.galrezo.util.Util;

/**
 * Holds no state of its own besides the host activity, so what each action does depends on its
 * parameter map, the shared singletons it reads (User, ModuleSettingManager, preference helpers)
 * and the concrete type of that activity.
 */
public class Logic {

    /**
     * Host activity that serves as the Context for every Intent, dialog, share chooser and
     * permission request here; it is assigned once in the constructor, and several actions act
     * only when it is a specific subclass such as TopActivity or ShopDetailHtmlActivity.
     */
    private final MAActivity mMAActivity;

    public static final String VALUE_STRING_TRUE = "true";

    /* パラメータのキー */
    public static final String PARAM_KEY_BROWSE_TYPE = "PARAM_KEY_BROWSE_TYPE";
    /**
     * Menu id and title reach transMenuDetail still percent-encoded from the page and are decoded
     * there before they become extras.
     */
    public static final String PARAM_KEY_MENU_ID = "PARAM_KEY_MENU_ID";
    public static final String PARAM_KEY_MENU_TITLE = "PARAM_KEY_MENU_TITLE";
    public static final String PARAM_KEY_STAMPCARD_ID = "PARAM_KEY_STAMPCARD_ID";
    public static final String PARAM_KEY_STAMPRALLY_ID = "PARAM_KEY_STAMPRALLY_ID";
    public static final String PARAM_KEY_OUTSIDE_TITLE = "PARAM_KEY_OUTSIDE_TITLE";
    public static final String PARAM_KEY_OUTSIDE_URL = "PARAM_KEY_OUTSIDE_URL";
    public static final String PARAM_KEY_REDIRECT_PARAM = "PARAM_KEY_REDIRECT_PARAM";
    /**
     * Unlike the other keys these two are lowercase; transWebContents parses them with
     * Boolean.parseBoolean, so only "true" in any letter case turns them on and a missing key
     * counts as off.
     */
    public static final String PARAM_KEY_APPEND_CID = "appendCID";
    public static final String PARAM_KEY_APPEND_IMANARA_ID = "appendImanaraID";
    public static final String PARAM_KEY_CARD_REGISTERED = "PARAM_KEY_CARD_REGISTERED";
    /**
     * Private, so outside callers must use this same literal to pass a shop id; transShopDetail
     * and getParamShopId read it, and gcmCommandTranslate writes it for the shop_detail command.
     */
    private static final String PARAM_KEY_SHOP_ID = "PARAM_KEY_SHOP_ID";
    /**
     * Only the exact, case-sensitive string "true" marks a tab bar push, which hides the back
     * button in transWebContents and transScratch; "TRUE", "1" or a missing key all leave the
     * button visible.
     */
    public static final String PARAM_TAB_PUSH_FLAG = "PARAM_TAB_PUSH_FLAG";
    /**
     * Only the exact string "false" has an effect: it hides the back button. It cannot bring the
     * button back once a tab push has hidden it.
     */
    public static final String PARAM_SHOW_RETURN_BUTTON = "PARAM_SHOW_RETURN_BUTTON";
    /**
     * The three map actions write this key to tell ShopMapActivity which selected entity to plot,
     * overwriting any value the caller already put under it.
     */
    public static final String PARAM_KEY_SHOW_MAP_TARGET = "PARAM_KEY_SHOW_MAP_TARGET";
    private static final String PARAM_KEY_TEL = "PARAM_KEY_TEL";
    private static final String PARAM_KEY_MAIL_ADDRESS = "PARAM_KEY_MAIL_ADDRESS";
    private static final String PARAM_KEY_MAIL_TITLE = "PARAM_KEY_MAIL_TITLE";
    private static final String PARAM_KEY_MAIL_TEXT = "PARAM_KEY_MAIL_TEXT";
    /**
     * showVersionUpDialog expects "1" for a prompt that can be dismissed and "2" for a forced one;
     * any other value shows nothing.
     */
    private static final String PARAM_KEY_VERSIONUP_TYPE = "PARAM_KEY_VERSIONUP_TYPE";
    /**
     * These three keys feed startOtherAppli; startPasmoAppli fills the URL and package keys from
     * string resources and leaves the class name key out.
     */
    private static final String PARAM_OTHER_APP_PACKAGE_NAME = "PARAM_OTHER_APP_PACKAGE_NAME";
    private static final String PARAM_OTHER_APP_CLASS_NAME = "PARAM_OTHER_APP_CLASS_NAME";
    private static final String PARAM_OTHER_APP_URL = "PARAM_OTHER_APP_URL";
    private static final String PARAM_KEY_NOTICE_TITLE = "PARAM_KEY_NOTICE_TITLE";
    private static final String PARAM_KEY_NOTICE_MESSAGE = "PARAM_KEY_NOTICE_MESSAGE";
    /**
     * runOtherApp reads this key and the six after it. Both confirmation messages are optional,
     * and when one is empty its step (launch or install) runs straight away with no dialog.
     */
    private static final String RUN_CONFIRMATION_MESSAGE = "RUN_CONFIRMATION_MESSAGE";
    private static final String INSTALL_CONFIRMATION_MESSAGE = "INSTALL_CONFIRMATION_MESSAGE";
    private static final String ANDROID_URL_SCHEME = "ANDROID_URL_SCHEME";
    private static final String ANDROID_APPLICATION_ID = "ANDROID_APPLICATION_ID";
    private static final String ANDROID_PACKAGE_NAME = "ANDROID_PACKAGE_NAME";
    private static final String ANDROID_CLASS_NAME = "ANDROID_CLASS_NAME";
    private static final String ANDROID_DL_SITE = "ANDROID_DL_SITE";

    /**
     * gcmCommandTranslate compares these names with the first colon-separated segment of a
     * command; the second segment becomes the argument, e.g. "benefit_app:42" gives name
     * benefit_app and benefit id 42.
     */
    public static final String COMMAND_TRANS_BENEFIT_APP = "benefit_app";
    public static final String COMMAND_TRANS_BENEFIT_STORE = "benefit_store";
    public static final String COMMAND_TRANS_BENEFIT_INDIVIDUAL = "benefit_individual";
    public static final String COMMAND_COMMON_COUPON = "common_coupon";
    public static final String COMMAND_INDIVIDUAL_COUPON = "individual_coupon";
    public static final String COMMAND_COMMON_CHECK_IN_ACTIVE_COUPON = "common_active_coupon";
    public static final String COMMAND_INDIVIDUAL_CHECK_IN_ACTIVE_COUPON = "individual_active_coupon";
    public static final String COMMAND_COUPON_STORE = "coupon_store";
    public static final String COMMAND_TRANS_CHECKIN = "check_in";
    public static final String COMMAND_TRANS_SCRATCH = "scratch";
    public static final String COMMAND_TRANS_PUSHBOX = "pushbox";
    public static final String COMMAND_TRANS_EVENTLIST = "eventlist";
    public static final String COMMAND_TRANS_CALENDAR = "calendar";
    public static final String COMMAND_TRANS_SHOP_SEARCH = "shop_search";
    public static final String COMMAND_TRANS_SHOP_LIST = "shop_list";
    public static final String COMMAND_TRANS_SHOP_FAVORITE = "shop_favorite";
    public static final String COMMAND_TRANS_GALLERY = "gallery";
    public static final String COMMAND_TRANS_MEMBER_ATTRIBUTE = "memberattribute";
    public static final String COMMAND_TRANS_MEMBERSHIP_CARD = "membershipcard";
    public static final String COMMAND_TRANS_MULTIPURPOSE_1 = "multipurpose1";
    public static final String COMMAND_TRANS_MULTIPURPOSE_2 = "multipurpose2";
    public static final String COMMAND_TRANS_MULTIPURPOSE_3 = "multipurpose3";
    public static final String COMMAND_TRANS_MULTIPURPOSE_4 = "multipurpose4";
    public static final String COMMAND_TRANS_MULTIPURPOSE_5 = "multipurpose5";
    public static final String COMMAND_TRANS_SHOP_DETAIL = "shop_detail";
    public static final String COMMAND_TRANS_STAMP_CARD = "stamp";
    public static final String COMMAND_TRANS_STAMP_RALLY = "stamp_rally";
    public static final String COMMAND_TRANS_POINTCARD = "pointcard";
    public static final String COMMAND_TRANS_RECEIPT_OCR = "receipt_ocr";
    public static final String COMMAND_TRANS_WEB = "web";
    /**
     * Matched as a string prefix rather than as a segment: gcmCommandTranslate removes exactly
     * these characters and treats the rest of the command as a URL without splitting it.
     */
    public static final String COMMAND_TRANS_WEB_TOBU_LINE = "web_tobuline";
    public static final String COMMAND_TRANS_NEWS = "news";

    /**
     * Only stores the activity; construction has no other side effects, and every action
     * afterwards goes through this reference.
     */
    public Logic(MAActivity act) {
        mMAActivity = act;
    }

    /**
     * 画面遷移
     *
     * @param param          画面に渡すパラメータ
     * @param classType      遷移するActivity
     * @param isClearStackUp 遷移先より上のスタックをクリアする
     */
    public void initTransIntent(HashMap<String, String> param, Class<?> classType, boolean isClearStackUp) {
        // Launches classType from the host activity. All map entries become String extras, the
        // launch uses exactly one task flag, and the transition animation is suppressed. A null
        // map launches with no extras.
        Intent intent = new Intent(mMAActivity, classType);
        if (isClearStackUp) {
            // CLEAR_TOP finishes the activities above an existing instance of the target in this
            // task and brings that instance forward, so reopening a top-level screen does not
            // stack a duplicate.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            // setFlags replaces rather than adds, so CLEAR_TOP and NEW_TASK are never combined;
            // the screens that may stack repeatedly, such as details, take this branch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (param != null) {
            // Values are always put as Strings, e.g. {"PARAM_KEY_MENU_ID": "5"} becomes the extra
            // PARAM_KEY_MENU_ID = "5", so receivers must read them with getStringExtra and parse
            // any numbers themselves.
            for (Map.Entry<String, String> element : param.entrySet()) {
                intent.putExtra(element.getKey(), element.getValue());
            }
        }
        mMAActivity.startActivity(intent);
        // Passing 0 for both enter and exit animations makes the switch look instant instead of
        // using the default activity transition.
        mMAActivity.overridePendingTransition(0, 0);
    }

    /**
     * Top画面を開いて遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transTopAndClearStack(HashMap<String, String> param) {
        // Sets up the default notification channel with the application context before going back
        // to the first tab.
        NotificationHelper.createDefaultNotificationChannel(mMAActivity.getApplicationContext());

        // The first configured tab bar item is treated as the top screen; get(0) throws
        // IndexOutOfBoundsException if the configured tab list is empty, so at least one tab must
        // exist.
        TabBarItemData tabBarItemData = ModuleSettingManager.getInstance().getTabBarItemDataList().get(0);
        TabBarController.onTappedBottomNavigationItem(tabBarItemData, mMAActivity);
        // The current activity is finished after the tab navigation is requested so it does not
        // remain below the top screen.
        mMAActivity.finish();
    }

    /**
     * トップ画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transTop(HashMap<String, String> param) {
        // CLEAR_TOP returns to an existing home screen in the task instead of opening another one
        // on top.
        initTransIntent(param, HomeActivity.class, true);
    }

    /**
     * お店MAP画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transMap(HashMap<String, String> param) {
        // Shop search opens the coupon main screen, cleared to the top like the other top-level
        // screens.
        initTransIntent(param, CouponMainActivity.class, true);
    }

    /**
     * お店詳細画面に遷移
     *
     * @param param 画面に渡すパラメータ
     *              shopId ... shop_id
     */
    public void transShopDetail(HashMap<String, String> param) {
        // The shop id comes from the private key; a null or empty id returns silently, with no log
        // and no screen.
        String shopId = param.get(PARAM_KEY_SHOP_ID);

        if (TextUtils.isEmpty(shopId)) {
            return;
        }

        // The shop is fetched asynchronously; navigation happens only when the fetcher calls this
        // listener, so nothing opens until then.
        ShopFetcher fetcher = new ShopFetcher(mMAActivity, shopId);
        fetcher.setShopFetchListener(shopList -> {
            // The fetched shop is stored as the current selection first, because
            // callTelephonetoSelectedShop and showShareMenuBySelectedShopData read the selection
            // back from User rather than from extras.
            User.getInstance().setSelectedShopEntity(mMAActivity, shopList);

            // Opened without CLEAR_TOP, so several shop details can stack and the back button
            // returns through them.
            initTransIntent(param, ShopDetailHtmlActivity.class, false);
        });

        fetcher.fetch();
    }

    /**
     * 現在地に一番近いお店詳細画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transNearestShopInfo(HashMap<String, String> param) {
        // Uses the nearest shop already known to User without fetching; if there is none the
        // action does nothing, otherwise it follows the same select-then-open steps as
        // transShopDetail.
        Shop shopList = User.getInstance().getNearestShopEntity(mMAActivity);
        if (shopList != null) {
            User.getInstance().setSelectedShopEntity(mMAActivity, shopList);

            initTransIntent(param, ShopDetailHtmlActivity.class, false);
        }
    }

    /**
     * マイクーポン画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transMyCoupon(HashMap<String, String> param) {
        initTransIntent(param, MyCouponActivity.class, true);
    }

    /**
     * 設定画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transSetting(HashMap<String, String> param) {
        initTransIntent(param, SettingActivity.class, true);
    }

    /**
     * お気に入り画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transFavorite(HashMap<String, String> param) {
        initTransIntent(param, FavoriteShopListActivity.class, true);
    }

    /**
     * お店一覧画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transShopList(HashMap<String, String> param) {
        initTransIntent(param, ShopListActivity.class, true);
    }

    /**
     * お店一覧画面に特典IDをセットして遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transShopListWithSelectedBenefit(HashMap<String, String> param) {
        // The selected benefit, if any, narrows the shop list: its id and type go into the
        // caller's own map, which is therefore modified and must not be null when a benefit is
        // selected.
        BenefitData benefitData = User.getInstance().getSelectedBenefitData(mMAActivity);

        if (benefitData != null) {
            param.put("EXTRA_KEY_BENEFIT_ID", benefitData.benefitId);
            param.put("EXTRA_KEY_BENEFIT_TYPE", benefitData.benefitType);
        }

        // Without a selected benefit the list opens with only the caller's parameters.
        initTransIntent(param, ShopListActivity.class, true);
    }

    /**
     * 共通クーポン画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transCommonCouponList(HashMap<String, String> param) {
        // Logged-in users go straight to the coupon screen with their parameters; otherwise a
        // login attempt starts with the COUPON target, and the map, including any coupon id from
        // gcmCommandTranslate, is not passed to it.
        if (LoginUtil.INSTANCE.isLogin()) {
            initTransIntent(param, CommonCouponActivity.class, true);
            return;
        }
        LoginUtil.attemptLogin(mMAActivity, LoginUtil.LoginProceed.COUPON);
    }

    /**
     * メニュー画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transMenu(HashMap<String, String> param) {
        // The menu action opens the gallery list screen.
        initTransIntent(param, GalleryListActivity.class, true);
    }

    /**
     * メニュー詳細画面に遷移
     *
     * @param param 画面に渡すパラメータ（PARAM_KEY_MENU_ID, PARAM_KEY_MENU_TITLE。ページからは URL エンコードのまま届く）
     */
    public void transMenuDetail(HashMap<String, String> param) {
        // Every value is percent-decoded in place before it becomes an extra, e.g. "a%20b" becomes
        // "a b"; keys are left as they are, and the caller's map is modified.
        param.replaceAll((key, value) -> Uri.decode(value));
        initTransIntent(param, GalleryDetailActivity.class, false);
    }

    /**
     * お知らせ画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transNews(HashMap<String, String> param) {
        initTransIntent(param, NewsActivity.class, true);
    }

    /**
     * お知らせ詳細画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transNewsDetail(HashMap<String, String> param) {
        // Opened without CLEAR_TOP so a news detail stacks above the news list.
        initTransIntent(param, NewsDetailActivity.class, false);
    }

    /**
     * 汎用1画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transMultipurpose1(HashMap<String, String> param) {
        // Multipurpose slot 1 opens its own screen cleared to the top.
        initTransIntent(param, Multipurpose1Activity.class, true);
    }

    /**
     * 汎用2画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transMultipurpose2(HashMap<String, String> param) {
        // Multipurpose slot 2 opens the point history screen, the same target used by the point
        // and miles history actions.
        initTransIntent(param, PointHistoryActivity.class, true);
    }

    /**
     * 汎用3画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transMultipurpose3(HashMap<String, String> param) {
        // Opens no screen directly; it starts a login attempt with the MY_PAGE target, and the map
        // is not passed on.
        LoginUtil.attemptLogin(mMAActivity, LoginUtil.LoginProceed.MY_PAGE);
    }

    /**
     * 汎用4画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transMultipurpose4(HashMap<String, String> param) {
        initTransIntent(param, Multipurpose4Activity.class, true);
    }

    /**
     * 汎用5画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transMultipurpose5(HashMap<String, String> param) {
        initTransIntent(param, Multipurpose5Activity.class, true);
    }

    /**
     * バーコードリーダーに遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transBarcodeReader(HashMap<String, String> param) {
        // The reader starts only from onPermitted, once the activity reports camera permission as
        // granted; on denial the action ends with no message.
        mMAActivity.requestCameraPermissionWithCheck(new PermissionsCallback() {
            @Override
            public void onPermitted() {
                CodeReader.readBarcode(mMAActivity);
            }

            @Override
            public void onDenied() {
                // do nothing
            }
        });
    }

    /**
     * QRコードリーダーに遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transQRCodeReader(HashMap<String, String> param) {
        // Same permission gating as the barcode reader, but starts the QR code reader.
        mMAActivity.requestCameraPermissionWithCheck(new PermissionsCallback() {
            @Override
            public void onPermitted() {
                CodeReader.readQRCode(mMAActivity);
            }

            @Override
            public void onDenied() {
                // do nothing
            }
        });
    }

    /**
     * iMANARAイントロダクションへ遷移
     */
    public void transIntroduction(HashMap<String, String> param) {
        // getIntroductionType is read for each comparison: "native" starts the native
        // introduction, "commonResource" opens the HTML introduction screen, and any other value,
        // including "none", does nothing.
        if ("native".equals(getIntroductionType())) {
            NativeIntroductionUtil.startNativeIntroduction(mMAActivity);
        } else if ("commonResource".equals(getIntroductionType())) {
            initTransIntent(param, IntroductionActivity.class, false);
        }
    }

    private String getIntroductionType() {
        ModuleSettingData moduleSettingData = ModuleSettingManager.getInstance().getOpening();

        // With no opening settings the type is "none", which transIntroduction treats like any
        // unrecognised value.
        if (moduleSettingData == null) {
            return "none";
        } else {
            // Returns the raw showIntroduction setting, which may be null or a value neither
            // branch of transIntroduction matches.
            return moduleSettingData.getString("showIntroduction");
        }
    }


    /**
     * 画面の輝度を上げる
     *
     * @param param 画面に渡すパラメータ
     */
    public void brightnessIncrease(HashMap<String, String> param) {
        // Raises the screen brightness of the host activity, e.g. for showing a card code; the map
        // is not read.
        CoreUtil.brightnessIncrease(mMAActivity);
    }

    /**
     * 画面を閉じる
     *
     * @param param 画面に渡すパラメータ
     */
    public void closeScreen(HashMap<String, String> param) {
        // RESULT_OK is set before finish so a screen started for a result sees success; any
        // exception is logged rather than thrown, so the page that asked to close is not crashed.
        if (mMAActivity != null) {
            try {
                mMAActivity.setResult(Activity.RESULT_OK);
                mMAActivity.finish();
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
    }

    /**
     * 選択されたお知らせのWebコンテンツを外部ブラウザに表示する
     *
     * @param param 画面に渡すパラメータ
     */
    public void transWebContentsOfSelectedNewsData(HashMap<String, String> param) {
        // Without a selected news item the action does nothing; otherwise its link URL opens in
        // the external browser (false), with no redirect parameter and no browser settings.
        InfoData infoData = User.getInstance().getSelectedNewsData(mMAActivity);
        if (infoData == null) {
            return;
        }

        CoreUtil.startWebBrowser(mMAActivity, infoData.getLink_url(), null, false, null);
    }


    // tabbar push
    // ----------------------------------------------------------------
    private boolean checkParamToBoolean(HashMap<String, String> param) {
        // Returns true only when the tab push flag is exactly "true". The map must not be null,
        // since get is called on it directly.
        boolean checkParam;

        String CheckTag = param.get(PARAM_TAB_PUSH_FLAG);
        if (CheckTag != null && CheckTag.equals("true")) {
            checkParam = true;
        } else {
            checkParam = false;
        }

        return checkParam;
    }

    private boolean isVisibleBackButton(HashMap<String, String> param) {
        // Inverts the flag: a tab bar push hides the back button and every other caller shows it.
        return !checkParamToBoolean(param);
    }

    /**
     * A null map returns early; a map without the tel key passes null on to
     * CoreUtil.callTelephone.
     */
    public void callTelephone(HashMap<String, String> param) {
        if (param == null) {
            return;
        }
        String tel = param.get(PARAM_KEY_TEL);
        CoreUtil.callTelephone(mMAActivity, tel);
    }

    /**
     * 選択されているお店に電話をかける
     *
     * @param param
     */
    public void callTelephonetoSelectedShop(HashMap<String, String> param) {

        // Dials the number of the shop currently held as selected in User, e.g. the one stored by
        // transShopDetail or transNearestShopInfo.
        Shop shopEntity = User.getInstance().getSelectedShopEntity(mMAActivity);
        String tel = shopEntity.getTel();

        CoreUtil.callTelephone(mMAActivity, tel);
    }

    /**
     * マイクーポン一覧の電話をかける
     *
     * @param param
     */
    public void callTelephoneToSelectedMyCoupon(HashMap<String, String> param) {
        // Same as the shop call, but uses the shop held as the selected downloaded coupon.
        Shop shopEntity = User.getInstance().getSelectedDownloadedCoupon(mMAActivity);
        String tel = shopEntity.getTel();

        CoreUtil.callTelephone(mMAActivity, tel);
    }


    public void showToiawaseDialog(HashMap<String, String> param) {
        // Shows the inquiry dialog; the map is not read.
        DialogUtil.showToiawaseDialog(mMAActivity);
    }

    public void showPushSettingDialog(HashMap<String, String> param) {
        // Shows the push notification settings dialog; the map is not read.
        DialogUtil.showGCMSettingDlg(mMAActivity);
    }

    /**
     * Opens a URL taken from the map. The back button is shown unless the tab push flag is "true"
     * or PARAM_SHOW_RETURN_BUTTON is "false", e.g. {} shows it and {PARAM_SHOW_RETURN_BUTTON:
     * "false"} hides it. A null map returns.
     */
    public void transWebContents(HashMap<String, String> param) {
        if (param == null) {
            return;
        }

        boolean visibleLeftButton = isVisibleBackButton(param);

        // This check can only switch the button off; it never switches it back on after a tab push
        // has hidden it.
        if (visibleLeftButton && "false".equals(param.get(PARAM_SHOW_RETURN_BUTTON))) {
            visibleLeftButton = false;
        }

        // 内部ブラウザの設定
        InternalWebBrowserSetting internalWebBrowserSetting = new InternalWebBrowserSetting.Builder()
                .setTitle(param.get(PARAM_KEY_OUTSIDE_TITLE))
                .setUpButtonEnable(visibleLeftButton)
                .setAppendCID(getParamBooleanValue(param.get(PARAM_KEY_APPEND_CID)))
                .setAppendImanaraID(getParamBooleanValue(param.get(PARAM_KEY_APPEND_IMANARA_ID)))
                .setWindowID(null)
                .create();

        // URLに文字列追加
        String urlString = Util.appendManageCodeToUrl(param.get(PARAM_KEY_OUTSIDE_URL));
        // The URL passes through Util.appendManageCodeToUrl first. The browse type must be exactly
        // "int" for the in-app browser, so "ext", a missing key or any other value opens the
        // external browser; the redirect parameter is passed unchanged.
        CoreUtil.startWebBrowser(mMAActivity, urlString, param.get(PARAM_KEY_REDIRECT_PARAM), "int".equals(param.get(PARAM_KEY_BROWSE_TYPE)), internalWebBrowserSetting);
    }

    /**
     * 設定シートのタブバー１からWeb画面を起動
     *
     * @param param 画面に渡すパラメータ
     */
    public void transWebContents_TabBar1(HashMap<String, String> param) {
        // The five tab bar actions share transWebContentsFromTabBar and differ only in their
        // window id (WT01 to WT05) and the settings block they read.
        String windowID = "WT01";

        // The settings block must be present, because transWebContentsFromTabBar reads from it
        // straight away.
        ModuleSettingData moduleSettingData = getModuleSettingManager().getTransWebContentsTabBar1();
        transWebContentsFromTabBar(moduleSettingData, windowID);
    }

    /**
     * 設定シートのタブバー２からWeb画面を起動
     *
     * @param param 画面に渡すパラメータ
     */
    public void transWebContents_TabBar2(HashMap<String, String> param) {
        String windowID = "WT02";

        ModuleSettingData moduleSettingData = getModuleSettingManager().getTransWebContentsTabBar2();
        transWebContentsFromTabBar(moduleSettingData, windowID);
    }

    /**
     * 設定シートのタブバー３からWeb画面を起動
     *
     * @param param 画面に渡すパラメータ
     */
    public void transWebContents_TabBar3(HashMap<String, String> param) {
        String windowID = "WT03";

        ModuleSettingData moduleSettingData = getModuleSettingManager().getTransWebContentsTabBar3();
        transWebContentsFromTabBar(moduleSettingData, windowID);
    }

    /**
     * 設定シートのタブバー４からWeb画面を起動
     *
     * @param param 画面に渡すパラメータ
     */
    public void transWebContents_TabBar4(HashMap<String, String> param) {
        String windowID = "WT04";

        ModuleSettingData moduleSettingData = getModuleSettingManager().getTransWebContentsTabBar4();
        transWebContentsFromTabBar(moduleSettingData, windowID);
    }

    /**
     * 設定シートのタブバー５からWeb画面を起動
     *
     * @param param 画面に渡すパラメータ
     */
    public void transWebContents_TabBar5(HashMap<String, String> param) {
        String windowID = "WT05";

        ModuleSettingData moduleSettingData = getModuleSettingManager().getTransWebContentsTabBar5();
        transWebContentsFromTabBar(moduleSettingData, windowID);
    }

    private void transWebContentsFromTabBar(ModuleSettingData moduleSettingData, String windowID) {
        // Every value comes from the settings sheet: browse type "int" means the in-app browser,
        // the back button is always off, the window id marks which tab opened the page, and the
        // URL is used as stored, without appendManageCodeToUrl.
        boolean isInnerBrowser = "int".equals(moduleSettingData.getString("browse_type"));
        String redirectParameter = moduleSettingData.getString("redirect_param");
        String urlString = moduleSettingData.getString("url");
        InternalWebBrowserSetting internalWebBrowserSetting = new InternalWebBrowserSetting.Builder()
                .setTitle(moduleSettingData.getString("title"))
                .setUpButtonEnable(false)
                .setAppendCID(moduleSettingData.getBoolean("append_cid"))
                .setAppendImanaraID(moduleSettingData.getBoolean("append_imanaraID"))
                .setWindowID(windowID)
                .create();
        CoreUtil.startWebBrowser(mMAActivity, urlString, redirectParameter, isInnerBrowser, internalWebBrowserSetting);
    }

    private boolean getParamBooleanValue(String params) {
        // Boolean.parseBoolean returns true only for "true" ignoring case; null, "1" and "yes" all
        // give false.
        return Boolean.parseBoolean(params);
    }


    public void transShopMap(HashMap<String, String> param) {
        // The three map actions share ShopMapActivity and differ only in this target value, which
        // overwrites the key in the caller's map.
        param.put(PARAM_KEY_SHOW_MAP_TARGET, "SHOW_MAP_TARGET_SELECTED_SHOP");
        initTransIntent(param, ShopMapActivity.class, true);
    }

    public void transMyCouponMap(HashMap<String, String> param) {
        // Plots the shop held as the selected downloaded coupon.
        param.put(PARAM_KEY_SHOW_MAP_TARGET, "SHOW_MAP_TARGET_SELECTED_DOWNLOADED_COUPON");
        initTransIntent(param, ShopMapActivity.class, true);
    }

    public void transCheckPointMap(HashMap<String, String> param) {
        // Plots the selected check point.
        param.put(PARAM_KEY_SHOW_MAP_TARGET, "SHOW_MAP_TARGET_SELECTED_CHECKPOINT");
        initTransIntent(param, ShopMapActivity.class, true);
    }

    /// 共通処理 ///
    public void addFavorite(HashMap<String, String> param) {
        // A shop id that is null or the four-character text "null" is rejected, with only an error
        // log.
        String shopId = getParamShopId(param);
        if (shopId == null || android.text.TextUtils.equals(shopId, "null")) {
            LogUtil.e("店舗IDがありません");
            return;
        }

        // The activity's window id goes to the dialog with the shop id; after dismissal a shop
        // detail host is refreshed so it shows the new favourite state, and other hosts are left
        // as they are.
        DialogUtil.showFavoriteAddDlg(mMAActivity.getWindowId(), mMAActivity, shopId, (dialog, which) -> {
            dialog.dismiss();
            if (mMAActivity instanceof ShopDetailHtmlActivity) {
                ((ShopDetailHtmlActivity) mMAActivity).refresh();
            }
        });
    }

    /**
     * Uses the same shop id checks as addFavorite.
     */
    public void addFavoriteInduction(HashMap<String, String> param) {
        String shopId = getParamShopId(param);
        if (shopId == null || android.text.TextUtils.equals(shopId, "null")) {
            LogUtil.e("店舗IDがありません");
            return;
        }
        // After the induction dialog is dismissed the host's floating dialog is shown, so one
        // prompt leads straight into another.
        DialogUtil.showInductionFavoriteAddDlg(mMAActivity.getWindowId(), mMAActivity, shopId, (dialog, which) -> {
            dialog.dismiss();
            mMAActivity.showFloatingDialog();
        });
    }


    /**
     * Uses the same id checks as addFavorite, but shows the delete dialog, which has no follow-up
     * listener here.
     */
    public void delFavorite(HashMap<String, String> param) {
        String shopId = getParamShopId(param);
        if (shopId == null || android.text.TextUtils.equals(shopId, "null")) {
            LogUtil.e("店舗IDがありません");
            return;
        }
        DialogUtil.showFavoriteDelDlg(mMAActivity.getWindowId(), mMAActivity, shopId);
    }

    public void getCoupon(HashMap<String, String> param) {
        // Always shows the download confirmation dialog for the fixed key CP_02, whatever the map
        // holds.
        DialogUtil.showDlOKDlg("CP_02", mMAActivity);
    }

    /**
     * A null map returns; the address, subject and body are passed on as they are, and each may be
     * null on its own.
     */
    public void sendMail(HashMap<String, String> param) {
        if (param == null) {
            return;
        }
        String mailAddress = param.get(PARAM_KEY_MAIL_ADDRESS);
        String mailTitle = param.get(PARAM_KEY_MAIL_TITLE);
        String mailText = param.get(PARAM_KEY_MAIL_TEXT);
        CoreUtil.sendMail(mMAActivity, mailAddress, mailTitle, mailText);
    }

    /**
     * バージョンアップダイアログの強制表示
     *
     * @param param 画面に渡すパラメータ
     * @deprecated 不要な処理。
     */
    @Deprecated
    public void showVersionUpDialogCompulsion(HashMap<String, String> param) {
        // Both buttons end with System.exit(-1); the positive button first opens the store page,
        // so the process ends right after handing off to it.
        DialogUtil.showForceVersionUpDialog(mMAActivity, (dialog, which) -> {
            CoreUtil.startGooglePlay(mMAActivity);
            System.exit(-1);
        }, (dialog, which) -> System.exit(-1));
    }

    /**
     * A null map returns.
     */
    public void showVersionUpDialog(HashMap<String, String> param) {

        if (param == null) {
            return;
        }

        String strVersionUpType = param.get(PARAM_KEY_VERSIONUP_TYPE);
        // Shared by both dialog types: opens the store page and then ends the process with status
        // -1.
        DialogInterface.OnClickListener dlOkListener = (dialog, which) -> {
            CoreUtil.startGooglePlay(mMAActivity);
            System.exit(-1);
        };

        // "1" gives a prompt whose negative button only dismisses; "2" gives the forced prompt
        // whose negative button also exits; any other value shows nothing.
        switch (strVersionUpType) {
            case "1":
                DialogUtil.showNormalVersionUpDialog(mMAActivity, dlOkListener, (dialog, which) -> dialog.dismiss());
                break;
            case "2":
                DialogUtil.showForceVersionUpDialog(mMAActivity, dlOkListener, (dialog, which) -> System.exit(-1));
                break;
            default:
                // 該当なし．何もしない．
                break;
        }
    }

    /**
     * Builds a plain-text share chooser from the selected shop's share string; without a selection
     * nothing happens.
     */
    public void showShareMenuBySelectedShopData(HashMap<String, String> param) {
        Shop selectedShopData = User.getInstance().getSelectedShopEntity(mMAActivity);
        if (selectedShopData != null) {
            ShareCompat.IntentBuilder shareIntentBuilder = ShareCompat.IntentBuilder.from(mMAActivity);
            shareIntentBuilder.setText(selectedShopData.toShareString());
            shareIntentBuilder.setType("text/plain");
            shareIntentBuilder.startChooser();
        }
    }

    /**
     * Same chooser, built from the selected downloaded coupon's shop.
     */
    public void showShareMenuBySelectedDownloadedCouponData(HashMap<String, String> param) {
        Shop selectedShopData = User.getInstance().getSelectedDownloadedCoupon(mMAActivity);
        if (selectedShopData != null) {
            ShareCompat.IntentBuilder shareIntentBuilder = ShareCompat.IntentBuilder.from(mMAActivity);
            shareIntentBuilder.setText(selectedShopData.toShareString());
            shareIntentBuilder.setType("text/plain");
            shareIntentBuilder.startChooser();
        }
    }

    /**
     * Same chooser, built from the selected news item's share string.
     */
    public void showShareMenuBySelectedNewsData(HashMap<String, String> param) {
        InfoData selectedNewsData = User.getInstance().getSelectedNewsData(mMAActivity);
        if (selectedNewsData != null) {
            ShareCompat.IntentBuilder shareIntentBuilder = ShareCompat.IntentBuilder.from(mMAActivity);
            shareIntentBuilder.setText(selectedNewsData.toShareString());
            shareIntentBuilder.setType("text/plain");
            shareIntentBuilder.startChooser();
        }
    }

    /**
     * The map must not be null; each of the three values may be missing and is then passed as null
     * to CoreUtil.startOtherAppli.
     */
    public void startOtherAppli(HashMap<String, String> param) {
        String packageName = param.get(PARAM_OTHER_APP_PACKAGE_NAME);
        String className = param.get(PARAM_OTHER_APP_CLASS_NAME);
        String url = param.get(PARAM_OTHER_APP_URL);
        CoreUtil.startOtherAppli(mMAActivity, packageName, className, url);
    }

    /**
     * Uses PackageManager to decide between launching and installing: getApplicationInfo throws
     * NameNotFoundException for a package that is not installed, which leads to the install
     * branch. Any other exception is only logged.
     */
    public void runOtherApp(HashMap<String, String> param) {
        String runConfirmationMessage = param.get(RUN_CONFIRMATION_MESSAGE);
        String installConfirmationMessage = param.get(INSTALL_CONFIRMATION_MESSAGE);
        String urlScheme = param.get(ANDROID_URL_SCHEME);
        String applicationId = param.get(ANDROID_APPLICATION_ID);
        String packageName = param.get(ANDROID_PACKAGE_NAME);
        String className = param.get(ANDROID_CLASS_NAME);
        String dlSite = param.get(ANDROID_DL_SITE);

        LogUtil.d("kei: runConfirmationMessage = " + runConfirmationMessage);
        LogUtil.d("kei: installConfirmationMessage = " + installConfirmationMessage);
        LogUtil.d("kei: urlScheme = " + urlScheme);
        LogUtil.d("kei: applicationId = " + applicationId);
        LogUtil.d("kei: packageName = " + packageName);
        LogUtil.d("kei: className = " + className);
        LogUtil.d("kei: dlSite = " + dlSite);
        try {
            // The call serves as an installed check; the meta-data flag only changes what the
            // returned info contains.
            ApplicationInfo applicationInfo = mMAActivity.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);

            // アプリがインストールされている場合のみスタートアプリ実行
            if (applicationInfo != null) {
                // With no run message the app starts at once; otherwise OK starts it, and cancel
                // or back only closes the dialog.
                if (TextUtils.isEmpty(runConfirmationMessage)) {
                    runApp(packageName, className, urlScheme);
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mMAActivity);
                    alertDialogBuilder.setMessage(runConfirmationMessage);
                    alertDialogBuilder.setPositiveButton(getStr("button_ok"),
                            (dialog, which) -> runApp(packageName, className, urlScheme));
                    alertDialogBuilder.setNegativeButton(getStr("button_cancel"),
                            (dialog, which) -> dialog.dismiss());
                    // Back presses and outside taps go through the cancel listener, which only
                    // dismisses, so nothing is launched.
                    alertDialogBuilder.setOnCancelListener(DialogInterface::dismiss);
                    alertDialogBuilder.show();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // アプリがインストールされていない場合はGoogle Play StoreまたはWebサイトを開く
            if (TextUtils.isEmpty(installConfirmationMessage)) {
                // With no install message the download site or store opens at once; otherwise it
                // opens only after the user confirms.
                navigateToInstallApp(dlSite, applicationId);
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mMAActivity);
                alertDialogBuilder.setMessage(installConfirmationMessage);
                alertDialogBuilder.setPositiveButton(getStr("button_ok"),
                        (dialog, which) -> navigateToInstallApp(dlSite, applicationId));

                alertDialogBuilder.setNegativeButton(getStr("button_cancel"),
                        (dialog, which) -> dialog.dismiss());
                alertDialogBuilder.setOnCancelListener(DialogInterface::dismiss);
                alertDialogBuilder.show();
            }
        } catch (Exception e) {
            // Any failure other than a missing package is logged, and no dialog or screen follows.
            LogUtil.e("Logic#runOtherApp Exception=" + e.toString());
        }
    }

    /**
     * Picks the most specific launch available: a URL scheme first, then an explicit package and
     * class pair, then the package's default launch Intent. E.g. empty scheme, package "p" and
     * class "c" start component p/c with ACTION_VIEW.
     */
    private void runApp(String packageName, String className, String urlScheme) {

        if (!TextUtils.isEmpty(urlScheme)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlScheme));
            // Only the scheme launch adds NEW_TASK; the other two branches start in the host's
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LogUtil.d("kei: urlScheme起動 urlScheme = " + urlScheme);
            mMAActivity.startActivity(intent);
        } else if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(packageName, className);
            LogUtil.d("kei: packageName.className起動 packageName.className = " + packageName + "." + className);
            mMAActivity.startActivity(intent);
        } else {
            // Used when only a package name is known: PackageManager supplies that package's
            // launcher Intent.
            Intent intent = mMAActivity.getPackageManager().getLaunchIntentForPackage(packageName);
            LogUtil.d("kei: packageName起動 packageName = " + packageName);
            mMAActivity.startActivity(intent);
        }
    }

    /**
     * A non-empty download site wins and opens through transWebContents with a fresh map, so the
     * external browser is used (no browse type) and the manage code is appended; otherwise the
     * store app is targeted by application id.
     */
    private void navigateToInstallApp(String site, String applicationId) {
        if (!TextUtils.isEmpty(site)) {
            HashMap<String, String> param = new HashMap<>();
            param.put(PARAM_KEY_OUTSIDE_URL, site);
            LogUtil.d("kei: transWebContents = " + site);
            transWebContents(param);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationId));
            try {
                LogUtil.d("kei: Google Play Store起動 applicationId = " + applicationId);
                // Opens the store app's details page for the id; if no activity can handle the
                // market link, startActivity throws and the catch runs.
                mMAActivity.startActivity(intent);
            } catch (Exception e) {
                HashMap<String, String> param = new HashMap<>();
                // Fallback: the store's web details page for the same id, forced to the external
                // browser.
                param.put(PARAM_KEY_OUTSIDE_URL, "https://play.google.com/store/apps/details?id=" + applicationId);
                param.put(PARAM_KEY_BROWSE_TYPE, "ext");
                LogUtil.d("kei: transWebContents = " + "https://play.google.com/store/apps/details?id=" + applicationId);
                transWebContents(param);
            }
        }
    }

    public void showLegalNotices(HashMap<String, String> param) {
        // Opens the open-source licenses screen cleared to the top.
        initTransIntent(param, LicensesActivity.class, true);
    }

    public void refreshImanaraID(HashMap<String, String> param) {
        // Shows the dialog for refreshing the stored ID; the map is not read.
        DialogUtil.showRefreshImanaraID(mMAActivity);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Method
    ///////////////////////////////////////////////////////////////////////////
    private String getParamShopId(HashMap<String, String> param) {
        // Reads the shop id safely: a null map gives null instead of throwing, and the favourite
        // actions then treat that as a missing id.
        String shopId = null;
        //ShopIDあり
        if (param != null) {
            shopId = param.get(PARAM_KEY_SHOP_ID);
        }
        return shopId;
    }

    /**
     * 文言ファイルより文字列を取得
     *
     * @param key キー
     * @return 文字列
     */
    private String getStr(String key) {
        // Looks up display text by key in the literal store; runOtherApp uses it for button labels
        // and transMemberAttributeEditor for its error message.
        return LiteralManager.getInstance().getStr(key);
    }

    private ModuleSettingManager getModuleSettingManager() {
        return ModuleSettingManager.getInstance();
    }

    private ModuleSettingData getModuleSettingData(String moduleKey) {
        return ModuleSettingManager.getInstance().getModuleSetting(moduleKey);
    }

    /**
     * 会員属性編集画面に遷移
     */
    public void transMemberAttributeEditor(final HashMap<String, String> param) {
        // Refreshes the brand master first; the brand check and the navigation run only inside the
        // update listener, so they see the refreshed table.
        BrandListUpdater brandListUpdater = new BrandListUpdater(mMAActivity);
        brandListUpdater.setBrandListUpdateListener(() -> {

            // ブランド属性を使用していて、ブランドマスタの件数が0の場合に処理を抜ける。
            if (MemberAttributeManager.getProperty("attribute_brand").isUse()
                    && new MemberAttributeBrandMasterDao(mMAActivity).selectBrandAll().size() == 0) {
                // 共通ダイアログ表示
                DialogUtil.showAlertDialog(mMAActivity, getStr("member_attribute_editor_trans_ng"));
                return;
            }

            // Opens the editor cleared to the top with the caller's original map, which the
            // listener captures.
            initTransIntent(param, MemberAttributeEditorActivity.class, true);
        });

        // Starts the refresh; the editor opens only when the listener is called back.
        brandListUpdater.update();
    }

    public void updateMemberAttribute(HashMap<String, String> param) {

        // Saves the attributes carried in the map through User before anything else reads them.
        User.getInstance().updateMemberAttribute(mMAActivity, param);

        // Asks the benefit repository to refetch everything with no callback, so this method does
        // not wait for the result.
        BenefitRepositoryImpl.getInstance(mMAActivity).fetchAll(null, mMAActivity);

        if (isShowRegisterMember() && PreferencesManager.getIsRegisterMemberAlreadyDisplayed()) {
            PreferencesManager.setIsRegisterMemberAlreadyDisplayed(true);

            transTopAndClearStack(param);
        }
    }

    public void transBenefitsList(HashMap<String, String> param) {
        // Opens the benefits list cleared to the top.
        initTransIntent(param, BenefitsListActivity.class, true);
    }

    public void transPushBox(HashMap<String, String> param) {
        // The push box opens the notice list screen.
        initTransIntent(param, NoticeListActivity.class, true);
    }

    public void transEventList(HashMap<String, String> param) {
        initTransIntent(param, EventListActivity.class, true);
    }

    public void transCalendar(HashMap<String, String> param) {
        initTransIntent(param, CalendarActivity.class, true);
    }

    public void transBenefitsDetail(HashMap<String, String> param) {
        // Benefit detail is also cleared to the top, unlike most other detail screens here.
        initTransIntent(param, BenefitsDetailActivity.class, true);
    }

    public void transPickUpBenefitsList(HashMap<String, String> param) {
        initTransIntent(param, PickUpBenefitsListActivity.class, true);
    }

    public void transMembershipCard(HashMap<String, String> param) {
        // Opened without CLEAR_TOP so the card stacks above the caller.
        initTransIntent(param, MembershipCardActivity.class, false);
    }

    public void transStampCard(HashMap<String, String> param) {
        // 選択中のスタンプカードIDをクリア
        SharedPreferencesUtil.setString("STAMP_CARD_CURRENT_SELECTED_ID", null);
        // Navigation goes through a login attempt with the STAMP_CARD target rather than an
        // Intent; the stored selection is cleared first so whatever opens after login starts
        // without a previously chosen card.
        LoginUtil.attemptLogin(mMAActivity, LoginUtil.LoginProceed.STAMP_CARD);
    }

    public void transStampRally(HashMap<String, String> param) {
        // 選択中のスタンプラリーIDをクリア
        SharedPreferencesUtil.setString("STAMP_RALLY_CURRENT_SELECTED_ID", null);
        // Same pattern for the stamp rally: its selection is cleared, then a login attempt starts
        // with the STAMP_RALLY target.
        LoginUtil.attemptLogin(mMAActivity, LoginUtil.LoginProceed.STAMP_RALLY);
    }

    public void transCollectionCard(HashMap<String, String> param) {
        initTransIntent(param, CollectionCardActivity.class, false);
    }

    public void transLogin(HashMap<String, String> param) {
        // Starts a login attempt whose target after login is the top screen.
        LoginUtil.attemptLogin(mMAActivity, LoginUtil.LoginProceed.TOP);
    }

    public void transLogout(HashMap<String, String> param) {
        // The logout screen stacks above the caller.
        initTransIntent(param, LogoutActivity.class, false);
    }

    public void transTobuPointHistory(HashMap<String, String> param) {
        initTransIntent(param, PointHistoryActivity.class, true);
    }

    public void transTobupoMileHistory(HashMap<String, String> param) {
        // Adds current_page with the name of the miles page enum constant so the history screen
        // opens on that page; the caller's map is modified.
        param.put("current_page", PointHistoryActivity.PageType.TOBUPO_MILES.name());
        initTransIntent(param, PointHistoryActivity.class, true);
    }

    public void transUseTobupoMile(HashMap<String, String> param) {
        initTransIntent(param, MilesChargeActivity.class, false);
    }

    public void copyMemberNumber(HashMap<String, String> param) {
        // Copies the card number with the application context, not the activity.
        CardUtil.copyCardNo(mMAActivity.getApplicationContext());
    }

    public void removePasmoCard(HashMap<String, String> param) {
        CardUtil.removePasmoCard(mMAActivity);
    }

    public void showCouponDetail(HashMap<String, String> param) {
        // A null map or a missing coupon_id only logs an error; otherwise the coupon detail dialog
        // opens for that id.
        if (param == null || param.get("coupon_id") == null) {
            LogUtil.e("[showCouponDetail] param or coupon id is null.");
            return;
        }

        String couponId = param.get("coupon_id");

        if (couponId != null) {
            Util.showCouponDetailDialog(mMAActivity, couponId);
        }
    }

    public void reloadCard(HashMap<String, String> param) {
        // Asks Util to refresh the host activity; the map is not read.
        Util.refresh(mMAActivity);
    }

    public void transRegisterTobuPointCard(HashMap<String, String> param) {
        // The card registration screens stack above the caller without clearing.
        initTransIntent(param, RegisterTobuPointCardActivity.class, false);
    }

    public void transRegisterNewTobuPointCard(HashMap<String, String> param) {
        initTransIntent(param, RegisterNewTobuPointCardActivity.class, false);
    }

    public void transContentsTobuPointCard(HashMap<String, String> param) {
        initTransIntent(param, ContentsNewTobuPointCardActivity.class, false);
    }

    public void transRegisterPasmoCard(HashMap<String, String> param) {
        initTransIntent(param, RegisterPasmoCardActivity.class, false);
    }

    public void transMyStationSetting(HashMap<String, String> param) {
        // Station setting is cleared to the top, while the station information page goes to the
        // timetable screen.
        initTransIntent(param, MyStationSelectActivity.class, true);
    }

    public void transMyStation(HashMap<String, String> param) {
        initTransIntent(param, TimeTableActivity.class, true);
    }

    public void transRepeatMile(HashMap<String, String> param) {
        initTransIntent(param, RepeatMileActivity.class, true);
    }

    public void transFamilyRelation(HashMap<String, String> param) {
        initTransIntent(param, FamilyRelationRegisterActivity.class, true);
    }

    public void transChargePointTOBU(HashMap<String, String> param) {
        initTransIntent(param, PointChargeActivity.class, true);
    }

    public void transChargePointPASMO(HashMap<String, String> param) {
        initTransIntent(param, PasmoChargeSevenBankActivity.class, true);
    }

    public void transChargePointApp(HashMap<String, String> param) {
        initTransIntent(param, PasmoChargeMobileActivity.class, true);
    }

    public void transGame(HashMap<String, String> param) {
        initTransIntent(param, RPSGameActivity.class, true);
    }

    public void transRankDetail(HashMap<String, String> param) {
        initTransIntent(param, RankDetailActivity.class, true);
    }

    public void transTobuGuideRank(HashMap<String, String> param) {
        // Builds a fresh map instead of forwarding the caller's: the in-app browser ("int") and a
        // fixed guide URL; transWebContents then appends the manage code and shows the back
        // button, since no tab flag is set.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(PARAM_KEY_OUTSIDE_URL, "https://www.point-club.example/guide/rank");
        hashMap.put(PARAM_KEY_BROWSE_TYPE, "int");
        transWebContents(hashMap);
    }

    public void transTobuCardJoin(HashMap<String, String> param) {
        // Same as the guide page: a fixed card lineup URL in the in-app browser.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(PARAM_KEY_OUTSIDE_URL, "https://www.card-club.example/lineup");
        hashMap.put(PARAM_KEY_BROWSE_TYPE, "int");
        transWebContents(hashMap);
    }

    public void transTobuCardApp(HashMap<String, String> param) {
        try {
            // Tries the card app's custom scheme first; if no app handles it, startActivity throws
            // ActivityNotFoundException and the catch opens the store listing instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("com.tjcb.tjcbapp://"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mMAActivity.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tjcb.tjcb_app&hl=ja"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mMAActivity.startActivity(intent);
        }
    }

    public void checkIn(HashMap<String, String> param) {


        // Both switches are string resources and count as on only when exactly "true". With
        // neither on, QR check-in runs after the camera permission; with DSD on, with or without
        // BLE, the record-audio permission comes first; with only BLE, beacon check-in starts at
        // once.
        boolean isEnableDsd = "true".equals(mMAActivity.getString(R.string.airstamp_enable_dsd));
        boolean isEnableBle = "true".equals(mMAActivity.getString(R.string.airstamp_enable_ble));
        // 「接点でチェックイン」（DSD）も「非接触でチェックイン」（BLE）も定義されていないパターンはQRチェックインに遷移
        if (!isEnableDsd && !isEnableBle) {
            mMAActivity.requestCameraPermissionWithCheck(new PermissionsCallback() {
                @Override
                public void onPermitted() {
                    CodeReader.readQRCodeForCheckIn(mMAActivity);
                }

                @Override
                public void onDenied() {
                    // do nothing
                }
            });
        } else if (isEnableDsd) {
            // The new executor is stored on the activity's field, replacing any earlier one, so
            // the activity keeps a reference to the running check-in.
            mMAActivity.requestRecordAudioPermissionWithCheck(new PermissionsCallback() {
                @Override
                public void onPermitted() {
                    // チェックイン実行クラスの生成
                    mMAActivity.mExplicitCheckInExecutor = new ExplicitCheckInExecutor(mMAActivity);
                    if (mMAActivity.mExplicitCheckInExecutor != null) {
                        // DSD(音波)とBLEがチェックインに使われるメソッド。
                        mMAActivity.mExplicitCheckInExecutor.startCheckInWithBeacon();
                    }
                }

                @Override
                public void onDenied() {
                    // do nothing
                }
            });
        } else {
            // チェックイン実行クラスの生成
            mMAActivity.mExplicitCheckInExecutor = new ExplicitCheckInExecutor(mMAActivity);
            // BLE-only path: no permission is requested here before the beacon check-in starts.
            if (mMAActivity.mExplicitCheckInExecutor != null) {
                mMAActivity.mExplicitCheckInExecutor.startCheckInWithBeacon();
            }
        }
    }

    public void transPointCard(HashMap<String, String> param) {
        // The point card stacks above the caller.
        initTransIntent(param, PointCardActivity.class, false);
    }

    /**
     * お問い合わせページのダイアログで利用するコンタクトコードを表示させる。
     *
     * @param param 画面に渡すパラメータ
     */
    public void showContactCode(HashMap<String, String> param) {
        // Fetches the code asynchronously and builds the dialog only in the callback; a null or
        // empty code shows nothing. The dialog offers close, and a copy button that dismisses and
        // then puts the code on the clipboard.
        new ContactCodeFetcher(mMAActivity, contactCode -> {
            if (mMAActivity == null || TextUtils.isEmpty(contactCode)) {
                return;
            }
            new AlertDialog.Builder(mMAActivity)
                    .setTitle(mMAActivity.getStr("contact_cd_dialog_title"))
                    .setCancelable(true)
                    .setMessage(contactCode)
                    .setNeutralButton(mMAActivity.getStr("button_close"), (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("クリップボードにコピー", (dialog, which) -> {
                        // クリップボードにコピー
                        dialog.dismiss();
                        CoreUtil.copyStringToClipBoard(contactCode, mMAActivity);
                        // Android 13 (TIRAMISU) and later show their own confirmation when the
                        // clipboard changes, so the Snackbar is shown only on earlier API levels
                        // to avoid a double notice.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            // OS13未満ではコピー通知を行う
                            Snackbar.make(mMAActivity.getSnackBarParent(), "コピーしました", Snackbar.LENGTH_SHORT).show();
                        }
                    })
                    .create()
                    .show();
        }).start();
    }

    /**
     * The map must not be null. The title is set only when it is non-empty, so without one the
     * dialog shows just the message, which may itself be null.
     */
    public void showNoticeDialog(HashMap<String, String> param) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mMAActivity);
        String title = param.get(PARAM_KEY_NOTICE_TITLE);
        if (title != null && title.length() > 0) {
            alertDialogBuilder.setTitle(title);
        }
        alertDialogBuilder.setMessage(param.get(PARAM_KEY_NOTICE_MESSAGE));
        alertDialogBuilder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        alertDialogBuilder.setOnCancelListener(DialogInterface::dismiss);
        alertDialogBuilder.show();
    }

    public void transOCR(HashMap<String, String> param) {
        mMAActivity.requestCameraPermissionWithCheck(new PermissionsCallback() {
            @Override
            public void onPermitted() {
                ReceiptOCRReader.readReceipt(mMAActivity);
            }

            @Override
            public void onDenied() {
                // do nothing
            }
        });
    }

    public void didFinishIntroductionView(HashMap<String, String> param) {
        // Ending the introduction is the same as closeScreen: RESULT_OK, then finish.
        closeScreen(param);
    }

    public void informJsReady(HashMap<String, String> param) {
        LogUtil.d("Logic informJsReady called");
        // Only HTML resource screens react, by running their onJsReady step; any other host only
        // writes the debug log.
        if (mMAActivity instanceof MACommonResourceHtmlActivity) {
            ((MACommonResourceHtmlActivity) mMAActivity).onJsReady();
        }
    }


    /**
     * 会員属性登録を表示する設定の場合True
     *
     * @return 会員属性登録を表示する設定の場合True
     */
    private boolean isShowRegisterMember() {
        // True only when opening settings exist and regist_member_attribute is true; with no
        // opening settings the result is false.
        ModuleSettingManager moduleSettingManager = ModuleSettingManager.getInstance();
        ModuleSettingData opening = moduleSettingManager.getOpening();

        return opening != null
                && opening.getBoolean("regist_member_attribute");
    }

    public void didFinishRegistMemberAttributeView(HashMap<String, String> param) {
        if (isShowRegisterMember() && PreferencesManager.getIsRegisterMemberAlreadyDisplayed()) {
            PreferencesManager.setIsRegisterMemberAlreadyDisplayed(true);

            transTopAndClearStack(param);
        }
    }

    /**
     * スクラッチ画面に遷移
     *
     * @param param 画面に渡すパラメータ
     */
    public void transScratch(HashMap<String, String> param) {
        // A null map returns. The back-button choice is made now and passed to the login attempt
        // with the SCRATCH target.
        if (param == null) {
            return;
        }

        boolean visibleLeftButton = isVisibleBackButton(param);

        LoginUtil.attemptLogin(mMAActivity, LoginUtil.LoginProceed.SCRATCH, visibleLeftButton);
    }

    /**
     * Opens the scratch landing page from a string resource in the in-app browser, titled by the
     * header_scratch literal, with no ids appended; the open-game event is sent before the browser
     * starts.
     */
    public void execScratch(boolean visibleLeftButton) {
        // 内部ブラウザの設定
        InternalWebBrowserSetting internalWebBrowserSetting = new InternalWebBrowserSetting.Builder()
                .setTitle(LiteralManager.getInstance().getStr("header_scratch"))
                .setUpButtonEnable(visibleLeftButton)
                .setAppendCID(false)
                .setAppendImanaraID(false)
                .setWindowID(null)
                .create();

        SFMCUtil.INSTANCE.sendSfmcOpenGameEvent(mMAActivity);

        CoreUtil.startWebBrowser(mMAActivity, mMAActivity.getString(R.string.scratch_landing_page_url), null, true, internalWebBrowserSetting);
    }

    //region GCM起動メソッド
    public void gcmCommandTranslate(String commandStr, boolean fromServiceIntent, boolean fromURLScheme) {
        // A null command returns at once.
        if (commandStr == null) {
            return;
        }
        ModuleSettingData opening = ModuleSettingManager.getInstance().getOpening();

        if ((opening != null && opening.getBoolean("show_terms")) && PreferencesManager.isAgreedToTerms()) {
            return;
        } else if (commandStr.startsWith(COMMAND_TRANS_WEB_TOBU_LINE)) {
            transWebFromGcmCommand(commandStr.substring(COMMAND_TRANS_WEB_TOBU_LINE.length()));
            return;
        }

        List<String> commandContents = new ArrayList<>();
        // Splits on every colon and keeps the first two segments. "benefit_app:42" gives
        // [benefit_app, 42] and "pushbox" gives [pushbox, null]; ":" gives an empty array, because
        // split drops trailing empty strings, so the next check returns.
        String[] strs = commandStr.split(":");

        if (strs.length < 1) {
            return;
        }

        // With one segment the argument is null, so any action that uses it must handle null.
        if (strs.length < 2) {
            commandContents.add(strs[0]);
            commandContents.add(null);
        } else {
            commandContents.add(strs[0]);
            commandContents.add(strs[1]);
        }

        // The direct-launch settings must exist. Each block below checks its own enable flag and
        // then the command name, so the command of a disabled feature is ignored; the blocks are
        // separate ifs, and the web step at the end still runs afterwards.
        ModuleSettingData directLauncherSetting = ModuleSettingManager.getInstance().getDirectLaunchSetting();

        if (directLauncherSetting.getBoolean("enable_news") && "news".equals(commandContents.get(0))) {
            LogUtil.e("[お知らせ一覧]を起動");
            transNews(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_benefit_app") && COMMAND_TRANS_BENEFIT_APP.equals(commandContents.get(0))) {
            LogUtil.e("be:全店共通を起動:" + commandContents.get(1));
            // With a non-empty id the pickup list opens for that benefit (type 1, not a shop
            // benefit); without one the full benefits list opens.
            if (commandContents.size() >= 2 && !TextUtils.isEmpty(commandContents.get(1))) {
                HashMap<String, String> param = new HashMap<>();
                param.put("benefitID", commandContents.get(1));
                param.put("benefitType", "1");
                param.put("isShopBenefit", "false");
                transPickUpBenefitsList(param);
            } else {
                transBenefitsList(new HashMap<>());
            }
        }

        if (directLauncherSetting.getBoolean("enable_benefit_store") && COMMAND_TRANS_BENEFIT_STORE.equals(commandContents.get(0))) {
            LogUtil.e("be:店舗別を起動:" + commandContents.get(1));
            // Same as benefit_app, but with its own flag and isShopBenefit set to true.
            if (commandContents.size() >= 2 && !TextUtils.isEmpty(commandContents.get(1))) {
                HashMap<String, String> param = new HashMap<>();
                param.put("benefitID", commandContents.get(1));
                param.put("benefitType", "1");
                param.put("isShopBenefit", "true");
                transPickUpBenefitsList(param);
            } else {
                transBenefitsList(new HashMap<>());
            }
        }

        // Shares the benefit_app flag but passes benefit type 2.
        if (directLauncherSetting.getBoolean("enable_benefit_app") && COMMAND_TRANS_BENEFIT_INDIVIDUAL.equals(commandContents.get(0))) {
            LogUtil.e("be:全店共通を起動:" + commandContents.get(1));
            if (commandContents.size() >= 2 && !TextUtils.isEmpty(commandContents.get(1))) {
                HashMap<String, String> param = new HashMap<>();
                param.put("benefitID", commandContents.get(1));
                param.put("benefitType", "2");
                param.put("isShopBenefit", "false");
                transPickUpBenefitsList(param);
            } else {
                transBenefitsList(new HashMap<>());
            }
        }

        // The four coupon commands share enable_common_coupon and differ only in coupon_type 1 to
        // 4; the id may be null. All four go through transCommonCouponList, so a logged-out user
        // gets a login attempt instead.
        if (directLauncherSetting.getBoolean("enable_common_coupon") && COMMAND_COMMON_COUPON.equals(commandContents.get(0))) {
            LogUtil.e("be:全店共通クーポンを起動:" + commandContents.get(1));
            HashMap<String, String> param = new HashMap<>();
            param.put("common_coupon_id", commandContents.get(1));
            param.put("coupon_type", "1");
            transCommonCouponList(param);
        }

        if (directLauncherSetting.getBoolean("enable_common_coupon") && COMMAND_INDIVIDUAL_COUPON.equals(commandContents.get(0))) {
            LogUtil.e("be:全店共通クーポンを起動:" + commandContents.get(1));
            HashMap<String, String> param = new HashMap<>();
            param.put("common_coupon_id", commandContents.get(1));
            param.put("coupon_type", "2");
            transCommonCouponList(param);
        }

        if (directLauncherSetting.getBoolean("enable_common_coupon") && COMMAND_COMMON_CHECK_IN_ACTIVE_COUPON.equals(commandContents.get(0))) {
            LogUtil.e("be:全店共通クーポンを起動:" + commandContents.get(1));
            HashMap<String, String> param = new HashMap<>();
            param.put("common_coupon_id", commandContents.get(1));
            param.put("coupon_type", "3");
            transCommonCouponList(param);
        }

        if (directLauncherSetting.getBoolean("enable_common_coupon") && COMMAND_INDIVIDUAL_CHECK_IN_ACTIVE_COUPON.equals(commandContents.get(0))) {
            LogUtil.e("be:全店共通クーポンを起動:" + commandContents.get(1));
            HashMap<String, String> param = new HashMap<>();
            param.put("common_coupon_id", commandContents.get(1));
            param.put("coupon_type", "4");
            transCommonCouponList(param);
        }

        // Has its own flag and uses coupon_type 8 for coupons per store.
        if (directLauncherSetting.getBoolean("enable_coupon_store") && COMMAND_COUPON_STORE.equals(commandContents.get(0))) {
            LogUtil.e("be:店舗別クーポンを起動:" + commandContents.get(1));
            HashMap<String, String> param = new HashMap<>();
            param.put("common_coupon_id", commandContents.get(1));
            param.put("coupon_type", "8");
            transCommonCouponList(param);
        }

        if (directLauncherSetting.getBoolean("enable_scratch") && COMMAND_TRANS_SCRATCH.equals(commandContents.get(0))) {
            LogUtil.e("be:スクラッチを起動:");
            transScratch(new HashMap<>());
        }

        // サービス経由の場合はプッシュボックスに遷移しない
        if (directLauncherSetting.getBoolean("enable_pushbox") && COMMAND_TRANS_PUSHBOX.equals(commandContents.get(0)) && !(fromServiceIntent)) {
            // A service-started call is the only case in which a matching pushbox command is
            // skipped.
            LogUtil.e("be:プッシュボックスを起動:");
            transPushBox(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_eventlist") && COMMAND_TRANS_EVENTLIST.equals(commandContents.get(0))) {
            LogUtil.e("be:イベントリストを起動:");
            transEventList(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_calendar") && COMMAND_TRANS_CALENDAR.equals(commandContents.get(0))) {
            LogUtil.e("be:ゴミカレンダーを起動:");
            transCalendar(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_shop_search") && COMMAND_TRANS_SHOP_SEARCH.equals(commandContents.get(0))) {
            transMap(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_shop_list") && COMMAND_TRANS_SHOP_LIST.equals(commandContents.get(0))) {
            transShopList(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_shop_favorite") && COMMAND_TRANS_SHOP_FAVORITE.equals(commandContents.get(0))) {
            transFavorite(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_gallery") && COMMAND_TRANS_GALLERY.equals(commandContents.get(0))) {
            transMenu(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_member_attribute") && COMMAND_TRANS_MEMBER_ATTRIBUTE.equals(commandContents.get(0))) {
            transMemberAttributeEditor(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_membership_card") && COMMAND_TRANS_MEMBERSHIP_CARD.equals(commandContents.get(0))) {
            transMembershipCard(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_multipurpose1") && COMMAND_TRANS_MULTIPURPOSE_1.equals(commandContents.get(0))) {
            transMultipurpose1(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_multipurpose2") && COMMAND_TRANS_MULTIPURPOSE_2.equals(commandContents.get(0))) {
            transMultipurpose2(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_multipurpose3") && COMMAND_TRANS_MULTIPURPOSE_3.equals(commandContents.get(0))) {
            transMultipurpose3(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_multipurpose4") && COMMAND_TRANS_MULTIPURPOSE_4.equals(commandContents.get(0))) {
            transMultipurpose4(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_multipurpose5") && COMMAND_TRANS_MULTIPURPOSE_5.equals(commandContents.get(0))) {
            transMultipurpose5(new HashMap<>());
        }

        // With no argument the id is null, and transShopDetail returns at its empty-id check.
        if (directLauncherSetting.getBoolean("enable_shop_detail") && COMMAND_TRANS_SHOP_DETAIL.equals(commandContents.get(0))) {
            HashMap<String, String> param = new HashMap<>();
            param.put(PARAM_KEY_SHOP_ID, commandContents.get(1));
            transShopDetail(param);
        }

        if (directLauncherSetting.getBoolean("enable_stampcard") && COMMAND_TRANS_STAMP_CARD.equals(commandContents.get(0))) {
            transStampCard(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_stamprally") && COMMAND_TRANS_STAMP_RALLY.equals(commandContents.get(0))) {
            transStampRally(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_checkin") && COMMAND_TRANS_CHECKIN.equals(commandContents.get(0))) {
            checkIn(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_pointcard") && COMMAND_TRANS_POINTCARD.equals(commandContents.get(0))) {
            transPointCard(new HashMap<>());
        }

        if (directLauncherSetting.getBoolean("enable_recipt_ocr") && COMMAND_TRANS_RECEIPT_OCR.equals(commandContents.get(0))) {
            transOCR(new HashMap<>());
        }

        // Only URL-scheme callers can use the web command; the second segment goes to the browser
        // as the redirect parameter, not as the URL.
        if (fromURLScheme && COMMAND_TRANS_WEB.equals(commandContents.get(0))) {
            transWebFromURLScheme(commandContents.get(1));
        }

        // Every call that is not from a URL scheme also tries the whole original command as a
        // link, whatever matched above; a non-http command such as "news" does nothing there.
        if (!fromURLScheme) {
            transWebFromGcmCommand(commandStr);
        }
    }

    /**
     * The URL slot is null and the given string is passed as the redirect parameter; the page
     * opens in the in-app browser with an empty title, the back button on and no ids appended.
     */
    private void transWebFromURLScheme(String urlString) {
        boolean visibleLeftButton = true;

        // 内部ブラウザの設定
        InternalWebBrowserSetting internalWebBrowserSetting = new InternalWebBrowserSetting.Builder()
                .setTitle("")
                .setUpButtonEnable(visibleLeftButton)
                .setAppendCID(false)
                .setAppendImanaraID(false)
                .setWindowID(null)
                .create();

        CoreUtil.startWebBrowser(mMAActivity, null, urlString, true, internalWebBrowserSetting);
    }

    private void transWebFromGcmCommand(String urlString) {
        Pattern pattern = Pattern.compile("^http");
        Matcher matcher = pattern.matcher(urlString);

        if (matcher.find()) {
            Uri uri = Uri.parse(Util.appendManageCodeToUrl(urlString));
            Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
            mMAActivity.startActivity(webIntent);
        }
    }
    //endregion


    public void changeTelephoneNumber(HashMap<String, String> param) {
        // The phone number input screen stacks above the caller.
        initTransIntent(param, InputPhoneNumberActivity.class, false);
    }

    /**
     * ・推し鉄画面の遷移
     *
     * @param param
     */
    public void transLinePushSetting(HashMap<String, String> param) {
        // 推し鉄設定画面へ遷移する
        initTransIntent(param, PushSettingActivity.class, false);
    }

    /**
     * お気に入りの路線、駅の路線選択画面へ遷移
     *
     * @param param
     */
    public void transRailwayContentsList(HashMap<String, String> param) {
        // Opens the favourite line and station selection screen without clearing the stack.
        initTransIntent(param, FavoriteListActivity.class, false);

    }

    /**
     * Resolves a configurable button from its id and routes by type: web opens a browser, app
     * feeds its scheme string into gcmCommandTranslate, inner calls one of this class's actions. A
     * missing id, an unknown button or an empty type returns silently.
     */
    public void transButtonLink(HashMap<String, String> param) {
        String id = param.get("id");

        if (TextUtils.isEmpty(id)) {
            return;
        }

        // buttonID からボタンデータを検索
        EditModel editModel = retrieveButtonById(id);

        if (editModel == null) {
            return;
        }
        String transType = editModel.getType();

        if (TextUtils.isEmpty(transType)) {
            return;
        }

        switch (transType) {

            // Web画面遷移
            case "web":
                // Hands the button's browser kind, URL and title to transButtonWeb, which returns
                // if the URL is empty.
                transButtonWeb(editModel.getBrowser(), editModel.getTarget_url(), editModel.getTitle());
                break;

            // アプリ起動
            case "app":
                // Androidの起動インテント用の文字列を取得
                String intentStr = editModel.getAnd_scheme();
                // With both flags false the string is handled like a push command: a matching
                // command runs if enabled, and a string starting with http is also opened as a
                // link.
                gcmCommandTranslate(intentStr, false, false);
                break;

            // アプリ内画面遷移
            case "inner":
                // 画面遷移情報を取得
                String screenId = editModel.getScreen_id();

                // Each screen id is the name of the action it calls, always with an empty map; an
                // unknown id is logged.
                switch (screenId) {

                    case "transRankDetail":
                        transRankDetail(new HashMap<>());
                        break;

                    // リピート回数画面へ移行
                    case "transRepeatMile":
                        transRepeatMile(new HashMap<>());
                        break;

                    // 推し鉄設定画面
                    case "transLinePushSetting":
                        transLinePushSetting(new HashMap<>());
                        break;

                    case "transChargePointApp":
                        transChargePointApp(new HashMap<>());
                        break;

                    case "transStampRally":
                        transStampRally(new HashMap<>());
                        break;

                    case "transStampCard":
                        transStampCard(new HashMap<>());
                        break;

                    case "transChargePointTOBU":
                        transChargePointTOBU(new HashMap<>());
                        break;

                    case "transGame":
                        transGame(new HashMap<>());
                        break;

                    case "transTobuCardApp":
                        transTobuCardApp(new HashMap<>());
                        break;

                    case "transMap":
                        transMap(new HashMap<>());
                        break;

                    case "transChargePointPASMO":
                        transChargePointPASMO(new HashMap<>());
                        break;

                    case "transCollectionCard":
                        transCollectionCard(new HashMap<>());
                        break;

                    case "transMyStationSetting":
                        transMyStationSetting(new HashMap<>());
                        break;

                    default:
                        LogUtil.e("不適切なscreen_idです。[" + screenId + "]");
                        break;

                }
                break;

            default:
                // An unknown type is logged and nothing opens.
                LogUtil.e("不適切なtrans_typeです。[" + transType + "]");
                break;

        }
    }

    /**
     * An empty URL returns. "inner" uses the in-app browser with title and back button,
     * "trainposition" the train-position browser, "stations" the timetable screen with url and
     * title extras; any other value, including null, opens the external browser.
     */
    private void transButtonWeb(String browseType, String urlString, String title) {
        if (TextUtils.isEmpty(urlString)) {
            return;
        }

        // 内部ブラウザの場合
        if ("inner".equals(browseType)) {
            // 内部ブラウザの設定
            InternalWebBrowserSetting internalWebBrowserSetting = new InternalWebBrowserSetting.Builder()
                    .setTitle(title)
                    .setUpButtonEnable(true)
                    .setAppendCID(false)
                    .setAppendImanaraID(false)
                    .setWindowID(null)
                    .create();
            // Unlike transWebContents, this path opens the URL as given, with no manage code
            // appended.
            CoreUtil.startWebBrowser(mMAActivity, urlString, null, true, internalWebBrowserSetting);
        }
        // 列車走行位置の場合
        else if ("trainposition".equals(browseType)) {
            transTrainPostionWeb(title, urlString);
        }
        // マイ駅情報へ移動
        else if ("stations".equals(browseType)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("url", urlString);
            param.put("title", title);
            transMyStation(param);
        }
        // 外部ブラウザの場合
        else {
            CoreUtil.startWebBrowser(mMAActivity, urlString, null, false, null);
        }
    }

    /**
     * Like the plain in-app page, but the train position flag is set on the settings after they
     * are built and before the browser starts.
     */
    public void transTrainPostionWeb(String title, String trainPositionUrl) {
        // 内部ブラウザの設定
        InternalWebBrowserSetting internalWebBrowserSetting = new InternalWebBrowserSetting.Builder()
                .setTitle(title)
                .setUpButtonEnable(true)
                .setAppendCID(false)
                .setAppendImanaraID(false)
                .setWindowID(null)
                .create();

        // 列車走行位置のフラグを立てる
        internalWebBrowserSetting.setTrainPositionFlg(true);

        // 指定されたURLを開く。
        CoreUtil.startWebBrowser(mMAActivity, trainPositionUrl, null, true, internalWebBrowserSetting);
    }

    /**
     * In-app page titled from a string resource, with the back button on and no ids appended.
     */
    public void transBusInfoWeb(String busUrl) {
        // 内部ブラウザの設定
        InternalWebBrowserSetting internalWebBrowserSetting = new InternalWebBrowserSetting.Builder()
                .setTitle(mMAActivity.getString(R.string.custom_bus_info))
                .setUpButtonEnable(true)
                .setAppendCID(false)
                .setAppendImanaraID(false)
                .setWindowID(null)
                .create();

        // 指定されたURLを開く。
        CoreUtil.startWebBrowser(mMAActivity, busUrl, null, true, internalWebBrowserSetting);
    }

    /**
     * Same settings as the bus page, but with its own title resource.
     */
    public void transDisasterEvacuationInfoWeb(String disasterEvacUrl) {
        // 内部ブラウザの設定
        InternalWebBrowserSetting internalWebBrowserSetting = new InternalWebBrowserSetting.Builder()
                .setTitle(mMAActivity.getString(R.string.custom_disaster_evacuation_info))
                .setUpButtonEnable(true)
                .setAppendCID(false)
                .setAppendImanaraID(false)
                .setWindowID(null)
                .create();

        // 指定されたURLを開く。
        CoreUtil.startWebBrowser(mMAActivity, disasterEvacUrl, null, true, internalWebBrowserSetting);
    }

    private EditModel retrieveButtonById(String id) {
        // The id is parsed as an int, so "07" matches a button whose id is 7 and a non-numeric id
        // throws NumberFormatException to the caller. The favourite cache is searched before the
        // other cache, so a button in both returns its favourite copy.
        int intId = Integer.parseInt(id);

        // お気に入り設定中ボタン、未設定ボタンの順にボタンを探す
        List<EditModel> editModelListForFavoriteStored = SharedPreferencesUtil.loadCacheByEntity("feature_icons_result_favorite", new TypeToken<List<EditModel>>() {
        });
        for (EditModel editModel : editModelListForFavoriteStored) {
            if (intId == editModel.getId().intValue()) {
                return editModel;
            }
        }

        List<EditModel> editModelListForFavoriteUnStored = SharedPreferencesUtil.loadCacheByEntity("feature_icons_result_other", new TypeToken<List<EditModel>>() {
        });
        for (EditModel editModel : editModelListForFavoriteUnStored) {
            if (intId == editModel.getId().intValue()) {
                return editModel;
            }
        }

        // No button in either cache has this id.
        return null;
    }

    /**
     * A null URL returns at once.
     */
    public void startOtherAppliFromTrainPosition(String title, String trainPositionUrl) {
        if (trainPositionUrl == null) {
            return;
        }

        String pkgId = null;
        // URLの中からパッケージ名をさがす。
        String[] splitUrl = trainPositionUrl.split("\\?");
        // Takes the part after the first '?' and the first '&'-separated parameter that starts
        // with "id="; e.g. "x?a=1&id=pkg.name&b=2" gives "pkg.name".
        if (splitUrl.length >= 2) {
            String[] splitParam = splitUrl[1].split("\\&");
            for (int i = 0; i < splitParam.length; i++) {
                if (splitParam[i].startsWith("id=")) {
                    pkgId = splitParam[i].substring(3);
                    break;
                }
            }
        }

        // With no query or no id parameter, nothing is launched.
        if (pkgId == null) {
            return;
        }

        // Passes the extracted package id, the title and the full URL to the URL-scheme launcher.
        CoreUtil.startOtherAppliWithUrlScheme(mMAActivity, pkgId, title, trainPositionUrl);
    }

    public void startPasmoAppli() {
        HashMap<String, String> param = new HashMap<>();
        // Fills the store URL and package name from string resources, leaves out the class name,
        // and reuses startOtherAppli.
        param.put(Logic.PARAM_OTHER_APP_URL, mMAActivity.getString(R.string.start_pasmo_app_store_url));
        param.put(Logic.PARAM_OTHER_APP_PACKAGE_NAME, mMAActivity.getString(R.string.start_pasmo_app_package_name));
        startOtherAppli(param);
    }

    /**
     * ランクAPI通信処理実行
     *
     * @param param
     */
    public void getApiRank(HashMap<String, String> param) {
        // Only the top screen runs these API refreshes; on any other host the call does nothing
        // and the map is not read.
        if (mMAActivity instanceof TopActivity) {
            ((TopActivity) mMAActivity).execApiRank();
        }
    }

    /**
     * バーコードAPI通信処理実行
     *
     * @param param
     */
    public void getApiBarcord(HashMap<String, String> param) {
        // Runs the top screen's barcode API call.
        if (mMAActivity instanceof TopActivity) {
            ((TopActivity) mMAActivity).execApiBarcode();
        }
    }

    /**
     * ポイントAPI通信処理実行
     *
     * @param param
     */
    public void getApiPoint(HashMap<String, String> param) {
        // Runs the top screen's point API call.
        if (mMAActivity instanceof TopActivity) {
            ((TopActivity) mMAActivity).execApiPoint();
        }
    }

    /**
     * トブポマイルAPI通信処理実行
     *
     * @param param
     */
    public void getApiTobupomile(HashMap<String, String> param) {
        // Runs the top screen's miles API call.
        if (mMAActivity instanceof TopActivity) {
            ((TopActivity) mMAActivity).execApiTobupomile();
        }
    }

    /**
     * MA API通信処理実行
     *
     * @param param
     */
    public void getApiMa(HashMap<String, String> param) {
        // Runs the top screen's MA API call.
        if (mMAActivity instanceof TopActivity) {
            ((TopActivity) mMAActivity).execApiMa();
        }
    }
}
