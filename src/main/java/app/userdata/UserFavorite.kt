/*
 * A user's favorited title; every field is nullable and defaults to null.
 */
package app.userdata

data class UserFavorite(
    val created: String? = null,
    val titleId: String? = null,
    val urlAlias: String? = null,
)
