/*
 * Function object that hands an ApiGetNotificationHomeResult to the home activity's
 * onGetNotificationHome handler without further processing.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.maapi.ApiGetNotificationHomeResult

internal class HomeActivityOnResume1(private val activity:HomeActivity):((ApiGetNotificationHomeResult)->Unit)
{
    override fun invoke(result:ApiGetNotificationHomeResult)
    {
        activity.onGetNotificationHome(result)
    }

}
