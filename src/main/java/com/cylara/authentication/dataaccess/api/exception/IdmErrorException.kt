/*
 * Holds the error name and description taken from an error field; statusCode defaults to -1.
 */
package com.cylara.authentication.dataaccess.api.exception

data class IdmErrorException(
    val statusCode: Int = -1,
    val error: String,
    val errorDescription: String
) : IdmException()
