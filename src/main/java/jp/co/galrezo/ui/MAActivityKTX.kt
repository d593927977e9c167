/*
 * Base activity that closes the soft keyboard when a finished touch lands outside the EditText
 * that holds focus. dispatchTouchEvent inspects each event before normal dispatch, clears focus
 * and hides the keyboard through InputMethodManager, then passes the event on in every case.
 */
package jp.co.galrezo.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.lv.imanara.core.base.logic.MAActivity

abstract class MAActivityKTX : MAActivity() {

    /**
     * フォーカス中のEditTextの外側をタッチした時にキーボードを閉じるよう対応する。
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val view = currentFocus
        if (view is EditText) {
            val w: View = view
            val scrcoords = intArrayOf(0, 0)
            w.getLocationOnScreen(scrcoords)
            // Converts the raw screen point into the parent's coordinates: a view with left 20
            // drawn at screen x 50 and a touch at rawX 40 gives x = 40 + 20 - 50 = 10, left of 20,
            // so outside.
            val x: Float = event.rawX + w.left - scrcoords[0]
            val y: Float = event.rawY + w.top - scrcoords[1]
            if (event.action == MotionEvent.ACTION_UP && (x < w.left || x >= w.right || y < w.top || y > w.bottom)) {
                w.clearFocus()
                hideSoftKeyboard(view)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun hideSoftKeyboard(view: View) {
        val inputMethodManager: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
