/*
 * Wraps a bound reference to TopActivity.onFetchMileBalance so it can be passed as a callback that
 * takes a MileBalanceInquiryResponse.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.MileBalanceInquiryResponse

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnFetchPointInfoFetchMileBalance(
        activity: TopActivity
) : FunctionReferenceImpl(1, activity, TopActivity::class.java, "onFetchMileBalance", "onFetchMileBalance(Ljp/co/galrezo/api/entity/MileBalanceInquiryResponse;)V", 0), Function1<MileBalanceInquiryResponse, Any?> {
    /**
     * Casts the stored receiver to TopActivity and hands it the response.
     */
    override fun invoke(p1: MileBalanceInquiryResponse) {
        (receiver as TopActivity).onFetchMileBalance(p1)
    }
}
