/*
 * Span provider for lazy grid items that always returns the same span, here the column count for
 * full-width rows.
 */
package app.grants.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class GridSpanLambda(private val span: Int) : Function1<LazyGridItemSpanScope, GridItemSpan> {
    public override fun invoke(item: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(span)
}
