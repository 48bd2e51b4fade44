package aep.model

/** An ad break of an Adobe Experience Platform media session. */
data class AepAdBreak(val name: String, val podNo: Long, val podSecond: Double)
