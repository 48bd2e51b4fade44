/*
 * Lists the media types that ApiClient calls accept, with JSON as their only value and their
 * default.
 */
package com.solroria.common.api

enum class ApiMediaType {
    JSON
}
