/*
 * Keeps the full MutableList<MyStation> type at runtime so Gson can deserialize it.
 */
package jp.co.galrezo.ui

import com.google.gson.reflect.TypeToken
import jp.co.galrezo.model.MyStation

class MyStationListTypeToken : TypeToken<MutableList<MyStation>>()
