/*
 * Shows a dialog previewing one collection card and, on confirm, stores that card as the selected
 * image in shared preferences, then sends the host activity to its top screen. newInstance puts a
 * CollectionCardDetail into the arguments bundle and onCreateDialog reads it back, so the fragment
 * must be built through newInstance. The dialog is shown before its buttons are wired, and each
 * button gets its own click listener in place of the builder's. Because of that, the positive
 * button closes the dialog only when a new card with an imageId is saved.
 */
package jp.co.galrezo.collection.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import jp.co.galrezo.collection.GlideApp
import jp.co.galrezo.collection.model.CollectionCardDetail
import jp.co.galrezo.tobupointapp.R

class CollectionDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let { fragmentActivity ->
            val view = fragmentActivity.layoutInflater.inflate(R.layout.dialog_collection_card, null, false)
            val image = view.findViewById<ImageView>(R.id.dialog_selected_image)

            val dialog = AlertDialog.Builder(fragmentActivity)
                .setView(view)
                .setPositiveButton(R.string.dialog_collection_card_change_positive, null)
                .setNegativeButton(R.string.dialog_collection_card_change_negative, null)
                .create()
            // AlertDialog.getButton returns null until the dialog has been created, so show() must
            // run before the button listeners below are attached.
            dialog.show()

            // Throws when the arguments hold no detail under KEY_CARD_DETAIL, for example when the
            // fragment was made with its constructor instead of newInstance.
            val detail = arguments?.getParcelable<CollectionCardDetail>(KEY_CARD_DETAIL)
                ?: throw IllegalArgumentException("detail not exist")

            // set image
            if (detail.isDefaultCard()) {
                // Default cards use a bundled drawable; every other card is loaded from its URL by
                // Glide and center-cropped.
                image.setImageResource(detail.imageResId)
            } else {
                GlideApp.with(fragmentActivity)
                    .load(detail.url)
                    .centerCrop()
                    .into(image)
            }

            // action for positive
            dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener {
                // This listener replaces the builder's null listener, so the dialog does not close
                // by itself; a tap on the card that is already selected returns early and leaves
                // it open.
                val id = SharedPreferencesUtil.getString("selected_image_id")
                // TextUtils.equals treats two nulls as equal, so a card with no imageId also
                // matches when no id has been stored.
                if (TextUtils.equals(detail.imageId, id)) {
                    return@setOnClickListener
                } else {
                    // With a null imageId nothing is saved and the dialog stays open.
                    detail.imageId?.let {
                        SharedPreferencesUtil.setString(
                            "selected_image_id",
                            detail.imageId
                        )
                        SharedPreferencesUtil.setString(
                            "selected_image_url",
                            detail.url
                        )
                        // Picking a new card also clears the stored train schedule top flag.
                        SharedPreferencesUtil.setBoolean(
                            "KEY_TRAIN_SCHEDULE_TOP_SELECTED",
                            false
                        )
                        dialog.dismiss()

                        (fragmentActivity as MAActivity).apply {
                            // Navigates to the top screen with empty parameters; the cast throws
                            // if the host activity is not an MAActivity.
                            Logic(this).transTop(HashMap())
                        }
                    }
                }
            }

            // action for negative
            dialog.getButton(Dialog.BUTTON_NEGATIVE).setOnClickListener {
                // cancel() rather than dismiss(), so any cancel listener also runs.
                dialog.cancel()
            }
            return dialog
        } ?: throw IllegalStateException("Activity null")
    }

    companion object {
        private const val KEY_CARD_DETAIL = "key_card_detail"

        const val TAG = "collection_dialog_fragment"

        /**
         * The only place that fills the arguments bundle onCreateDialog depends on.
         */
        fun newInstance(detail: CollectionCardDetail): CollectionDialogFragment {
            return CollectionDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CARD_DETAIL, detail)
                }
            }
        }
    }
}
