/*
 * Gson type token that captures the generic type MutableList of NotificationHome for
 * deserialization.
 */
package jp.co.galrezo.ui

import com.google.gson.reflect.TypeToken

import jp.co.galrezo.model.NotificationHome

class HomeActivityOnReloadErrorNotification1:TypeToken<MutableList<NotificationHome>>()
