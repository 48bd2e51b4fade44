package com.cylara.commonui.components.ui.authentication.helper

import android.view.View

/**
 * A form field that gained or lost focus; the sign-in screen scrolls a focused field into view.
 */
class FormFocusState(val view: View?, val isFocused: Boolean)
