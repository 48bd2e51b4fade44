package com.cylara.nbctvapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import androidx.appcompat.widget.AppCompatTextView
import com.nbcu.tve.bravotv.androidtv.R

/**
 * On-screen keyboard of the TV search screens: a grid of letter and digit keys, a space and a
 * delete key. A key click, or a letter, digit, space or delete key of the remote's keyboard, edits
 * the text of the destination field, whose own listeners run the search. Moving down from the
 * keys reaches the retry button while it is shown.
 */
class SearchLettersContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    private var destinationView: EditText? = null
    private var retryButton: View? = null

    init {
        columnCount = COLUMNS
        KEYS.forEach { key -> addView(createKey(key)) }
        addView(createKey(SPACE_LABEL) { append(' ') })
        addView(createKey(DELETE_LABEL) { deleteLast() })
    }

    fun setDestinationView(destinationView: EditText) {
        this.destinationView = destinationView
    }

    fun setRetryButton(retryButton: View?) {
        this.retryButton = retryButton
    }

    /**
     * Handles a key of the remote's keyboard; true when it edited the text.
     */
    fun onKeyDown(keyCode: Int): Boolean {
        when (keyCode) {
            in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z -> append('A' + (keyCode - KeyEvent.KEYCODE_A))
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> append('0' + (keyCode - KeyEvent.KEYCODE_0))
            KeyEvent.KEYCODE_SPACE -> append(' ')
            KeyEvent.KEYCODE_DEL -> deleteLast()
            else -> return false
        }
        return true
    }

    fun clearTextToSearch() {
        destinationView?.setText("")
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val retry = retryButton
        if (direction == View.FOCUS_DOWN && retry != null && retry.isShown && focused?.parent == this &&
            indexOfChild(focused) >= childCount - COLUMNS) {
            return retry
        }
        // the key next to the focused one, as long as there is one that way
        return FocusFinder.getInstance().findNextFocus(this, focused, direction) ?: super.focusSearch(focused, direction)
    }

    private fun createKey(label: String, onClick: () -> Unit = { append(label[0]) }): View =
        AppCompatTextView(context).apply {
            text = label
            gravity = Gravity.CENTER
            // each key a square cell of its own, so the columns line up
            minWidth = (KEY_SIZE_DP * resources.displayMetrics.density).toInt()
            minHeight = minWidth
            // the focused key stands out from the others
            setBackgroundResource(R.drawable.button_focused)
            isFocusable = true
            isClickable = true
            setOnClickListener { onClick() }
        }

    private fun append(char: Char) {
        destinationView?.append(char.toString())
    }

    private fun deleteLast() {
        val destination = destinationView ?: return
        val text = destination.text ?: return
        if (text.isNotEmpty()) {
            text.delete(text.length - 1, text.length)
        }
    }

    private companion object {
        const val COLUMNS = 6
        const val KEY_SIZE_DP = 40
        const val SPACE_LABEL = "SPACE"
        const val DELETE_LABEL = "DEL"
        val KEYS = ('A'..'Z').map { it.toString() } + ('0'..'9').map { it.toString() }
    }
}
