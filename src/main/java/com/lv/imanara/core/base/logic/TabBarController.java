/*
 * Builds and drives an activity's bottom tab bar. addTabBar creates one tab per configured
 * TabBarItemData, colors the bar, selects the activity's own tab and wires the tab taps and the
 * barcode button. Tab order from the settings starts at 1 while the navigation view counts from 0,
 * so every lookup subtracts one. Tapping the barcode icon runs two point API calls in a row, keeps
 * their results in qrCode and point, and shows them together in a dialog. The other public methods
 * act on the views found by addTabBar, so it must run first.
 */
package com.lv.imanara.core.base.logic;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.TabBarItemData;
import com.lv.imanara.module.coupon.common.CommonCouponUtils;
import com.lv.imanara.module.coupon.shop.CouponMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.galrezo.ResponseCode;
import jp.co.galrezo.api.PointInfinityApiImpl;
import jp.co.galrezo.api.entity.PointBalanceInquiryResponse;
import jp.co.galrezo.api.entity.QrMemberTokenResponse;
import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.ui.TopBarCodeDialog;
import jp.co.galrezo.util.LoginUtil;
import jp.co.galrezo.util.Util;

public class TabBarController {
    /**
     * The item's order is appended to this prefix to form a drawable name, so order 3 resolves the
     * drawable named "tab_bar_item_3".
     */
    private static final String TAB_BAR_ITEM_PREFIX = "tab_bar_item_";
    private final MAActivity mMAActivity;
    private AHBottomNavigation mBottomNavigation;
    private ConstraintLayout mLayoutBottomNavigation;
    private ImageView mTabBarcodeIv;

    /**
     * Filled by onReloadBarcode and onFetchPointInfo in that order and read when the barcode
     * dialog is built.
     */
    private String point;
    private String qrCode;

    public TabBarController(MAActivity mAActivity) {
        this.mMAActivity = mAActivity;
    }

    /**
     * Sends the item's analytics event, then calls the item's reflection method only when the item
     * belongs to a window other than the current one, so tapping the tab that is already shown
     * does not navigate. The call always carries PARAM_TAB_PUSH_FLAG set to "true".
     */
    public static void onTappedBottomNavigationItem(TabBarItemData data, MAActivity mMAActivity) {
        if (data == null) return;

        GoogleAnalyticsUtil.send(mMAActivity.getApplicationContext(), data.getGaEventName());

        // 現在表示されているWindowと異なるWindowが指定されている場合のみ、リフレクションを実行
        if (!data.getBaseWindowId().equals(mMAActivity.getWindowId())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("PARAM_TAB_PUSH_FLAG", "true");
            CoreUtil.CallFunction(data.getReflectionMethodName(), params, mMAActivity);
        }

    }

