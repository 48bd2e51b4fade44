/*
 * Maps the shelf-type strings used in flag JSON to enum values.
 */
package com.cylara.logic.managers.launchdarkly

enum class ShelfCategory(val alias: String) {
    REGULAR("Regular"),
    PREMIUM("Premium"),
    DYNAMIC_LEAD("Dynamic Lead"),
    UNKNOWN("Unknown");

    companion object {
        fun fromAlias(value: String): ShelfCategory {
            // Matching is exact and case-sensitive, so "premium" yields UNKNOWN.
            return values().firstOrNull { value == it.alias } ?: UNKNOWN
        }
    }
}
