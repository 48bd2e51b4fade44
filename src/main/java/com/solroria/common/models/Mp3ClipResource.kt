/*
 * A Resource that carries an MP3 clip URL, alongside ClipResource.
 */
package com.solroria.common.models

class Mp3ClipResource(val url: String) : Resource()
