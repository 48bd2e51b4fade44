package com.cylara.cpc.extensions

import kotlin.reflect.KClass

fun KClass<Thread>.className(): String {
    // Index 2 skips getStackTrace and this function, so a direct caller sees its own frame.
    val stack = Thread.currentThread().stackTrace[2]
    return stack.className
}

fun KClass<Thread>.line(): String {
    val stack = Thread.currentThread().stackTrace[2]
    return "${stack.lineNumber}"
}

fun KClass<Thread>.currentLine(): String {
    val stack = Thread.currentThread().stackTrace[2]
    return "${stack.className} | ${stack.lineNumber}"
}
