/*
 * Function object that forwards a top banner response to the home activity's onFetchCampaign
 * handler, unchanged.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.ui.top.banner.BannerTopResponse

internal class HomeActivitySetUpNotificationHome1(private val activity:HomeActivity):((BannerTopResponse)->Unit)
{
    override fun invoke(response:BannerTopResponse)
    {
        activity.onFetchCampaign(response)
    }

}
