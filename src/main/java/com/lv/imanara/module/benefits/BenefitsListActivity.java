/*
 * Hosts the benefits list as a tabbed ViewPager with two fixed tabs, an all-benefits campaign tab
 * and a shop-benefits tab, whose pages come from BenefitViewPagerAdapter. Fragments call back here
 * to open a detail, jump to the map or reload. The filter flow delivers fetched categories through
 * onSuccess, which opens a bottom sheet, and selected categories through onFiltered, which swaps
 * in a new adapter. The pager adapter's state and the current page survive recreation through the
 * saved-instance bundle. On resume the latest release date is recorded as seen and the
 * new-benefits flag is cleared.
 */
package com.lv.imanara.module.benefits;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.locationvalue.ma2.analytics.NautilusAnalytics;
import com.locationvalue.ma2.analytics.NautilusBasicAnalyticsEvent;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.galrezo.filter.FilterCategory;
import jp.co.galrezo.filter.ModalBottomSheetFragment;
import jp.co.galrezo.filter.OnCategorySelectedListener;
import jp.co.galrezo.filter.OnFetchFilterCategoryListener;
import jp.co.galrezo.filter.benefit.BenefitViewPagerAdapter;
import jp.co.galrezo.filter.benefit.FilterBenefitCategoryRepository;
import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.util.SFMCUtil;
import jp.co.galrezo.util.UtilKt;

