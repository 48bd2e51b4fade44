/*
 * Holds app, device and session details as strings in private fields with no getters, so only
 * reflection-based serialization such as Gson reads them, writing each under its SerializedName
 * key, like "App Version".
 */
package com.cylara.logic.utils

import com.google.gson.annotations.SerializedName

class SupportInfo(
  @SerializedName("App Version")
  private val appVersion: String,

  @SerializedName("Device")
  private val device: String,

  @SerializedName("Os Version")
  private val osVersion: String,

  @SerializedName("Brand")
  private val brand: String,

  @SerializedName("Call Sign")
  private val callSign: String,

  @SerializedName("Connection Type")
  private val connectionType: String,

  @SerializedName("MVPD")
  private val mvpd: String,

  @SerializedName("Support ID")
  private val supportID: String,

  @SerializedName("SessionID")
  private val sessionID: String,

  @SerializedName("RecentWatchedVideo")
  private val recentWatchedVideo: String
)
