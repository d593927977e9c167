package com.lv.imanara.module.benefits;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lv.imanara.core.base.logic.EndlessScrollListener;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;

import java.util.HashMap;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.databinding.ActivityPickUpBenefitsListBinding;

/**
 * ピックアップのお得な情報一覧。BenefitRepositoryImpl が持つアプリの特典を一列に並べる。
 * 表示のたびに取り直し、末尾近くまでスクロールすると続きを読み込み、タップで詳細を開く。
 */
public class PickUpBenefitsListActivity extends MAActivity
        implements BenefitsListFragment.OnListFragmentInteractionListener {

    private final BenefitCategory benefitCategory = new BenefitCategory("", "", 1);

    private ActivityPickUpBenefitsListBinding binding;
    private BenefitsListRecyclerViewAdapter adapter;

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        binding = ActivityPickUpBenefitsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addTabBar();
        setToolbarTitleTextColor();
        String title = getIntent().getStringExtra("navbarTitle");
        binding.toolBar.setTitle(title != null ? title : getStr("benefits_list_title"));
        setSupportActionBar(binding.toolBar);

        BenefitRepositoryImpl repository = BenefitRepositoryImpl.getInstance(this);
        adapter = new BenefitsListRecyclerViewAdapter(benefitCategory, repository.getListByCategory(benefitCategory), this, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        // 末尾近くまでスクロールしたら次の特典を読み込む
        binding.recycler.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                repository.executeAddNext(benefitCategory, added -> {
                    if (added) {
                        adapter.setBenefitDataList(repository.getListByCategory(benefitCategory));
                        adapter.notifyDataSetChanged();
                    }
                }, PickUpBenefitsListActivity.this);
            }
        });
        binding.recycler.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTabBar();
        fetch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BenefitRepositoryImpl.getInstance(this).cancel();
    }

    private void fetch() {
        BenefitRepositoryImpl repository = BenefitRepositoryImpl.getInstance(this);
        repository.fetchAll(succeeded -> {
            adapter.setBenefitDataList(repository.getListByCategory(benefitCategory));
            adapter.notifyDataSetChanged();
        }, this);
    }

    @Override
    public void onSeeDetail(BenefitData data) {
        BenefitsUtil.seeDetail(this, data);
    }

    @Override
    public void onSearchShopAndAddToFavoriteButtonClick() {
        new Logic(this).transMap(new HashMap<>());
    }

    @Override
    public void onFetchAllButtonClick() {
        fetch();
    }
}
