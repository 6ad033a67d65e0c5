/*
 * Holds no state; invoking it renders AirdropDetailsPreview and nothing else.
 */
package app.airdrop2

import androidx.compose.runtime.Composable

class AirdropPlaceholderLambda {
    @Composable
    operator fun invoke() {
        AirdropDetailsPreview()
    }
}
