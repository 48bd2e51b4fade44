/*
 * A Resource that carries only a clip URL string.
 */
package com.solroria.common.models

class ClipResource(val url: String) : Resource()
