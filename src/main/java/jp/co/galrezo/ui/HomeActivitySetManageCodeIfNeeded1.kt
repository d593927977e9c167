/*
 * Listener for a NautilusIdentify manage-code request that logs each outcome; only success clears
 * the should-set-manage-code preference.
 */
package jp.co.galrezo.ui

import com.locationvalue.ma2.identify.IdentifyApiError
import com.locationvalue.ma2.identify.NautilusIdentify
import com.locationvalue.ma2.tools.logging.Plank
import com.lv.imanara.core.base.manager.PreferencesManager

class HomeActivitySetManageCodeIfNeeded1:NautilusIdentify.SetManageCodeAndExternalIdListener
{
    override fun onSuccess(result:Boolean)
    {
        Plank.d("setManageCodeIfNeeded#onSuccess result = "+result)
        // This runs even when result is false; both failure callbacks leave the preference
        // untouched.
        PreferencesManager.setShouldSetManageCode(false)
    }

    override fun onApiProcessFailure(error:IdentifyApiError)
    {
        Plank.d("setManageCodeIfNeeded#onApiProcessFailure error = "+error)
    }

    override fun onFailure(exception:Exception)
    {
        Plank.d("setManageCodeIfNeeded#onFailure exception = "+exception)
    }

}
