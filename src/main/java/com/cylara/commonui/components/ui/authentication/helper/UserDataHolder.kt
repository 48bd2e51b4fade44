/*
 * Holds a user's sign-up values as read-only strings, each empty by default, so callers pass only
 * the fields they have.
 */
package com.cylara.commonui.components.ui.authentication.helper

data class UserDataHolder(
		val email:String = "",
		val password:String = "",
		val firstName:String = "",
		val lastName:String = "",
		val birthDate:String = "",
		val gender:String = "",
		val zipCode:String = ""
)
{

	companion object{}
}
