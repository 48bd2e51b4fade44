package com.veldato.ocellussdk.client

/** Where events wait until they are sent. */
enum class EventStorageType {
    IN_DATABASE,
    IN_MEMORY
}
