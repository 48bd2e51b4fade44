/*
 * Singleton for having no ad breaks; value() returns this object itself.
 */
package app.vod

object VodAdBreaksEmpty : AdBreaks {

  private val emptyBreaks: List<VodPlayableInfo> = emptyList()

  override fun value(): Any = this

  override fun toString(): String = "VodAdBreaksEmpty"
}
