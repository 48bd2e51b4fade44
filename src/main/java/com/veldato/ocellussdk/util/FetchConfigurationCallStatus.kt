package com.veldato.ocellussdk.util

/** Why fetching the remote configuration gave no configuration. */
enum class FetchConfigurationCallStatus {
    DEFAULT
}
