/*
 * Holds two spacer item lambdas, sized 40 and 16, created once so lazy lists reuse the same
 * instances.
 */
package app.di14

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components2.VerticalSpacer

/**
 * Spacer item lambdas shared across recompositions.
 */
internal object MerchantSelectionSingletons {
    val itemIconComposable: @Composable LazyItemScope.() -> Unit = { VerticalSpacer(40) }
    val itemLabelComposable: @Composable LazyItemScope.() -> Unit = { VerticalSpacer(16) }
}
