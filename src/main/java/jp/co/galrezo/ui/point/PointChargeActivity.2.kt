package jp.co.galrezo.ui.point

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

// 先頭が0の状態で、さらに0が先頭に入力されるのを防ぐ
fun EditText.preventInputInvalidPoint() {
    val filter = object : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Accept input unless it starts with '0' and goes into position 0 or 1 of the field.
            if (source.isNullOrEmpty() || source[0] != '0' || (dstart != 0 && dstart != 1)) return null
            // Reject only when the field already starts with '0'. For example, "0" plus a typed
            // "0" is blocked, but "5" plus "0" is allowed.
            if (dest == null || dest.isEmpty() || dest[0] != '0') return null
            // An empty result discards the typed text.
            return ""
        }
    }

    // This replaces every existing filter on the field, including any set in the layout.
    filters = arrayOf(filter)
}
