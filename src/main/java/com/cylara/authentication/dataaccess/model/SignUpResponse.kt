package com.cylara.authentication.dataaccess.model

/**
 * Carries only a success flag, which defaults to false when it is omitted.
 */
data class SignUpResponse(val isSuccess: Boolean = false)
