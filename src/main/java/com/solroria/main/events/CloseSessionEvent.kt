/*
 * Has no fields, so only the event's type carries meaning.
 */
package com.solroria.main.events

class CloseSessionEvent
