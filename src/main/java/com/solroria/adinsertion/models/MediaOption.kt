/*
 * Data class value holding a media type, language and name; equality compares all three.
 */
package com.solroria.adinsertion.models

data class MediaOption(val type: MediaType, val language: String, val name: String)
