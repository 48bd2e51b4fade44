package com.cylara.commonui.widgets

import android.text.method.LinkMovementMethod

/**
 * The movement method that hands taps (and D-pad centre) on a clickable span to its onClick.
 */
class LinkMovementHandler : LinkMovementMethod()
