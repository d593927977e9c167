/*
 * Function object that passes a member info inquiry response straight to the home activity's
 * onFetchMemberInfo handler.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.MemberInfoInquiryResponse

internal class HomeActivityOnFetchOwnedCard2(private val activity:HomeActivity):((MemberInfoInquiryResponse)->Unit)
{
    override fun invoke(response:MemberInfoInquiryResponse)
    {
        activity.onFetchMemberInfo(response)
    }

}
