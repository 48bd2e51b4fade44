/*
 * Sealed root type naming which owner a tracking beacon belongs to.
 */
package com.cylara.cpc.player.bionic.ads

sealed class BeaconOwnerId
