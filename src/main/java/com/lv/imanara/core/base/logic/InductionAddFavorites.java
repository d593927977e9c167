/*
 * Invites a user with no favorite shops to add one, offering up to four nearby shops in a dialog,
 * and otherwise falls through to the activity's floating dialog. searchShops checks
 * shouldShowInductionAddFavoritesDialog, then needs both the favorite module and the shop coupon
 * search setting in use, then searches around the given location and passes the results to
 * showInductionAddFavoritesDialog. A shop tapped in the list reaches onSelected as an index into
 * mShopList; it is added as a favorite, the favorites are sent to the server, benefits are
 * refetched and a confirmation is shown. Showing the dialog turns the preference flag off, so it
 * is not offered again until the flag is set. cancel stops a pending search.
 */
package com.lv.imanara.core.base.logic;

import android.location.Location;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.LVLocation;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.databinding.RecyclerInductionAddFavoriteBinding;

public class InductionAddFavorites implements InductionAddFavoritesRecyclerAdapter.ShopSelectCallback {

    private static final String SHOW_FAVORITE_INDUCTION = "show_favorite_induction";
    /**
     * Passed as the result limit, so at most four shops are offered.
     */
    private static final int DISPLAY_SHOP_LIST_LIMIT = 4;
    private ShopSearchExecutor mInductionAddFavoritesShopSearchExecutor;
    private AlertDialog mAlertDialog;
    private final MAActivity mMAActivity;
    private List<Shop> mShopList;

    public InductionAddFavorites(MAActivity maActivity) {
        mMAActivity = maActivity;
    }

    public void searchShops(Location location) {
        if (shouldShowInductionAddFavoritesDialog()){
            ModuleSettingData module = ModuleSettingManager.getInstance().getModuleSetting("favorite");
            ModuleSettingData shopCouponSearchSettings = ModuleSettingManager.getInstance().getShopCouponSearchSetting();
            // When either setting is missing or unused, this returns without falling through to
            // the floating dialog.
            if (module == null || !module.getUse() || shopCouponSearchSettings == null || !shopCouponSearchSettings.getUse()) {
                return;
            }
            String latitude = String.valueOf(location.getLatitude());
            String longitude = String.valueOf(location.getLongitude());
            // The search radius comes from the default map span setting, in the unit the scaling
            // below turns into meters.
            double radius = ModuleSettingManager.getInstance().getShopCouponSearchSetting().getDouble("shop_search_map_default_span_longtitude");

            mInductionAddFavoritesShopSearchExecutor = new ShopSearchExecutor(mMAActivity);
            // The span is scaled to meters before the cast, so the fraction is kept:
            // a span of 1.5 becomes 1500.
            mInductionAddFavoritesShopSearchExecutor.fetch(new LVLocation(latitude, longitude),
                    (int) (radius * 1_000), // メートル単位で指定
                    ShopSearchConditionUtil.getCurrentShopSearchCondition(),
                    DISPLAY_SHOP_LIST_LIMIT,
                    0,
                    null,
                    null,
                    System.currentTimeMillis(),
                    (shopList, l) -> {
                        // Only the shop list is used; the second callback value is ignored.
                        showInductionAddFavoritesDialog(shopList);
                    });
        } else {
            mMAActivity.showFloatingDialog();
        }
    }

    public void showInductionAddFavoritesDialog(List<Shop> list) {
        // Checked again because this runs after the asynchronous search, when the conditions may
        // have changed.
        if (shouldShowInductionAddFavoritesDialog()){

            RecyclerInductionAddFavoriteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mMAActivity), R.layout.recycler_induction_add_favorite, null, false);

