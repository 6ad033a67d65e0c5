/*
 * Supplies an empty column-scoped composable that draws nothing when invoked.
 */
package app.orb.verification2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val topBarContent: @Composable ColumnScope.() -> Unit = {}
