/*
 * Failure that carries a result code, message and description. Equality and hashing use exactly
 * those three fields, so two instances built from the same values compare equal.
 */
package com.cylara.authentication.dataaccess.api.exception

class IdmResponseException(val code: Int, override val message: String, val description: String) : IdmException() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdmResponseException) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same three fields as equals with multiplier 31, so equal instances hash alike.
        var result = code
        result = 31 * result + message.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdmResponseException(code=$code, message=$message, description=$description)"
    }
}
