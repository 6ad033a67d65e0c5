package app.lazy

import androidx.compose.ui.layout.Placeable

/**
 * Returns a lambda that does nothing when invoked.
 */
fun getNoOpLambda(): (Placeable.PlacementScope) -> Unit = { /* Do nothing */ }
