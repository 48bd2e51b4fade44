package vod.error

/**
 * The user has no credit left for this video and must go to the credit screen; message is the
 * server's text, empty when it sent none.
 */
data class CreditScreenReason(val message: String) : VodError()
