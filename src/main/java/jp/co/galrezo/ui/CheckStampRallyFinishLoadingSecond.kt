/*
 * Wraps a bound reference to TopActivity.finishLoading so it can be passed wherever a one-argument
 * Boolean callback is expected.
 */
package jp.co.galrezo.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * スタンプラリー判定時の読み込み終了処理
 */
internal class CheckStampRallyFinishLoadingSecond(activity: TopActivity) : FunctionReferenceImpl(1, activity, TopActivity::class.java, "finishLoading", "finishLoading(Z)V", 0), Function1<Boolean, Any?> {
    /**
     * Casts the stored receiver back to TopActivity and forwards the flag unchanged.
     */
    override fun invoke(p1: Boolean) {
        (receiver as TopActivity).finishLoading(p1)
    }
}
