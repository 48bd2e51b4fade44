/*
 * Marks properties that must be non-null after remote configuration parsing.
 */
package com.sky.core.player.sdk.remoteconfiguration

annotation class Required
