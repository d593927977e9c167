/*
 * Function object that forwards a point balance inquiry response to the home activity's
 * onFetchPointInfo handler.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.PointBalanceInquiryResponse

internal class HomeActivityOnFetchBarcode5(private val activity:HomeActivity):((PointBalanceInquiryResponse)->Unit)
{
    override fun invoke(response:PointBalanceInquiryResponse)
    {
        activity.onFetchPointInfo(response)
    }

}
