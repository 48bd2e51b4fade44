/*
 * Marker event with no fields or methods, so its type alone carries meaning.
 */
package com.solroria.main.events

class StalledEvent
