package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Indicates the video has moved to the background on Android.
 */
class AppBackgroundedAction : Action
