/*
 * Holds two fixed lazy-list item bodies: one draws loading placeholders, the other draws
 * spacerWidth(40).
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components2.spacerWidth

val ItemComposable: @Composable LazyItemScope.() -> Unit = { LoadingPlaceholders() }

val PlaceholderComposable: @Composable LazyItemScope.() -> Unit = { spacerWidth(40) }
