/*
 * isSuccess defaults to false, so a response built with no arguments reports failure.
 */
package com.cylara.authentication.dataaccess.model

data class UpdateProfileResponse(
    val isSuccess: Boolean = false
)
