/*
 * Shows a frameless, translucent dialog that plays an animated GIF as a loading indicator and
 * cannot be dismissed by the user. The style is set in onCreate, the layout is inflated in
 * onCreateView, and the GIF is loaded into it in onViewCreated, once the binding exists.
 */
package jp.co.galrezo.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide

import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.DialogLoadingBinding

/**
 * Non-cancelable dialog showing an animated loading indicator
 */
class LoadingDialog : DialogFragment() {

    companion object {
        const val TAG = "loading_dialog_fragment"
    }

    private lateinit var _binding: DialogLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = DialogLoadingBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this off, back presses and outside taps do not close the dialog, so the code that
        // shows it must also dismiss it.
        isCancelable = false

        Glide.with(this)
            .asGif()
            .load(R.drawable.loading_dialog)
            .into(_binding.ivLoadingText)
    }

}
