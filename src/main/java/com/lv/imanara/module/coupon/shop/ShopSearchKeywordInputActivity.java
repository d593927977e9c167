/*
 * Edits the keyword of the saved shop search condition. The field starts with the current keyword.
 * Pressing search on the keyboard, or Enter, hands the trimmed text to saveKeyword, which writes
 * the condition back and closes the screen with RESULT_OK.
 */
package com.lv.imanara.module.coupon.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.module.data.ShopSearchCondition;

import jp.co.galrezo.tobupointapp.databinding.ActivityShopSearchKeywordInputBinding;

/**
 * お店検索のキーワード入力。検索キーで今の検索条件のキーワードを置き換えて保存し、前の画面へ戻る。
 */
public class ShopSearchKeywordInputActivity extends MAActivity {

    private ActivityShopSearchKeywordInputBinding binding;

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        binding = ActivityShopSearchKeywordInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitleTextColor();
        binding.toolBar.setTitle("キーワード");
        setSupportActionBar(binding.toolBar);

        binding.searchHistoryHeaderLayout.setVisibility(View.GONE);
        binding.searchResultList.setVisibility(View.GONE);

        binding.keywordEdittext.setText(ShopSearchConditionUtil.getCurrentShopSearchCondition().getKeyword());
        binding.keywordEdittext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.keywordEdittext.setSingleLine(true);
        binding.keywordEdittext.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the IME search action, or the key-down of a hardware Enter. The key-up of
            // the same press fails this test, so one press saves only once.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                // Returning true consumes the action, so it is not handled any further.
                saveKeyword(v.getText().toString().trim());
                return true;
            }
            return false;
        });
        // The clear button only empties the field and saves nothing. If search is then pressed,
        // the empty field is stored as no keyword.
        binding.searchConditionKeywordClearButton.setOnClickListener(v -> binding.keywordEdittext.setText(""));
    }

    /**
     * 空のキーワードは条件なし（null）として保存する。
     */
    private void saveKeyword(String keyword) {
        ShopSearchCondition condition = ShopSearchConditionUtil.getCurrentShopSearchCondition();
        // For example, "  " trims to "" and is stored as null, which drops the keyword filter.
        condition.setKeyword(keyword.isEmpty() ? null : keyword);
        // The change reaches the current condition through the temporary slot: it is set there
        // first and then copied over the current one, in that order.
        ShopSearchConditionUtil.setTemporaryShopSearchCondition(condition);
        ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
        setResult(RESULT_OK);
        finish();
    }
}
