package aep.model

/** An ad of an Adobe Experience Platform media session. */
data class AepAd(val name: String, val id: String, val pod: Long, val length: Double)
