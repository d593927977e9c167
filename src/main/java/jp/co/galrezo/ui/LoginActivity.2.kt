package jp.co.galrezo.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputEditText

@BindingAdapter("hintBold")
fun TextInputEditText.setHintBold(hint: String?) {
    // A null hint leaves the current hint unchanged; otherwise the whole hint text is bolded.
    if (hint == null) {
        return
    }
    val spannableString = SpannableString(hint)
    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.hint = spannableString
}
