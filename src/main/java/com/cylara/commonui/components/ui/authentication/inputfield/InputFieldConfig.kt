/*
 * Keeps one form field's state as LiveData for the view to bind, and reports user actions to a
 * Listener. The focus listener, the editor action listener and submit all send the field's text to
 * onValueCommitted, or call onRequiredEmpty when the text is blank and the field is required.
 * Validation results come back through setError, which sets hasError, showError and validState.
 * isValid and validateRequired read that state back. startObserving must be paired with
 * stopObserving, because the text observer is not tied to a lifecycle.
 */
package com.cylara.commonui.components.ui.authentication.inputfield

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cylara.logic.model.FieldConfiguration

/**
 * Holds the observable state of one form field; whether it is shown and required comes from the
 * given FieldConfiguration and is read on every access.
 */
class InputFieldConfig(
    private val fieldConfiguration: FieldConfiguration,
    private val defaultHintValue: String,
    private val listener: Listener,
    val fieldId: Int
) {

    /**
     * Null until something sets it, and textValue reads null as "".
     */
    val text = MutableLiveData<String>()
    val visible = MutableLiveData<Boolean>()
    val hint = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    /**
     * isValid reads this. setError and clearError set it, and so does each text change while
     * textEntered is false.
     */
    val hasError = MutableLiveData<Boolean>()

    /**
     * Only setError writes this and only validateRequired reads it, so clearError and reset leave
     * it unchanged.
     */
    private val errorState = ObservableBoolean(false)
    /**
     * True only after setError(_, false) runs while the text is non-empty.
     */
    val validState = MutableLiveData<Boolean>()

    val showError: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /** Colour of the end icon's check mark; 0 unless the form sets one. */
    var endIconRes: Int = 0

    /** Off while the form holds the field (the one-PD fields during a sign-up in progress). */
    val enabled = MutableLiveData<Boolean>(true)

    /**
     * While false, each observed text change clears the error message and hasError.
     */
    var textEntered = false

    private var lastValue = ""

    /**
     * Keeps the first focus change of the field from reporting onRequiredEmpty.
     */
    private var neverFocused = true

    /**
     * Kept in a field so that stopObserving removes the same instance startObserving added.
     */
    private val textObserver = Observer<String> { onTextChanged(it) }
    /**
     * visible is set only here, so a later change to fieldConfiguration.isShown changes shown but
     * not visible. A hidden field keeps a null hint.
     */
    init {
        visible.value = shown
        if (shown) {
            updateHint()
        }
    }

    val textValue: String
        get() = text.value ?: ""

    // Required fields get an asterisk while unfocused and empty.
    private fun updateHint(focused: Boolean = false) {
        // For example, with defaultHintValue "Email", a required field that is unfocused and empty
        // shows "Email*". Focusing it or typing shows "Email".
        hint.value = if (required && !focused) {
            val currentText = text.value
            if (currentText.isNullOrEmpty()) {
                "$defaultHintValue*"
            } else {
                defaultHintValue
            }
        } else {
            defaultHintValue
        }
    }

    val focusListener = View.OnFocusChangeListener { view, focused ->
        handleFocusChange(view, focused)
    }

    fun setError(errorValue: String, isError: Boolean) {
        // LiveData.setValue may only run on the main thread, so a call from elsewhere is posted
        // there whole and lands later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { setError(errorValue, isError) }
            return
        }
        errorState.set(isError)
        hasError.value = isError

        if (isError) {
            errorMessage.value = errorValue
            // An error on empty text is stored but not shown. For example, setError("Required",
            // true) with text "" leaves showError false.
            showError.value = textValue.isNotEmpty()
            validState.value = false
        } else {
            errorMessage.value = ""
            if (textValue.isEmpty()) {
                showError.value = false
                validState.value = false
            } else {
                showError.value = false
                validState.value = true
            }
        }
    }
    private fun handleFocusChange(view: View, focused: Boolean) {
        if (shown) {
            // Blank text such as "  " counts as no value here.
            val currentValue = text.value?.takeIf { it.isNotBlank() }
            if (currentValue != null) {
                // Fires on every focus change, whether focus is gained or lost, while the text is
                // non-blank.
                listener.onValueCommitted(currentValue)
            } else {
                if (required && !focused && !neverFocused) {
                    listener.onRequiredEmpty()
                }
            }

            // Cleared after the check, so only the second and later focus changes can report an
            // empty required field.
            neverFocused = false
            updateHint(focused)
        }
    }

    private fun onTextChanged(value: String) {
        if (!textEntered) {
            errorMessage.value = ""
            hasError.value = false
        }
    }

    val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Passes text.value unchanged, so the value may be null or blank, unlike the focus and
            // submit paths.
            listener.onValueCommitted(text.value)
            true
        } else {
            false
        }
    }

    fun startObserving() {
        // observeForever also delivers the current value at once if one has been set.
        text.observeForever(textObserver)
    }

    fun submit() {
        if (textValue.isNotBlank()) {
            listener.onValueCommitted(text.value)
        } else if (required) {
            listener.onRequiredEmpty()
        }
    }

    fun reset() {
        // Setting text to "" also fires the text observer while it is registered.
        text.value = ""
        clearError()
        updateHint(false)
        showError.value = false
        validState.value = false
    }

    fun clearError() {
        hasError.value = false
        errorMessage.value = ""
    }

    fun stopObserving() {
        text.removeObserver(textObserver)
    }

    fun setEnabled(isEnabled: Boolean) {
        enabled.value = isEnabled
    }

    /**
     * The checks run in order: a hidden field is valid, then blank optional text is valid, then
     * blank required text is invalid, and otherwise the result depends on hasError. If hasError
     * was never set it is null, so text "a" with no setError call gives false.
     */
    fun isValid(): Boolean {
        val currentValue = text.value
        val isVisible = shown
        if (!isVisible) {
            return true
        }
        if (currentValue.isNullOrBlank() && !required) {
            return true
        }
        if (currentValue.isNullOrBlank()) {
            return false
        }
        return hasError.value == false
    }



    fun validateRequired(): Boolean{
        // Both errorState and blank text fail the check, but onRequiredEmpty is called only for
        // blank text on a required field.
        val isValidInput = (!errorState.get()) && (!text.value.isNullOrBlank())
        if (!isValidInput && text.value.isNullOrBlank() && required) {
            listener.onRequiredEmpty()
        }
        return isValidInput

    }
    /**
     * Read from fieldConfiguration on each access, not cached.
     */
    val required: Boolean
        get() = fieldConfiguration.isRequired

    val shown: Boolean
        get() = fieldConfiguration.isShown

    interface Listener {
        fun onValueCommitted(value: String?)
        fun onRequiredEmpty()
    }

    companion object

}
