package jp.co.galrezo.ui

import kotlin.jvm.internal.Lambda

// After the rank API call, clear the rank high-load flag and push the item to JS
internal class ExecApiRankCallback(private val activity: TopActivity) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        // Cleared before toJson runs, so the JSON sent to JS already carries the false flag.
        activity.item.highloadFlag.abbFlagRank = false
        activity.executeJavaScriptFunction(activity.item.toJson())
    }
}
