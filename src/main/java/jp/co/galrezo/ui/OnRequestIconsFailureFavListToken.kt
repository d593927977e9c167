/*
 * A Gson type token that captures List<EditModel>, so the element type survives erasure during
 * deserialization.
 */
package jp.co.galrezo.ui

import com.google.gson.reflect.TypeToken

import jp.co.galrezo.ui.favorites.adapter.EditModel

class OnRequestIconsFailureFavListToken : TypeToken<List<EditModel>>() { }
