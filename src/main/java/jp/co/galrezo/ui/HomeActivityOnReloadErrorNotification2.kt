/*
 * Function object that forwards a home notification order response, untouched, to the home
 * activity's onReloadOrderSuccess handler.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.NotificationHomeOrderResponse

internal class HomeActivityOnReloadErrorNotification2(private val activity:HomeActivity):((NotificationHomeOrderResponse)->Unit)
{
    override fun invoke(response:NotificationHomeOrderResponse)
    {
        activity.onReloadOrderSuccess(response)
    }

}
