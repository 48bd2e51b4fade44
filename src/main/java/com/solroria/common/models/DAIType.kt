/*
 * Four scopes: none, national, local, and all.
 */
package com.solroria.common.models

enum class DAIType {
    NONE,
    NATIONAL,
    LOCAL,
    ALL
}
