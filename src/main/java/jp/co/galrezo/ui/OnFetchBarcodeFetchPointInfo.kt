/*
 * Wraps a bound reference to TopActivity.onFetchPointInfo so it can be passed as a callback that
 * takes a PointBalanceInquiryResponse.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.PointBalanceInquiryResponse

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnFetchBarcodeFetchPointInfo(
        activity: TopActivity
) : FunctionReferenceImpl(1, activity, TopActivity::class.java, "onFetchPointInfo", "onFetchPointInfo(Ljp/co/galrezo/api/entity/PointBalanceInquiryResponse;)V", 0), Function1<PointBalanceInquiryResponse, Any?> {
    /**
     * Casts the stored receiver to TopActivity and hands it the response.
     */
    override fun invoke(p1: PointBalanceInquiryResponse) {
        (receiver as TopActivity).onFetchPointInfo(p1)
    }
}
