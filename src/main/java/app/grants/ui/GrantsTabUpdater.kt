/*
 * Composable function object whose invocation draws just the grants header.
 */
package app.grants.ui

import androidx.compose.runtime.Composable

class GrantsTabUpdater(
  private val changedFlags: Int,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    grantsHeader()
  }
}
