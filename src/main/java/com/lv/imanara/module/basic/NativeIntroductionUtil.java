package com.lv.imanara.module.basic;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.PreferencesManager;

import jp.co.galrezo.tobupointapp.R;

/**
 * ネイティブのイントロダクション（設定 opening.showIntroduction が "native" の場合）
 */
public class NativeIntroductionUtil {

    /** OpeningActivity のイントロダクション画面のリクエストコード */
    private static final int REQUEST_CODE_INTRODUCTION = 1000;

    private NativeIntroductionUtil() {
    }

    /**
     * Shows the tutorial_dialog. Closing it marks the introduction as displayed; on the opening
     * screen the boot flow then goes on as after the common-resource introduction.
     */
    public static void startNativeIntroduction(final MAActivity activity) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setView(R.layout.tutorial_dialog)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.tutorial_done), (dialog, which) -> {
                    dialog.dismiss();
                    PreferencesManager.setIsIntroductionAlreadyDisplayed(true);
                    if (activity instanceof OpeningActivity) {
                        ((OpeningActivity) activity).onActivityResult(REQUEST_CODE_INTRODUCTION, Activity.RESULT_OK, null);
                    }
                })
                .show());
    }
}
