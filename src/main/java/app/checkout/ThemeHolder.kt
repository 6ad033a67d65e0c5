/*
 * Content for a lazy-list item that only passes 20 to spacerWidth.
 */
package app.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components2.spacerWidth

val ThemeHolder: @Composable LazyItemScope.() -> Unit = { spacerWidth(20) }
