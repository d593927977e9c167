// Stand-in for the Nautilus (LocationValue MA2) SDK's identify module, which no registry serves.
// It keeps the member's manage code and external id it is given (the campaign calls send the
// manage code as `member`) and reports success on the main looper.
package com.locationvalue.ma2.identify

import android.os.Handler
import android.os.Looper

class IdentifyApiError(val message: String?) {
    override fun toString() = "IdentifyApiError($message)"
}

object NautilusIdentify {

    interface SetManageCodeAndExternalIdListener {
        fun onSuccess(result: Boolean)
        fun onApiProcessFailure(error: IdentifyApiError)
        fun onFailure(exception: Exception)
    }

    @JvmStatic
    @Volatile
    var manageCode: String? = null
        private set

    @JvmStatic
    @Volatile
    var externalId: String? = null
        private set

    /** Keeps both ids; onSuccess(true) when they changed, onSuccess(false) when they were kept. */
    @JvmStatic
    fun setManageCodeAndExternalId(manageCode: String?, externalId: String?, listener: SetManageCodeAndExternalIdListener) {
        val changed = manageCode != this.manageCode || externalId != this.externalId
        this.manageCode = manageCode
        this.externalId = externalId
        Handler(Looper.getMainLooper()).post { listener.onSuccess(changed) }
    }
}
