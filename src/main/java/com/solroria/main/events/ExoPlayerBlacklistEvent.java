/*
 * Has no fields, so only its type carries meaning to a receiver.
 */
package com.solroria.main.events;

public class ExoPlayerBlacklistEvent {

}
