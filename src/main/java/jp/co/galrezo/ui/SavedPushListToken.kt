/*
 * A Gson type token that captures List<SettingModel>, so the element type survives erasure during
 * deserialization.
 */
package jp.co.galrezo.ui

import com.google.gson.reflect.TypeToken

import jp.co.galrezo.ui.push.SettingModel

class SavedPushListToken: TypeToken<List<SettingModel>>() {
}
