/*
 * Provides readable names for a fixed set of Android key codes; the JvmName annotation makes Java
 * callers reach keyName as a static method of KeyCodeNames.
 */
@file:JvmName("KeyCodeNames")

package app.view

import android.view.KeyEvent

// Returns the constant name for known key codes, otherwise the key code itself.
fun keyName(keyCode: Int): Any {
   // The return type is Any because the fallback is the Int itself, so callers get a String or an
   // Int: KEYCODE_BACK gives "KEYCODE_BACK", while an unlisted code such as 999 comes back as the
   // Int 999, which still prints as 999 in a string template.
   return when (keyCode) {
      KeyEvent.KEYCODE_DPAD_UP -> "KEYCODE_DPAD_UP"
      KeyEvent.KEYCODE_DPAD_DOWN -> "KEYCODE_DPAD_DOWN"
      KeyEvent.KEYCODE_DPAD_LEFT -> "KEYCODE_DPAD_LEFT"
      KeyEvent.KEYCODE_DPAD_RIGHT -> "KEYCODE_DPAD_RIGHT"
      KeyEvent.KEYCODE_DPAD_CENTER -> "KEYCODE_DPAD_CENTER"
      KeyEvent.KEYCODE_VOLUME_UP -> "KEYCODE_VOLUME_UP"
      KeyEvent.KEYCODE_VOLUME_DOWN -> "KEYCODE_VOLUME_DOWN"
      KeyEvent.KEYCODE_HOME -> "KEYCODE_HOME"
      KeyEvent.KEYCODE_BACK -> "KEYCODE_BACK"
      KeyEvent.KEYCODE_MENU -> "KEYCODE_MENU"
      KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> "KEYCODE_MEDIA_PLAY_PAUSE"
      KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> "KEYCODE_MEDIA_FAST_FORWARD"
      KeyEvent.KEYCODE_MEDIA_REWIND -> "KEYCODE_MEDIA_REWIND"
      KeyEvent.KEYCODE_SEARCH -> "KEYCODE_SEARCH"
      else -> keyCode
   }
}
