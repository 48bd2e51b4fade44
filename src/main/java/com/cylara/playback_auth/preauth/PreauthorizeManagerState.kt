/*
 * Sealed base for the manager's states, such as idle and working.
 */
package com.cylara.playback_auth.preauth

sealed class PreauthorizeManagerState
