/*
 * Lists the two personalization modes, PERSONALIZED and FALLBACK.
 */
package com.cylara.playback_auth.mvpd

enum class PersonalizationMode {
    PERSONALIZED, FALLBACK
}
