package com.veldato.ocellussdk.client

/** The collector the client sends to. */
sealed class TelnotraEnv {

    object Prod : TelnotraEnv()

    object Int : TelnotraEnv()

    object IntNtf : TelnotraEnv()

    class Local(val url: String) : TelnotraEnv()
}
