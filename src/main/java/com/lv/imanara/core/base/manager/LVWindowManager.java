/*
 * Maps an activity class to a short window ID string for the screen being shown. A static
 * initializer fills one private HashMap from Class to ID through addClass. addClass rejects a
 * class entered twice but lets several classes share one ID. After class initialization the map is
 * only read, by getWindowId, which returns the registered ID or DEFAULT when the class has no
 * entry. All members are static, and the private constructor keeps the class from being
 * instantiated.
 */
package com.lv.imanara.core.base.manager;

import com.lv.imanara.module.basic.IntroductionActivity;
import com.lv.imanara.module.basic.Multipurpose1Activity;
import com.lv.imanara.module.basic.Multipurpose2Activity;
import com.lv.imanara.module.basic.Multipurpose3Activity;
import com.lv.imanara.module.basic.Multipurpose4Activity;
import com.lv.imanara.module.basic.Multipurpose5Activity;
import com.lv.imanara.module.basic.OpeningActivity;
import com.lv.imanara.module.basic.SettingActivity;
import com.lv.imanara.module.basic.TopActivity;
import com.lv.imanara.module.benefits.BenefitsDetailActivity;
import com.lv.imanara.module.benefits.BenefitsListActivity;
import com.lv.imanara.module.benefits.PickUpBenefitsListActivity;
import com.lv.imanara.module.coupon.shop.CouponMainActivity;
import com.lv.imanara.module.coupon.shop.FavoriteShopListActivity;
import com.lv.imanara.module.coupon.shop.MyCouponActivity;
import com.lv.imanara.module.coupon.shop.ShopCouponHtmlActivity;
import com.lv.imanara.module.coupon.shop.ShopDetailHtmlActivity;
import com.lv.imanara.module.coupon.shop.ShopListActivity;
import com.lv.imanara.module.coupon.shop.ShopMapActivity;
import com.lv.imanara.module.coupon.shop.ShopSearchKeywordInputActivity;
import com.lv.imanara.module.coupon.shop.ShopSearchMunicipalityInputActivity;
import com.lv.imanara.module.coupon.shop.ShopSearchPrefectureInputActivity;
import com.lv.imanara.module.eventlist.CalendarActivity;
import com.lv.imanara.module.eventlist.EventListActivity;
import com.lv.imanara.module.gallery.GalleryDetailActivity;
import com.lv.imanara.module.gallery.GalleryListActivity;
import com.lv.imanara.module.member.MemberAttributeEditorActivity;
import com.lv.imanara.module.member.MembershipCardActivity;
import com.lv.imanara.module.news.NewsActivity;
import com.lv.imanara.module.news.NewsDetailActivity;
import com.lv.imanara.module.point.PointCardActivity;
import com.lv.imanara.module.pushbox.PushBoxActivity;
import com.lv.imanara.module.reciptocr.OCRCameraActivity;
import com.lv.imanara.module.stamp.StampCardActivity;
import com.lv.imanara.module.stamp.StampRallyActivity;

import java.util.HashMap;
import java.util.Map;

import jp.co.galrezo.ui.FamilyRelationRegisterActivity;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.ui.game.RPSGameActivity;

/**
 * 表示中の画面クラスをウィンドウIDへ落とし込む
 */
public class LVWindowManager {
    /** サービスURLへの遷移 */
    public static final String WINDOW_ID_WEB_SERVICE = "WEB_SERVICE";
    /**
     * The tab codes and WINDOW_ID_WEB_SERVICE are public so other code can use them, but none of
     * them is put into the class map, so getWindowId never returns any of them.
     */
    public static final String WEB_SERVICE_TAB1 = "WT01";
    public static final String WEB_SERVICE_TAB2 = "WT02";
    public static final String WEB_SERVICE_TAB3 = "WT03";
    public static final String WEB_SERVICE_TAB4 = "WT04";
    public static final String WEB_SERVICE_TAB5 = "WT05";


    /** 未定義 */
    private static final String WINDOW_ID_DEFAULT = "DEFAULT";

    /** 共通 */
    private static final String WINDOW_ID_B01 = "B01";
    private static final String WINDOW_ID_B02 = "B02";
    private static final String WINDOW_ID_B03 = "B03";

    /** クーポン画面 */
    private static final String WINDOW_ID_CS01 = "CS01";
    /**
     * CS01 to CS08 go to the shop coupon, search input, detail, map and list screens registered
     * below, and CM01 goes to MyCouponActivity.
     */
    private static final String WINDOW_ID_CS02 = "CS02";
    private static final String WINDOW_ID_CS03 = "CS03";
    private static final String WINDOW_ID_CS04 = "CS04";
    private static final String WINDOW_ID_CS05 = "CS05";
    private static final String WINDOW_ID_CS06 = "CS06";
    private static final String WINDOW_ID_CS07 = "CS07";
    private static final String WINDOW_ID_CS08 = "CS08";
    private static final String WINDOW_ID_CM01 = "CM01";

