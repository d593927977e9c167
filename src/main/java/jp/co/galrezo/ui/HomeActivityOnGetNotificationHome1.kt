/*
 * Function object that forwards a home notification order response to the home activity's
 * onRequestOrderSuccess handler, adding nothing.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.NotificationHomeOrderResponse

internal class HomeActivityOnGetNotificationHome1(private val activity:HomeActivity):((NotificationHomeOrderResponse)->Unit)
{
    override fun invoke(response:NotificationHomeOrderResponse)
    {
        activity.onRequestOrderSuccess(response)
    }

}
