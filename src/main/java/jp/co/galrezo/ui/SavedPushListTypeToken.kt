/*
 * Lets Gson rebuild a saved MutableList<SettingModel> despite Java generic type erasure.
 */
package jp.co.galrezo.ui

import com.google.gson.reflect.TypeToken
import jp.co.galrezo.ui.push.SettingModel

class SavedPushListTypeToken : TypeToken<MutableList<SettingModel>>()
