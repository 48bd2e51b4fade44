/*
 * Two kinds of home page: the main home and sports.
 */
package com.cylara.commonui.components.ui.home.helper

enum class HomePageType {
    HOME,
    SPORTS
}
