/*
 * Root of the closed set of VOD failures, so a when over it can be exhaustive.
 */
package vod.error

sealed class VodError