    /** 共通クーポン */
    private static final String WINDOW_ID_CC01 = "CC01";

    /** お気に入り */
    private static final String WINDOW_ID_CF01 = "CF01";

    /** ギャラリー */
    private static final String WINDOW_ID_M01 = "M01";
    private static final String WINDOW_ID_M02 = "M02";

    /** 多目的 */
    private static final String WINDOW_ID_MP01 = "MP01";
    /**
     * Each of the five basic multipurpose screens has its own MP ID, and two of these IDs are
     * shared again by jp.co.galrezo screens further down.
     */
    private static final String WINDOW_ID_MP02 = "MP02";
    private static final String WINDOW_ID_MP03 = "MP03";
    private static final String WINDOW_ID_MP04 = "MP04";
    private static final String WINDOW_ID_MP05 = "MP05";

    /** お知らせ */
    private static final String WINDOW_ID_I01 = "I01";
    private static final String WINDOW_ID_I02 = "I02";

    /** 会員 */
    private static final String WINDOW_ID_MA01 = "MA01";

    /** 特典 */
    private static final String WINDOW_ID_BF01 = "BF01";
    private static final String WINDOW_ID_BF02 = "BF02";
    private static final String WINDOW_ID_BF03 = "BF03";
    private static final String WINDOW_ID_MC01 = "MC01";

    /** このアプリについて */
    private static final String WINDOW_ID_IT01 = "IT01";

    /** プッシュボックス */
    private static final String WINDOW_ID_PB01 = "PB01";

    /** イベント */
    private static final String WINDOW_ID_EV01 = "EV01";

    /** ショップカレンダー */
    private static final String WINDOW_ID_GB01 = "GB01";

    /** スタンプカード */
    private static final String WINDOW_ID_ST01 = "ST01";
    private static final String WINDOW_ID_ST02 = "ST02";

    /** ポイントカード */
    private static final String WINDOW_ID_PT01 = "PT01";

    /** OCR */
    private static final String WINDOW_ID_OC01 = "OC01";


    /**
     * In this class the TB IDs are used only by the jp.co.galrezo screens registered below.
     */
    private static final String WINDOW_ID_TB01 = "TB01";
    /**
     * TB01 to TB08 each belong to exactly one class in the static block, unlike B02, MP01 and
     * MP03, which several classes share.
     */
    private static final String WINDOW_ID_TB02 = "TB02";
    private static final String WINDOW_ID_TB03 = "TB03";
    private static final String WINDOW_ID_TB04 = "TB04";
    private static final String WINDOW_ID_TB05 = "TB05";
    private static final String WINDOW_ID_TB06 = "TB06";
    private static final String WINDOW_ID_TB07 = "TB07";
    private static final String WINDOW_ID_TB08 = "TB08";

    /** ウィンドウID群 */
    private static final Map<Class<?>, String> windowClassMap = new HashMap<>();

