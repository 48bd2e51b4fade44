package com.cylara.commonui.components.ui.authentication.helper

/**
 * Declares no state or behavior.
 */
internal class FormFocusState
