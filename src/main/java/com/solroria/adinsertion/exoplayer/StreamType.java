/*
 * Lists six stream kinds as plain constants with no fields or methods.
 */
package com.solroria.adinsertion.exoplayer;

public enum StreamType {
    LIVE,
    FER,
    CLIP,
    DVR,
    MP3,
    UNKNOWN
}
