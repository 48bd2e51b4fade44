/*
 * Gson-mapped reply to a publish call, carrying a message and a trace id.
 */
package com.veldato.ocellussdk.data

import com.google.gson.annotations.SerializedName

data class PublishResponse(
    @SerializedName("message")
    val message : String,
    @SerializedName("traceId")
    val traceId : String)
