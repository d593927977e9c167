/*
 * Function object that passes a mile balance inquiry response straight to the home activity's
 * onFetchMileBalance handler.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.MileBalanceInquiryResponse

internal class HomeActivityOnFetchPointInfo2(private val activity:HomeActivity):((MileBalanceInquiryResponse)->Unit)
{
    override fun invoke(response:MileBalanceInquiryResponse)
    {
        activity.onFetchMileBalance(response)
    }

}
