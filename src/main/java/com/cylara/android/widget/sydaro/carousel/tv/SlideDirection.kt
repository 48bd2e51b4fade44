/*
 * Step direction: nextIndex adds one for NEXT and subtracts one for PREVIOUS.
 */
package com.cylara.android.widget.sydaro.carousel.tv

enum class SlideDirection {
    NEXT,
    PREVIOUS,
}
