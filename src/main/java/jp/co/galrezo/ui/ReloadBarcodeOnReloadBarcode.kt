/*
 * Wraps a bound reference to TopActivity.onReloadBarcode so it can be passed as a callback that
 * takes a QrMemberTokenResponse.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.QrMemberTokenResponse

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReloadBarcodeOnReloadBarcode(
        activity: TopActivity
) : FunctionReferenceImpl(1, activity, TopActivity::class.java, "onReloadBarcode", "onReloadBarcode(Ljp/co/galrezo/api/entity/QrMemberTokenResponse;)V", 0), Function1<QrMemberTokenResponse, Any?> {
    /**
     * Casts the stored receiver to TopActivity and hands it the new token response.
     */
    override fun invoke(p1: QrMemberTokenResponse) {
        (receiver as TopActivity).onReloadBarcode(p1)
    }
}
