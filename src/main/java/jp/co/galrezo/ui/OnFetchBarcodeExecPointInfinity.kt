/*
 * Wraps a bound reference to TopActivity.execPointInfinity so it can be passed as a one-argument
 * Boolean callback.
 */
package jp.co.galrezo.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnFetchBarcodeExecPointInfinity(
        activity: TopActivity
) : FunctionReferenceImpl(1, activity, TopActivity::class.java, "execPointInfinity", "execPointInfinity(Z)V", 0), Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) {
        (receiver as TopActivity).execPointInfinity(p1)
    }
}
