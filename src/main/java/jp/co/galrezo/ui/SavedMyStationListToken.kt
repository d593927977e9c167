/*
 * A Gson type token that captures List<MyStation>, so the element type survives erasure during
 * deserialization.
 */
package jp.co.galrezo.ui

import com.google.gson.reflect.TypeToken

import jp.co.galrezo.model.MyStation

class SavedMyStationListToken: TypeToken<List<MyStation>>() {
}
