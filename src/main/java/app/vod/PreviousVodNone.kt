/*
 * A singleton PreviousVod case whose string form is its fixed name.
 */
package app.vod

object PreviousVodNone : PreviousVod() {
    override fun toString() = "PreviousVodNone"
}
