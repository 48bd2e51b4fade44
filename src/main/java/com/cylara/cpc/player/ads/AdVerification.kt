/*
 * Holds a script URL with its vendor key and parameter string.
 */
package com.cylara.cpc.player.ads

data class AdVerification(val jsUrl: String, val vendorKey: String, val params: String)