public class BenefitsListActivity extends MAActivity
        implements BenefitsListFragment.OnListFragmentInteractionListener,
        OnFetchFilterCategoryListener, OnCategorySelectedListener {

    /**
     * Bundle keys for the pager adapter's saved state and for the selected page index.
     */
    private static final String INSTANCESTATE_BENEFITS_LIST_SECTIONS_PAGER_ADAPTER = "INSTANCESTATE_BENEFITS_LIST_SECTIONS_PAGER_ADAPTER";
    private static final String INSTANCESTATE_KEY_VIEWPAGER_CURRENT = "INSTANCESTATE_KEY_VIEWPAGER_CURRENT";

    private static final String SCREEN_NAME = "汎用コンテンツ一覧";

    /**
     * Page index to reopen. It is filled from the saved bundle in onCreateCalled and updated on
     * every pause.
     */
    private int viewPagerCurrent = 0;
    private ViewPager mViewPager;

    private BenefitViewPagerAdapter pagerAdapter;

    /**
     * Categories last fetched for the filter sheet; passed to the first adapter built in
     * onCreateCalled.
     */
    public ArrayList<FilterCategory> filterCategories;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {

        setContentView(R.layout.benefitslist_activity);

        addTabBar();
        setToolbarTitleTextColor();
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        String navbarTitle = getStr("benefits_list_title");

        // A configured "benefits_list_title" string wins. A null or empty one falls back to the
        // intent's "navbarTitle" extra.
        if (navbarTitle == null || navbarTitle.length() <= 0) {
            navbarTitle = this.getIntent().getStringExtra("navbarTitle");
        }
        toolbar.setTitle(navbarTitle);
        // With simple benefits the tab strip is hidden. Otherwise the toolbar gets scroll flags so
        // it responds to scrolling of the list.
        if (ModuleSettingManager.getInstance().getModuleSetting("benefitslist").getBoolean("use_simple_benefits")) {
            TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setVisibility(View.GONE);
        } else {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            layoutParams.setScrollFlags(5);
        }
        setSupportActionBar(toolbar);

        pagerAdapter = new BenefitViewPagerAdapter(getSupportFragmentManager(), createBenefitCustomTabs(), filterCategories);

        mViewPager = findViewById(R.id.container);
        mViewPager.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        mViewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);

        tabLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_BACKGROUND));

        tabLayout.setTabTextColors(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT_SUB), CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT));

        tabLayout.setSelectedTabIndicatorColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT));

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // TabLayout builds its tabs from the adapter's page titles, so the adapter must already be
        // set on the pager, as done above.
        tabLayout.setupWithViewPager(mViewPager);

        if (savedInstanceState != null) {
            LogUtil.d("BenefitsListActivity onCreateCalled savedInstanceState not null");

            // Hands the adapter the state it wrote in onSaveInstanceState and reads back the page
            // index that was showing.
            pagerAdapter.restoreState(savedInstanceState.getParcelable(INSTANCESTATE_BENEFITS_LIST_SECTIONS_PAGER_ADAPTER), getClassLoader());
            viewPagerCurrent = savedInstanceState.getInt(INSTANCESTATE_KEY_VIEWPAGER_CURRENT);
        }
        // The list's view event carries no id, type or title, unlike the detail screen's event.
        SFMCUtil.INSTANCE.sendSfmcViewScreenEvent(this, "campaign_list", null, null, null);

        LogUtil.d("BenefitsListActivity onCreateCalled mViewPagerCurrent:" + mViewPager.getCurrentItem());
        // Without a saved bundle viewPagerCurrent is still 0, so the first tab opens.
        mViewPager.setCurrentItem(viewPagerCurrent);

        NautilusAnalytics.sendEvent(new NautilusBasicAnalyticsEvent.ShowContentsListAll());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogUtil.d("BenefitsListActivity onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onStart, so the adapter state and page applied in
        // onCreateCalled are applied a second time from the same bundle.
        pagerAdapter.restoreState(savedInstanceState.getParcelable(INSTANCESTATE_BENEFITS_LIST_SECTIONS_PAGER_ADAPTER), getClassLoader());
        mViewPager.setCurrentItem(savedInstanceState.getInt(INSTANCESTATE_KEY_VIEWPAGER_CURRENT));
    }

    @Override
    public void onSeeDetail(BenefitData data) {
        BenefitsUtil.seeDetail(this, data);
    }

    @Override
    public void onSearchShopAndAddToFavoriteButtonClick() {
        // Opens the map with an empty parameter map, in response to the fragments'
        // search-shop-and-favorite button.
        new Logic(this).transMap(new HashMap<>());
    }

    @Override
    public void onFetchAllButtonClick() {
        // Tells the pager its data changed, so it asks the adapter for its pages again.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendIfNeededCustomScreen(getApplicationContext(), SCREEN_NAME, "benefits_list");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page index is kept before the pending loads of both repositories are cancelled.
        viewPagerCurrent = mViewPager.getCurrentItem();
        BenefitRepositoryImpl.getInstance(this).cancel();
        FilterBenefitCategoryRepository.getInstance(this).cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTabBar();
        // Stores the newest release date among the loaded benefits, converted to a JST
        // yyyyMMddHHmmss string, as the last seen update. With the newly flag cleared,
        // refreshAllTabBarBadge then redraws the badges from these values.
        PreferencesManager.setLastAppBenefitsUpdateDate(
                MADateTimeUtil.convertToJSTyyyyMMddHHmmss(
                        BenefitRepositoryImpl.getInstance(this).getLatestBenefitReleaseDate()
                ));
        PreferencesManager.setNewlyBenefitsFlag(false);
        tabBarController.refreshAllTabBarBadge();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogUtil.d("BenefitsListActivity onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // These null checks skip a save that happens before onCreateCalled has created the pager
        // or the adapter.
        if (mViewPager != null) {
            outState.putInt(INSTANCESTATE_KEY_VIEWPAGER_CURRENT, mViewPager.getCurrentItem());
        }
        if (pagerAdapter != null) {
            outState.putParcelable(INSTANCESTATE_BENEFITS_LIST_SECTIONS_PAGER_ADAPTER, pagerAdapter.saveState());
        }
    }

    private List<BenefitCategory> createBenefitCustomTabs() {
        List<BenefitCategory> benefitCategories = new ArrayList<>(2);
        // Exactly two tabs are listed, campaign first and shop second, with order values 1 and 2.
        // The first tab's id comes from a string resource; the second tab's id is fixed.
        benefitCategories.add(new BenefitCategory(getString(R.string.benefit_category_id_campaign), "すべて", 1));
        benefitCategories.add(new BenefitCategory("CATEGORY_ID_SHOP_BENEFIT", UtilKt.getShopTabText(this), 2));
        return benefitCategories;
    }

    @Override
    public void onFiltered(List<FilterCategory> categories) {
        // A fresh adapter built with the selected categories replaces the one from onCreateCalled,
        // so later saves and restores use this one.
        pagerAdapter = new BenefitViewPagerAdapter(getSupportFragmentManager(), createBenefitCustomTabs(), categories);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onSuccess(ArrayList<FilterCategory> filterCategories) {
        // Kept on the activity and shown as the choices in a modal bottom sheet.
        this.filterCategories = filterCategories;
        ModalBottomSheetFragment.newInstance(filterCategories).showDialog(getSupportFragmentManager());
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtil.d("[OnFetchFilterCategoryListener] onError: " + throwable.getMessage());
        // Errors from the category fetch are logged, then passed to the shared API-failure handler
        // with this activity and null for the other two arguments.
        MaBaasApiUtil.checkApiFailure(null, this, null);
    }
}
