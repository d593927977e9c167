/*
 * Shows a point balance response, then chains a mile balance fetch for the logged-in member, so
 * miles are only requested after points arrive.
 */
package jp.co.galrezo.ui

import com.lv.imanara.core.base.logic.MAActivity

import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.PointBalanceInquiryResponse
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util

internal class HomeActivityReloadViewBarcodePointMile11(private val activity:HomeActivity):((PointBalanceInquiryResponse)->Unit)
{
    override fun invoke(response:PointBalanceInquiryResponse)
    {
        activity.handleViewPoint(response)
        PointInfinityApiImpl.fetchMileBalance(activity,LoginUtil.getMemberNo(),LoginUtil.getSecret()).subscribe({
          activity.hanlerViewMile(it)
        },{
          // Failure sets isErrorMile to false before calling checkShowErrorNetWork, then shows the
          // network error dialog.
          activity.isErrorMile=false
          activity.checkShowErrorNetWork()
          Util.showNetworkErrorDialog(activity as MAActivity)
        })
    }

}