    static {
        // This block must stay after the windowClassMap declaration, because static initializers
        // run in source order and addClass would hit a null map otherwise. If addClass throws
        // here, the first use of LVWindowManager fails with ExceptionInInitializerError, and later
        // uses fail with NoClassDefFoundError.
        addClass(OpeningActivity.class, WINDOW_ID_B01);
        addClass(TopActivity.class, WINDOW_ID_B02);
        // HomeActivity shares B02 with TopActivity. This is allowed because only duplicate classes
        // are rejected, so the same ID cannot be traced back to a single screen.
        addClass(HomeActivity.class, WINDOW_ID_B02);
        addClass(SettingActivity.class, WINDOW_ID_B03);

        addClass(CouponMainActivity.class, WINDOW_ID_CS01);
        addClass(ShopSearchKeywordInputActivity.class, WINDOW_ID_CS02);
        addClass(ShopDetailHtmlActivity.class, WINDOW_ID_CS03);
        addClass(ShopCouponHtmlActivity.class, WINDOW_ID_CS04);
        addClass(ShopMapActivity.class, WINDOW_ID_CS05);
        addClass(ShopListActivity.class, WINDOW_ID_CS06);
        addClass(ShopSearchPrefectureInputActivity.class, WINDOW_ID_CS07);
        addClass(ShopSearchMunicipalityInputActivity.class, WINDOW_ID_CS08);
        addClass(MyCouponActivity.class, WINDOW_ID_CM01);

        addClass(FavoriteShopListActivity.class, WINDOW_ID_CF01);

        addClass(GalleryListActivity.class, WINDOW_ID_M01);
        addClass(GalleryDetailActivity.class, WINDOW_ID_M02);

        // Multipurpose1Activity to Multipurpose5Activity map in order to MP01 to MP05.
        addClass(Multipurpose1Activity.class, WINDOW_ID_MP01);
        addClass(Multipurpose2Activity.class, WINDOW_ID_MP02);
        addClass(Multipurpose3Activity.class, WINDOW_ID_MP03);
        addClass(Multipurpose4Activity.class, WINDOW_ID_MP04);
        addClass(Multipurpose5Activity.class, WINDOW_ID_MP05);

        addClass(NewsActivity.class, WINDOW_ID_I01);
        addClass(NewsDetailActivity.class, WINDOW_ID_I02);

        addClass(MemberAttributeEditorActivity.class, WINDOW_ID_MA01);

        addClass(BenefitsListActivity.class, WINDOW_ID_BF01);
        addClass(BenefitsDetailActivity.class, WINDOW_ID_BF02);
        addClass(PickUpBenefitsListActivity.class, WINDOW_ID_BF03);
        addClass(MembershipCardActivity.class, WINDOW_ID_MC01);

        addClass(IntroductionActivity.class, WINDOW_ID_IT01);

        addClass(PushBoxActivity.class, WINDOW_ID_PB01);

        addClass(EventListActivity.class, WINDOW_ID_EV01);

        addClass(CalendarActivity.class, WINDOW_ID_GB01);

        addClass(StampCardActivity.class, WINDOW_ID_ST01);

        addClass(StampRallyActivity.class, WINDOW_ID_ST02);

        addClass(PointCardActivity.class, WINDOW_ID_PT01);

        // OCRCameraActivity is the only class registered under OC01.
        addClass(OCRCameraActivity.class, WINDOW_ID_OC01);


        // Each of these jp.co.galrezo screens has its own TB ID, while the ones after it reuse
        // existing IDs.
        addClass(jp.co.galrezo.collection.ui.CollectionCardActivity.class, WINDOW_ID_TB01);
        addClass(jp.co.galrezo.ui.LoginActivity.class, WINDOW_ID_TB02);
        addClass(jp.co.galrezo.ui.LogoutActivity.class, WINDOW_ID_TB03);

        // jp.co.galrezo.ui.TopActivity is a different Class object from the imported basic
        // TopActivity, so the duplicate check passes, and both return "B02". The same applies to
        // the two Multipurpose classes after it.
        addClass(jp.co.galrezo.ui.TopActivity.class, WINDOW_ID_B02);
        addClass(jp.co.galrezo.ui.Multipurpose1Activity.class, WINDOW_ID_MP01);
        addClass(jp.co.galrezo.ui.Multipurpose3Activity.class, WINDOW_ID_MP03);

        addClass(jp.co.galrezo.ui.PointHistoryActivity.class, WINDOW_ID_TB04);
        addClass(jp.co.galrezo.ui.MilesChargeActivity.class, WINDOW_ID_TB05);
        addClass(jp.co.galrezo.ui.member.MemberInfoActivity.class, WINDOW_ID_TB06);

        // CommonCouponActivity is the only class mapped to CC01, even though the CC01 constant is
        // declared with the coupon IDs near the top.
        addClass(jp.co.galrezo.filter.coupon.CommonCouponActivity.class, WINDOW_ID_CC01);

        // RPSGameActivity and FamilyRelationRegisterActivity are imported by simple name, and they
        // take the last two TB IDs.
        addClass(RPSGameActivity.class, WINDOW_ID_TB07);
        addClass(FamilyRelationRegisterActivity.class, WINDOW_ID_TB08);

    }

    /**
     * クラス追加
     * @param cls クラス
     * @param windowId ID
     */
    private static void addClass(Class<?> cls, String windowId) {
        // The check is on the class key, not on the ID. Registering the same class twice throws
        // even if the ID is the same both times, so a repeated line in the static block stops
        // class initialization.
        if (windowClassMap.containsKey(cls)) {
            throw new IllegalArgumentException(cls.getName() + "は重複しています");
        }
        // The map is only written here, and addClass is only called from the static block, so the
        // entries are fixed once the class is initialized.
        windowClassMap.put(cls, windowId);
    }

    /**
     * Private so no instance is made; all state lives in the static map.
     */
    private LVWindowManager() {
    }

    /**
     * クラスに対応するウィンドウIDを取得する（未登録の場合はDEFAULT）
     * @param cls クラス
     * @return ウィンドウID
     */
    public static String getWindowId(Class<?> cls) {
        // The lookup uses the exact Class object, so a subclass of a registered activity is not
        // found and gets DEFAULT unless it is registered itself. A null argument is a valid
        // HashMap key with no entry, so it also ends up as DEFAULT.
        String apiId = windowClassMap.get(cls);
        // For example, ShopMapActivity.class gives "CS05" and HomeActivity.class gives "B02",
        // while an unregistered activity gets null from the map and "DEFAULT" from this branch.
        if (apiId == null) {
            return WINDOW_ID_DEFAULT;
        }
        return apiId;
    }
}
