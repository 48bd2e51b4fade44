/*
 * Holds one command string per sign-in type; setting null keeps any earlier value, and a type
 * never set reads back empty.
 */
package com.cylara.app.feature.webview.ui.common

class CommandHelper {
    private val commands = mutableMapOf<CommandType, String>()

    enum class CommandType {
        AscFacebookLogin,
        AscFacebookLogout,
        AscGoogleSignIn,
        AscGoogleSignOut,
        AscAppleSignIn
    }

    fun getCommand(type: CommandType): String {
        return commands[type] ?: ""
    }

    fun setCommand(type: CommandType, command: String?) {
        command?.let { commands[type] = it }
    }
}
