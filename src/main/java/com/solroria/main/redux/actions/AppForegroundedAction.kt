package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Indicates the video has foregrounded on Android.
 */
class AppForegroundedAction : Action
