/*
 * Composable body object that calls labelRow with its captured flag, label pair and stored change
 * flags, with the lowest bit set.
 */
package app.badge

import androidx.compose.runtime.Composer

class LabelPairLambda(
    val enabled: Boolean,
    val labels: Pair<String, String>,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed1: Int
    ) {
        labelRow(enabled, labels, composer, changed or 1)
    }
}
