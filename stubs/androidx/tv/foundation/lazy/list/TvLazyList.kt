// Stand-in for androidx.tv:tv-foundation (the registry does not serve it): the TV lazy column and row, laid
// out by Compose foundation's LazyColumn / LazyRow, with only the members the app calls.
package androidx.tv.foundation.lazy.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Receiver of an item's content in a [TvLazyColumn] or [TvLazyRow]. */
interface TvLazyListItemScope

private object ItemScope : TvLazyListItemScope

/** Receiver of a [TvLazyColumn]'s or [TvLazyRow]'s content: adds the items. */
class TvLazyListScope internal constructor(private val scope: LazyListScope) {
    /** Adds [count] items; [itemContent] draws the item at an index. */
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable TvLazyListItemScope.(index: Int) -> Unit
    ) {
        scope.items(count, key, contentType) { index -> ItemScope.itemContent(index) }
    }
}

/** A vertically scrolling list that composes only the visible items. */
@Composable
fun TvLazyColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: TvLazyListScope.() -> Unit
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) { TvLazyListScope(this).content() }
}

/** A horizontally scrolling list that composes only the visible items. */
@Composable
fun TvLazyRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: TvLazyListScope.() -> Unit
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) { TvLazyListScope(this).content() }
}
