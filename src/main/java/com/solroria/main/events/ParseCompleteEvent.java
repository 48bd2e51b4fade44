package com.solroria.main.events;

/**
 * Triggered when the manifest parser has finished parsing the playlists
 *
 */
public class ParseCompleteEvent {}
