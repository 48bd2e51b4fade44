package com.cylara.cpc.player.ads

/**
 * Extra data an ad carries beside its core fields (Conviva, Hulu, tracking ...); an [AdInstance]
 * keeps them keyed by their class.
 */
interface AdExtension
