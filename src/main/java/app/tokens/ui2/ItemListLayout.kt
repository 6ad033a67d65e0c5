/*
 * Lays out token cards two per row. TokenGrid splits the list into pairs and sends each cell
 * through ItemColumn, which draws either an ItemRow card or an empty weighted gap. Every cell gets
 * weight 1, so both cells of a row share the width equally. The rows are stacked in a padded
 * column with a 16 dp gap after each one.
 */
package app.tokens.ui2

import token.Token.Symbol as TokenSymbol
import app.ui.components2.VerticalSpacer
import app.ui.components2.HorizontalSpacer
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import ui.viewstate.TokenGridItem

@Composable
private fun ItemColumn(scope: RowScope, onTokenClick: (TokenSymbol) -> Unit, item: TokenGridItem?) {
    // A null item only occurs in the last row of an odd-length list; the 8 dp gap plus the
    // weighted spacer keep the lone card at half width instead of stretching it.
    if (item != null)
        // The weight modifier is built in the row scope passed in, because ItemColumn itself is
        // not a RowScope extension.
        ItemRow(with(scope) { Modifier.padding(start = 8.dp).weight(1f, fill = true) }, item, onTokenClick)
    else {
        HorizontalSpacer(8.dp)
        Spacer(with(scope) { Modifier.weight(1f, fill = true) })
    }
}

@Composable
fun TokenGrid(tokens: ImmutableList<TokenGridItem>, onTokenClick: (TokenSymbol) -> Unit) {
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // chunked(2) on five tokens gives [a,b], [c,d], [e]; the map result is discarded, and it
        // runs only to emit the rows.
        tokens.chunked(2).map { row ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // row[0] always exists, because chunked never produces an empty chunk.
                ItemColumn(scope = this, onTokenClick, item = row[0])

                // getOrNull(1) returns null for the single-item final chunk, which selects the
                // spacer branch.
                ItemColumn(scope = this, onTokenClick, item = row.getOrNull(1))
            }
            // This spacer follows every row, the last one included.
            VerticalSpacer(16.dp)
        }
    }
}