    public void addTabBar() {

        mLayoutBottomNavigation = mMAActivity.findViewById(R.id.layout_bottom_navigation);
        // Without this container the activity has no tab bar: the view fields stay null and no
        // listeners are set.
        if (mLayoutBottomNavigation == null) return;

        mBottomNavigation = mLayoutBottomNavigation.findViewById(R.id.ah_bottom_navigation);
        mTabBarcodeIv = mLayoutBottomNavigation.findViewById(R.id.iv_barcode);

        // Create items
        List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();
        for(TabBarItemData tabBarItemData : tabBarItemDataList) {
            // The icon is looked up by name from the item's order, and the next line sets the
            // configured title on the item.
            final AHBottomNavigationItem item  = new AHBottomNavigationItem(R.string.tab_1, CoreUtil.getDrawableIdByDrawableIdString(mMAActivity, TAB_BAR_ITEM_PREFIX + tabBarItemData.getOrder()), android.R.color.transparent);
            item.setTitle(tabBarItemData.getTitle());
            mBottomNavigation.addItem(item);
        }

        boolean isIncludedTabBar = mMAActivity.isIncludedInTabBar();
        int tabBarOrder = mMAActivity.getCurrentOrderOfTabBar();

        // クーポン呈示中はタブバー非表示
        if(!isIncludedTabBar || mMAActivity instanceof CouponMainActivity) {
            mBottomNavigation.hideBottomNavigation(false);
            mLayoutBottomNavigation.setVisibility(View.GONE);
        } else {
            mLayoutBottomNavigation.setVisibility(View.VISIBLE);

            LogUtil.d("TabBarController addTabBar:" + mMAActivity.getWindowId() + " setCurrentItem tabBarOrder:" + tabBarOrder);
            // An order of zero or less marks no tab. Order 2 selects index 1, both for the icon
            // drawables and for the navigation's current item.
            if(tabBarOrder > 0) {
                int iconNo = tabBarOrder - 1;
                this.updateTabBarIconSelected(iconNo);          // アイコンの選択状態の更新
                mBottomNavigation.setCurrentItem(iconNo, false);// 既に選択状態は変更されているのでリスナー出さない
            }
        }

        // Set background color
        mBottomNavigation.setDefaultBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_TABBAR_BACKGROUND_ANDROID));

        // Change colors
        mBottomNavigation.setAccentColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_TABBAR_ACTIVE_ANDROID));
        mBottomNavigation.setInactiveColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_TABBAR_NON_ACTIVE_ANDROID));

        // Tinting and titles are forced on; setFocus forces tint again before it changes the
        // selection.
        mBottomNavigation.setForceTint(true);
        mBottomNavigation.setForceTitlesDisplay(true);

        // Colored ripple
        mBottomNavigation.setColored(false);


        mBottomNavigation.setNotificationBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));

        // Set listeners
        mBottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            updateTabBarIconSelected(position);     // アイコンの選択状態の更新

            List<TabBarItemData> tabBarItemDataList1 = ModuleSettingManager.getInstance().getTabBarItemDataList();
            // The list is read again from settings at tap time; a position past its end does
            // nothing beyond the icon update.
            if(tabBarItemDataList1 == null) return;
            if(tabBarItemDataList1.size() > position) {

                TabBarItemData tabBarItemData = tabBarItemDataList1.get(position);
                // For the five windows WT01 to WT05, a configured browse_type other than "int"
                // moves the highlight back to the tab of the window currently shown. The tap is
                // still passed on for navigation below.
                if("WT01".equals(tabBarItemData.getBaseWindowId())) {
                    if(!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar1().getString("browse_type"))) {
                        repositionTabBarFocus(tabBarItemDataList1);

                    }
                } else if("WT02".equals(tabBarItemData.getBaseWindowId())) {
                    if(!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar2().getString("browse_type"))) {
                        repositionTabBarFocus(tabBarItemDataList1);
                    }
                } else if("WT03".equals(tabBarItemData.getBaseWindowId())) {
                    if(!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar3().getString("browse_type"))) {
                        repositionTabBarFocus(tabBarItemDataList1);
                    }
                } else if("WT04".equals(tabBarItemData.getBaseWindowId())) {
                    if(!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar4().getString("browse_type"))) {
                        repositionTabBarFocus(tabBarItemDataList1);
                    }
                } else if("WT05".equals(tabBarItemData.getBaseWindowId())) {
                    if(!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar5().getString("browse_type"))) {
                        repositionTabBarFocus(tabBarItemDataList1);
                    }
                }


                TabBarController.onTappedBottomNavigationItem(tabBarItemData, mMAActivity);
            }
        });

        mTabBarcodeIv.setOnClickListener(view -> {
            // A logged-out user is sent to login with empty parameters instead of a barcode being
            // fetched.
            if (LoginUtil.INSTANCE.isLogin()) {
                mMAActivity.showLoading();
                // Loading stays visible until a callback below hides it. The token is fetched
                // first, and the balance call starts only from onReloadBarcode.
                PointInfinityApiImpl.INSTANCE.fetchMemberBarcodeToken(mMAActivity, LoginUtil.INSTANCE.getMemberNo(), LoginUtil.INSTANCE.getSecret())
                    .subscribe(this::onReloadBarcode, this::onError);
            } else {
                Logic logic = new Logic(mMAActivity);
                logic.transLogin(new HashMap<>());
            }
        });
    }

    /**
     * Shared by both calls of the barcode chain, so a failure at either step hides loading and
     * shows the network error dialog.
     */
    private void onError(Throwable throwable) {
        mMAActivity.hideLoading();
        Util.INSTANCE.showNetworkErrorDialog(mMAActivity);
    }

    private void onReloadBarcode(QrMemberTokenResponse it) {
        // errorHandle returns true when the response carried an error it has already dealt with,
        // so the chain stops here and the balance is not fetched.
        if (ResponseCode.INSTANCE.errorHandle(mMAActivity, it.getStatus(), it.getDetailCd(), it.getErrorName())) {
            mMAActivity.hideLoading();
            return;
        }
        qrCode = it.getQrToken();
        PointInfinityApiImpl.INSTANCE.fetchPointBalance(mMAActivity, LoginUtil.INSTANCE.getMemberNo(), LoginUtil.INSTANCE.getSecret())
            .subscribe(this::onFetchPointInfo, this::onError);
    }

    private void onFetchPointInfo(PointBalanceInquiryResponse it) {

        if (ResponseCode.INSTANCE.errorHandle(mMAActivity, it.getStatus(), it.getDetailCd(), it.getErrorName())) {
            mMAActivity.hideLoading();
            return;
        }
        // Both fields are now set by this chain, so the dialog gets the token from the first call
        // and the balance from the second.
        point = it.getPointBalance();
        mMAActivity.hideLoading();

        boolean isHomeActivity = mMAActivity instanceof HomeActivity;

        TopBarCodeDialog.Companion.newInstance(qrCode, point, isHomeActivity)
                .show(mMAActivity.getSupportFragmentManager(), "TopBarCode");

        // Over HomeActivity, its barcode reload countdown timer is cancelled once the dialog is
        // shown.
        if (mMAActivity instanceof HomeActivity) {
            HomeActivity.Companion.getReloadBarcodeCountDownTimer().cancel();
        }
    }

    /**
     * Rebuilds every item with the active drawable at position and the normal drawable elsewhere,
     * then replaces all navigation items with the rebuilt list. Only indices 0, 1, 3 and 4 get new
     * drawables; index 2 and any index above 4 keep theirs. Position 1, for example, gives
     * tab_bar_item_2_active at index 1 and tab_bar_item_1, _4 and _5 at indices 0, 3 and 4.
     */
    private void updateTabBarIconSelected(int position) {
        List<AHBottomNavigationItem> items = new ArrayList<>();
        for(int i=0; i<mBottomNavigation.getItemsCount(); i++) {
            AHBottomNavigationItem item = mBottomNavigation.getItem(i);
            boolean isSelected = (i == position);

            switch (i) {
                case 0:
                    item.setDrawable(isSelected ? R.drawable.tab_bar_item_1_active : R.drawable.tab_bar_item_1);
                    break;
                case 1:
                    item.setDrawable(isSelected ? R.drawable.tab_bar_item_2_active : R.drawable.tab_bar_item_2);
                    break;
                case 3:
                    item.setDrawable(isSelected ? R.drawable.tab_bar_item_4_active : R.drawable.tab_bar_item_4);
                    break;
                case 4:
                    item.setDrawable(isSelected ? R.drawable.tab_bar_item_5_active : R.drawable.tab_bar_item_5);
                    break;
            }

            items.add(item);
        }

        mBottomNavigation.removeAllItems();
        mBottomNavigation.addItems(items);
    }

    /**
     * 透過型に戻ってきたら現在のタブバーに対してフォーカスを当てる
     */
    private void repositionTabBarFocus(List<TabBarItemData> tabBarItemDataList) {
        // The first item whose base window is the current window decides the focus; if no item
        // matches, the selection stays as it is.
        for(TabBarItemData tabBarItemData : tabBarItemDataList) {

            if(!mMAActivity.getWindowId().equals(tabBarItemData.getBaseWindowId())) continue;

            if(mBottomNavigation != null) {
                // Order counts from 1, so a window whose item has order 4 focuses index 3.
                mBottomNavigation.setCurrentItem(tabBarItemData.getOrder() - 1, false);
            }

            break;
        }
    }

    /**
     * Restores only the icon drawables of the activity's own tab; the navigation's current item is
     * not changed. It relies on addTabBar having found the navigation view.
     */
    public void resumeTabBar() {
        boolean isIncludedTabBar = mMAActivity.isIncludedInTabBar();
        int tabBarOrder = mMAActivity.getCurrentOrderOfTabBar();
        if(!isIncludedTabBar || tabBarOrder <= 0) return;
        int iconNo = tabBarOrder - 1;
        this.updateTabBarIconSelected(iconNo);          // アイコンの選択状態の更新
    }

    public void hideTabBar() {
        if(mLayoutBottomNavigation != null) mLayoutBottomNavigation.setVisibility(View.GONE);
    }


    /**
     * Badges are addressed by order minus one, so order 1 sets the notification on index 0.
     * hideBadge clears it by setting empty text.
     */
    private void showBadge(TabBarItemData tabBarItemData, String notificationMsg) {
        if(mBottomNavigation == null || tabBarItemData == null) return;
        mBottomNavigation.setNotification(notificationMsg, tabBarItemData.getOrder() - 1);
    }

    private void hideBadge(TabBarItemData tabBarItemData) {
        if(mBottomNavigation == null || tabBarItemData == null) return;
        mBottomNavigation.setNotification("", tabBarItemData.getOrder() - 1);
    }

    /**
     * Recomputes the badge of every configured tab from its badge type. Flag types show the
     * "label_batch_exist" literal, and count types show the number when it is above zero. A tab
     * with any other badge type keeps its current badge. Values are read from settings and
     * preferences on each call, so it can be run again whenever the data changes.
     */
    public void refreshAllTabBarBadge() {
        List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();

        for(TabBarItemData tabBarItemData : tabBarItemDataList) {

            // 使ってないクーポンタブの場合
            if("mycoupon".equals(tabBarItemData.getBadge())) {
                // ローカルDBに使ってないクーポンがあるかチェック
                if(User.getInstance().isDLCoupon() || CommonCouponUtils.existsUnusedCouponsInDB(mMAActivity)) {
                    // あればバッヂを表示する
                    showBadge(tabBarItemData, LiteralManager.getInstance().getStr("label_batch_exist"));
                } else {
                    hideBadge(tabBarItemData);
                }
            } else if("benefits".equals(tabBarItemData.getBadge())) {
                if(PreferencesManager.getNewlyBenefitsFlag()) {
                    showBadge(tabBarItemData, LiteralManager.getInstance().getStr("label_batch_exist"));
                } else {
                    hideBadge(tabBarItemData);
                }
            // コモンクーポンタブの場合
            } else if("common_coupon".equals(tabBarItemData.getBadge())) {
                if(PreferencesManager.isCommonCouponBach()) {
                    showBadge(tabBarItemData, LiteralManager.getInstance().getStr("label_batch_exist"));
                } else {
                    hideBadge(tabBarItemData);
                }

                // プッシュ履歴
            } else if("pushbox".equals(tabBarItemData.getBadge())) {
                if(PreferencesManager.getNewlyPushHistoryFlag()) {

                    showBadge(tabBarItemData, LiteralManager.getInstance().getStr("label_batch_exist"));
                } else {
                    hideBadge(tabBarItemData);
                }
            } else if("lastpos".equals(tabBarItemData.getBadge())) {
                // Count badges show the raw number, so a count of 7 shows "7", while zero or a
                // negative count hides the badge.
                int badgeNum = PreferencesManager.getLastPosBadgeNum();
                if(badgeNum > 0) {
                    showBadge(tabBarItemData, Integer.toString(badgeNum));
                } else {
                    hideBadge(tabBarItemData);
                }
            } else if("news".equals(tabBarItemData.getBadge())) {
                int badgeNum = PreferencesManager.getNewsBadgeNum();
                if(badgeNum > 0) {
                    showBadge(tabBarItemData, Integer.toString(badgeNum));
                } else {
                    hideBadge(tabBarItemData);
                }
            } else if("favorite".equals(tabBarItemData.getBadge())) {
                int badgeNum = PreferencesManager.getFavoriteCount();
                if(badgeNum > 0) {
                    showBadge(tabBarItemData, Integer.toString(badgeNum));
                } else {
                    hideBadge(tabBarItemData);
                }
            }
        }
    }

    /**
     * Moves the highlight to the item's tab without firing the tab listener; tabBarItemData must
     * be non-null.
     */
    public void setFocus(TabBarItemData tabBarItemData) {
        LogUtil.d("TabBarController setFocus: " + tabBarItemData);
        if(mBottomNavigation != null) {
            mBottomNavigation.setForceTint(true);
            mBottomNavigation.setCurrentItem(tabBarItemData.getOrder() - 1, false);

        }
    }
}
