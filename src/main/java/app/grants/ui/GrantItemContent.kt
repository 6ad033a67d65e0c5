/*
 * Draws one grant cell in a lazy grid by looking up the grant at the given index and passing it to
 * dorraLor. The padding is chosen from the index's position in each run of three, and a click
 * reports that same grant to onGrantClick.
 */
package app.grants.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.grant.card.GrantItem

private class GrantItemContent(
  private val grants: List<GrantItem>,
  private val changedFlags: Int,
  private val onGrantClick: (GrantItem) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {

  @Composable
  override fun invoke(
    interval: LazyGridItemScope,
    index: Int,
  ) {
    val item = grants[index]
    // First and last of every three items get side padding
    dorraLor(
      item,
      when {
        index % 3 == 0 -> {
          Modifier.padding(start = 24.dp, bottom = 16.dp)
        }

        (index - 2) % 3 == 0 -> {
          // Indexes 2, 5, 8 and so on land here. For example, 5 % 3 is 2, so the first branch
          // fails, and (5 - 2) % 3 is 0. Index 4 fails both tests and falls through to bottom
          // padding only.
          Modifier.padding(end = 24.dp, bottom = 16.dp)
        }

        else -> {
          Modifier.padding(bottom = 16.dp)
        }
      },
      { _ -> onGrantClick(item) }
    )
  }

}
