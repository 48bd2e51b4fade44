/*
 * Builds a Compose font family from five bundled Source Sans Pro resources, so text can pick a
 * file by weight.
 */
package com.cylara.commonui.components.ui.deleteprofile.helper

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.res4.FontResources

/**
 * Compose matches weights that are not listed, such as Medium, to the nearest weight available.
 */
fun createSourceSansProFamily(): FontFamily {
    return FontFamily(
        Font(FontResources.sourcesanspro_extra_light, FontWeight.ExtraLight),
        Font(FontResources.sourcesanspro_light, FontWeight.Light),
        Font(FontResources.sourcesanspro_regular, FontWeight.Normal),
        Font(FontResources.sourcesanspro_semibold, FontWeight.SemiBold),
        Font(FontResources.sourcesanspro_bold, FontWeight.ExtraBold),
    )
}
