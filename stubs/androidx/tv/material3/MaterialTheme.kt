// Stand-in for androidx.tv:tv-material3 (the registry does not serve it): the TV Material theme, with only the
// members the app calls. It provides the colour scheme and the content colour that Text draws with.
package androidx.tv.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The theme's colours. */
class ColorScheme(
    val primary: Color,
    val onPrimary: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color
)

/** The dark colour scheme (light content on dark surfaces). */
fun darkColorScheme(): ColorScheme = ColorScheme(
    primary = Color(0xFFA8C8FF),
    onPrimary = Color(0xFF003062),
    background = Color(0xFF111318),
    onBackground = Color(0xFFE2E2E9),
    surface = Color(0xFF111318),
    onSurface = Color(0xFFE2E2E9)
)

/** The light colour scheme (dark content on light surfaces). */
fun lightColorScheme(): ColorScheme = ColorScheme(
    primary = Color(0xFF3A5F94),
    onPrimary = Color(0xFFFFFFFF),
    background = Color(0xFFF9F9FF),
    onBackground = Color(0xFF191C20),
    surface = Color(0xFFF9F9FF),
    onSurface = Color(0xFF191C20)
)

internal val LocalColorScheme = staticCompositionLocalOf { darkColorScheme() }

/** The content colour that [Text] uses when it is given none. */
internal val LocalContentColor = staticCompositionLocalOf { Color.White }

/** Gives [content] the [colorScheme], its text drawn in the scheme's on-surface colour. */
@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = LocalColorScheme.current,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalColorScheme provides colorScheme,
        LocalContentColor provides colorScheme.onSurface,
        content = content
    )
}
