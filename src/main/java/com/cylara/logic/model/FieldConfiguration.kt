/*
 * Pairs a field's required flag with a shown flag defaulting true.
 */
package com.cylara.logic.model

data class FieldConfiguration(
    val isRequired: Boolean,
    val isShown: Boolean = true,
)