            binding.dialogMessage.setText(mMAActivity.getStr("label_favorite_induction_message"));
            // 初期はその場所から最寄りのお気に入りを出す
            if (list !=null ) {
                List<Shop> shopList = new ArrayList<>();
                // Each shop's distance is recomputed from the user's current location, changing
                // the shop objects in place.
                for(Shop shop : list) {
                    // 現在地からの距離を更新
                    shop.calculateDistance(
                            User.getInstance().getCurrentLocation().getLatToDouble(),
                            User.getInstance().getCurrentLocation().getLonToDouble()
                    );
                    shopList.add(shop);
                }
                if (shopList.size() > 0) {
                    binding.inductionAddFavoriteRecycler.setLayoutManager(new LinearLayoutManager(mMAActivity));
                    binding.inductionAddFavoriteRecycler.setAdapter(new InductionAddFavoritesRecyclerAdapter(shopList, this));
                    // The adapter gets a copy in the same order as list, so an index chosen in the
                    // adapter points to the same shop in mShopList.
                    mShopList = list;
                }
            }

            String labelKey = "label_favorite_induction_select_from_map";
            if ( mShopList != null && mShopList.size() > 0) {
                // With shops listed the map button offers other shops; with none it offers
                // choosing from the map.
                labelKey = "label_favorite_induction_select_other_from_map";
            }

            mAlertDialog = new AlertDialog.Builder(mMAActivity)
                    .setTitle(mMAActivity.getStr("dlg_favorite_induction_title"))
                    .setPositiveButton(mMAActivity.getStr(labelKey), (dialog, which) -> {
                        // Opens the map with a From marker naming this screen as the source.
                        Logic logic = new Logic(mMAActivity);
                        logic.transMap(new HashMap<String, String>() {
                            {
                                put("From", "InductionAddFavorites");
                            }
                        });
                    })
                    .setNegativeButton(mMAActivity.getStr("button_cancel"), (dialog, which) -> {
                        dialog.dismiss();
                        mMAActivity.showFloatingDialog();
                    })
                    .setView(binding.getRoot())
                    .setCancelable(false)
                    .create();
            mAlertDialog.show();
            // Cleared right after showing, so the dialog is offered once until the flag is set
            // again.
            setShowInductionAddFavoritesDialog(false);
        } else {
            mMAActivity.showFloatingDialog();
        }
    }

    /**
     * 表示必要があるかを判定する
     */
    public boolean shouldShowInductionAddFavoritesDialog() {
        // All three must hold: the opening setting enables show_favorite_induction,
        // isRegisteringFavorites is false for the user, and the stored preference flag is still
        // on.
        ModuleSettingData moduleSetting = ModuleSettingManager.getInstance().getModuleSetting("opening");
        return moduleSetting.getBoolean(SHOW_FAVORITE_INDUCTION)
                && !User.getInstance().isRegisteringFavorites(mMAActivity)
                && PreferencesManager.isShowInductionAddFavoritesDialog();
    }

    /**
     * 次回の起動時に現在お気に入り登録していない場合に表示するかを設定する
     */
    private void setShowInductionAddFavoritesDialog(boolean isShow) {
        PreferencesManager.setShowFavoriteDialog(isShow);
    }


    public void cancel() {
        if (mInductionAddFavoritesShopSearchExecutor != null) {
            mInductionAddFavoritesShopSearchExecutor.stop();
        }
    }

    @Override
    public void onSelected(int which) {
        // which is the adapter position, used directly as an index into mShopList.
        LogUtil.e("追加する店舗ID:" + mShopList.get(which).getShopId());
        User.getInstance().addFavorite(mMAActivity.getApplicationContext(), mShopList.get(which).getShopId());
        User.getInstance().sendCurrentFavoriteShops(mMAActivity.getWindowId(), mMAActivity.getApplicationContext(), new Handler(message -> {
            // Runs once the favorites have been sent; benefits are refetched before the
            // confirmation appears, and after OK the floating dialog follows.
            BenefitRepositoryImpl.getInstance(mMAActivity).fetchAll(benefitWrapper -> {
                PreferencesManager.setLastAppBenefitsUpdateDate(null);
                DialogUtil.showOKDialog(mMAActivity, mMAActivity.getStr("dlg_favorite_reg_ok"), (dialog, which1) -> {
                    dialog.dismiss();
                    mMAActivity.showFloatingDialog();
                });
            }, mMAActivity);
            // Returning true marks the message as handled by this callback.
            return true;
        }), CoreUtil.getUserAgent(mMAActivity));
        // The induction dialog closes at once, without waiting for the server reply.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }
}
