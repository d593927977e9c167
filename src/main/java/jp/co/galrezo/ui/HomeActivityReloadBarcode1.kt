/*
 * Function object that passes a QR member token response straight to the home activity's
 * onReloadBarcode handler.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.QrMemberTokenResponse

internal class HomeActivityReloadBarcode1(private val activity:HomeActivity):((QrMemberTokenResponse)->Unit)
{
    override fun invoke(response:QrMemberTokenResponse)
    {
        activity.onReloadBarcode(response)
    }

}
