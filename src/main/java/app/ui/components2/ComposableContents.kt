/*
 * Holds three shared composable lambdas, each with an empty body, so invoking any of them draws
 * nothing.
 */
package app.ui.components2

import androidx.compose.runtime.Composable

internal object ComposableContents {
    val firstContent: @Composable() () -> Unit = {
    }

    val secondContent: @Composable() () -> Unit = {
    }

    val thirdContent: @Composable() () -> Unit = {
    }
}
