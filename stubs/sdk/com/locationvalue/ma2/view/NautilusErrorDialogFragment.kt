// Stand-in for the Nautilus (LocationValue MA2) SDK's error dialog, which no registry serves.
package com.locationvalue.ma2.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class NautilusErrorDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(args.getString(MESSAGE))
            .setPositiveButton(args.getString(OK_BUTTON_NAME)) { dialog, _ -> dialog.dismiss() }
        args.getString(TITLE)?.takeIf { it.isNotEmpty() }?.let { builder.setTitle(it) }
        return builder.create()
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val OK_BUTTON_NAME = "okButtonName"

        @JvmStatic
        fun newInstance(title: String, message: String, okButtonName: String) = NautilusErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(OK_BUTTON_NAME, okButtonName)
            }
        }
    }
}
