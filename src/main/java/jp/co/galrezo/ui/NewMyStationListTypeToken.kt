/*
 * Gives Gson the same MutableList<MyStation> type as MyStationListTypeToken, under another name.
 */
package jp.co.galrezo.ui

import com.google.gson.reflect.TypeToken
import jp.co.galrezo.model.MyStation

class NewMyStationListTypeToken : TypeToken<MutableList<MyStation>>()
