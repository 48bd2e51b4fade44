/*
 * Carries a caller-named metric whose name, basis and target are free-form strings.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

class CustomMetric(

    var name: String = "unk",
    var value: Double = 0.0,
    var basis: String = "unk",
    var target: String = "unk"

)
