/*
 * Wraps a post id that is private and has no accessor.
 */
package app.post

class PostRef(private val postId: String)
