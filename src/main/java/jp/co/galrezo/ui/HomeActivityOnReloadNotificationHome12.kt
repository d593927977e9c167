/*
 * Function object that passes a home notification order response to the home activity's
 * onReloadOrderSuccess handler, doing nothing else.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.NotificationHomeOrderResponse

internal class HomeActivityOnReloadNotificationHome12(private val activity:HomeActivity):((NotificationHomeOrderResponse)->Unit)
{
    override fun invoke(response:NotificationHomeOrderResponse)
    {
        activity.onReloadOrderSuccess(response)
    }

}
