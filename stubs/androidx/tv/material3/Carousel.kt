// Stand-in for androidx.tv:tv-material3 (the registry does not serve it): the TV carousel, with only the
// members the app calls. It shows one item at a time, moves to the next one every few seconds while it does
// not hold focus, and moves between items with the D-pad's left and right keys while it does.
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** Which item a [Carousel] shows. */
class CarouselState(initialActiveItemIndex: Int = 0) {
    /** The index of the item shown. */
    var activeItemIndex by mutableIntStateOf(initialActiveItemIndex)
        internal set
}

/** A [CarouselState] kept across recompositions. */
@Composable
fun rememberCarouselState(initialActiveItemIndex: Int = 0): CarouselState =
    remember { CarouselState(initialActiveItemIndex) }

/**
 * Shows item [CarouselState.activeItemIndex] of [itemCount] through [content], with [carouselIndicator] drawn
 * over it.
 */
@Composable
fun Carousel(
    itemCount: Int,
    modifier: Modifier = Modifier,
    carouselState: CarouselState = rememberCarouselState(),
    autoScrollDurationMillis: Long = 5000,
    carouselIndicator: @Composable BoxScope.() -> Unit = {
        CarouselDefaults.IndicatorRow(
            itemCount = itemCount,
            activeItemIndex = carouselState.activeItemIndex,
            modifier = Modifier.align(Alignment.BottomEnd)
        )
    },
    content: @Composable (index: Int) -> Unit
) {
    var focused by remember { mutableStateOf(false) }
    if (itemCount > 1 && !focused) {
        LaunchedEffect(carouselState, itemCount, autoScrollDurationMillis) {
            while (true) {
                delay(autoScrollDurationMillis)
                carouselState.activeItemIndex = (carouselState.activeItemIndex + 1) % itemCount
            }
        }
    }
    Box(
        modifier
            .onFocusChanged { focused = it.hasFocus }
            .onKeyEvent {
                if (it.type != KeyEventType.KeyDown) return@onKeyEvent false
                val index = carouselState.activeItemIndex
                when {
                    it.key == Key.DirectionRight && index < itemCount - 1 -> carouselState.activeItemIndex = index + 1
                    it.key == Key.DirectionLeft && index > 0 -> carouselState.activeItemIndex = index - 1
                    else -> return@onKeyEvent false   // the focus leaves the carousel
                }
                true
            }
            .focusable()
    ) {
        if (itemCount > 0) content(carouselState.activeItemIndex.coerceIn(0, itemCount - 1))
        carouselIndicator()
    }
}

object CarouselDefaults {
    /** One dot per item, the active one opaque. */
    @Composable
    fun IndicatorRow(itemCount: Int, activeItemIndex: Int, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(itemCount) { index ->
                val color = if (index == activeItemIndex) Color.White else Color.White.copy(alpha = 0.3f)
                Box(Modifier.size(8.dp).background(color, CircleShape))
            }
        }
    }
}
