/*
 * A Serializable contract for sources that report progress as an untyped value.
 */
package app.vod

import java.io.Serializable

interface TimedSource : Serializable {
    fun getProgress(): Any
}
