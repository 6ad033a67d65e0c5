package app.ui.grid

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable

/** The scroll position of a lazy grid, kept across recompositions (starts at the top). */
@Composable
fun rememberGridState(): LazyGridState = rememberLazyGridState()
