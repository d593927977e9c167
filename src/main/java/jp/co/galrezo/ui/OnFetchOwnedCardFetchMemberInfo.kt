/*
 * Wraps a bound reference to TopActivity.onFetchMemberInfo so it can be passed as a callback that
 * takes a MemberInfoInquiryResponse.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.MemberInfoInquiryResponse

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnFetchOwnedCardFetchMemberInfo(
        activity: TopActivity
) : FunctionReferenceImpl(1, activity, TopActivity::class.java, "onFetchMemberInfo", "onFetchMemberInfo(Ljp/co/galrezo/api/entity/MemberInfoInquiryResponse;)V", 0), Function1<MemberInfoInquiryResponse, Any?> {
    /**
     * Casts the stored receiver to TopActivity and hands it the response.
     */
    override fun invoke(p1: MemberInfoInquiryResponse) {
        (receiver as TopActivity).onFetchMemberInfo(p1)
    }
}
