/*
 * Holds a reusable lazy-list item lambda whose only content is spacerWidth(40).
 */
package app.payment.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components2.spacerWidth

object ItemComposables {

    val itemContent: @Composable LazyItemScope.() -> Unit = {
        spacerWidth(40)
    }
}
