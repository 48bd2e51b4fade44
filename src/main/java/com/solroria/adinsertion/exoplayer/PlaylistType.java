/*
 * Maps a MIME type, or failing that a URL, to a playlist kind. fromMimeType never returns VOD,
 * EVENT or LIVE, only CLIP, MP3, MP4 or UNKNOWN.
 */
package com.solroria.adinsertion.exoplayer;

public enum PlaylistType {
    VOD,
    EVENT,
    LIVE,
    UNKNOWN,
    CLIP,
    MP3,
    MP4;

    public static PlaylistType fromMimeType(String mimeType) {
        // An empty URL contains none of the extensions, so an empty MIME type here yields UNKNOWN.
        return fromMimeType(mimeType, "");
    }

    public static PlaylistType fromMimeType(String mimeType, String url) {
        PlaylistType type = UNKNOWN;
        // Only an exactly empty MIME type falls back to URL substrings, which are checked in
        // order, so "a.m3u8?f=.mp4" gives CLIP. A null mimeType or url throws.
        if (mimeType.equals("")) {
            if (url.contains(".m3u8")) {
                type = CLIP;
            } else if (url.contains(".mp3")) {
                type = MP3;
            } else if (url.contains(".mp4")) {
                type = MP4;
            }
        } else {
            // Unrecognised non-empty types stay UNKNOWN, and the URL is not consulted.
            if (mimeType.equalsIgnoreCase("application/vnd.apple.mpegurl") ||
                    mimeType.equalsIgnoreCase("application/x-mpegurl")) {
                type = CLIP;
            } else if (mimeType.equalsIgnoreCase("video/mpeg") ||
                    mimeType.equalsIgnoreCase("application/mpeg") ||
                    mimeType.equalsIgnoreCase("audio/x-mpeg-4") ||
                    mimeType.equalsIgnoreCase("video/mp4") ||
                    mimeType.equalsIgnoreCase("application/mp4")) {
                type = MP4;
            } else if (mimeType.equalsIgnoreCase("audio/mpeg") ||
                    mimeType.equalsIgnoreCase("audio/x-mpeg-3") ||
                    mimeType.equalsIgnoreCase("audio/mp3") ||
                    mimeType.equalsIgnoreCase("application/mp3")) {
                type = MP3;
            }
        }
        return type;
    }
}
