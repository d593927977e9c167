/*
 * Shows a dialog with a close button and a description built from three string resources in
 * different sizes. onCreateView inflates a data-binding layout and clears the window background.
 * onViewCreated wires the back key and the close button to dismiss and then builds the text.
 * onResume widens the window to the screen minus a side margin, and onDestroyView drops the
 * binding. The binding is nullable and reached only through safe calls, so calls made after the
 * view is gone do nothing.
 */
package jp.co.galrezo.ui.game

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.DialogGameQuestionBinding

class GameQuestionDialog : DialogFragment() {

    private var binding: DialogGameQuestionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_game_question, null, false
        )
        // A transparent window background means only the inflated layout is drawn, not the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view must be focusable and focused to receive key events; the back key
        // dismisses and returns true to consume the event, while other keys return false and pass
        // on.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
        setupViews()
    }

    private fun setupViews() {
        binding?.btnClose?.setOnClickListener {
            dismiss()
        }
        settingDescriptions()
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            val displayMetrics = resources.displayMetrics
            // This is 16dp on each side, 32dp in all, turned into pixels with density; for example
            // 1080px at density 3 gives 1080 - 96 = 984px.
            val padding = 16 /* padding left + padding right */ * 2
            val width: Float =
                (displayMetrics.widthPixels - (padding * displayMetrics.density))
            window.attributes?.width = width.toInt()
            // Assigning attributes back makes the window apply the new width; changing the field
            // alone is not applied.
            window.attributes = window.attributes
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here.
        binding = null
    }

    /**
     * Joins three pieces: the start at 14dp bold, the center at 12dp and the end at 14dp. Because
     * each span is set on its own SpannableString before appending, the styles stay within their
     * piece.
     */
    private fun settingDescriptions() {
        val builder = SpannableStringBuilder()
        val gameStartDescription = getString(R.string.startup_game_description_start)
        val spannableGameStart = SpannableString(gameStartDescription)
        spannableGameStart.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            gameStartDescription.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableGameStart.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            0,
            gameStartDescription.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(spannableGameStart)
        val gameCenterDescription = getString(R.string.startup_game_description_center)
        val spannableGameCenter = SpannableString(gameCenterDescription)
        spannableGameCenter.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            gameCenterDescription.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(spannableGameCenter)
        val gameEndDescription = getString(R.string.startup_game_description_end)
        val spannableGameEnd = SpannableString(gameEndDescription)
        spannableGameEnd.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            gameEndDescription.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(spannableGameEnd)
        binding?.questionDescription?.text = builder
    }

}
