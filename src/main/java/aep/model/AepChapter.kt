package aep.model

/** A chapter of an Adobe Experience Platform media session. */
data class AepChapter(val name: String, val index: Long, val length: Double, val startTime: Double)
