/*
 * Records the result of the SFMC app-info registration in three PreferencesManager notice flags. A
 * success response sets all three to true. An error or a non-success response sets to false only
 * the flags whose constructor switch is on, and the other flags keep their stored value.
 */
package jp.co.galrezo.ui

import com.lv.imanara.core.base.manager.PreferencesManager

import jp.co.galrezo.api.entity.RegisterInfoForAppResult

import rx.Observer

/**
 * SFMC連携 アプリ情報登録APIの結果に応じて失敗通知フラグを更新する
 */
class SfmcAppInfoObserver(
    private val loginApiFlag: Boolean,
    private val myStationApiFlag: Boolean,
    private val pushApiFlag: Boolean,
) : Observer<RegisterInfoForAppResult> {
    override fun onCompleted() {}

    /**
     * onError applies the same selective reset as a failed onNext, so a thrown error and a
     * rejected response leave the preferences in the same state.
     */
    override fun onError(e: Throwable?) {
        if (loginApiFlag) {
            PreferencesManager.setSFMCLoginAPIFailedNotice(false)
        }
        if (myStationApiFlag) {
            PreferencesManager.setSFMCMyStationAPIFailedNotice(false)
        }
        if (pushApiFlag) {
            PreferencesManager.setSFMCPushSettingAPIFailedNotice(false)
        }

    }

    override fun onNext(response: RegisterInfoForAppResult?) {
        // For example, with only pushApiFlag true, a non-"success" or null response clears only
        // the push-setting notice, while a "success" response sets all three notices true
        // regardless of the switches.
        if (response != null && "success" == response.result) {
            PreferencesManager.setSFMCLoginAPIFailedNotice(true)
            PreferencesManager.setSFMCMyStationAPIFailedNotice(true)
            PreferencesManager.setSFMCPushSettingAPIFailedNotice(true)
        } else {
            if (loginApiFlag) {
                PreferencesManager.setSFMCLoginAPIFailedNotice(false)
            }
            if (myStationApiFlag) {
                PreferencesManager.setSFMCMyStationAPIFailedNotice(false)
            }
            if (pushApiFlag) {
                PreferencesManager.setSFMCPushSettingAPIFailedNotice(false)
            }
        }
    }
}
