/*
 * Composable body object that calls cardBadgeRow with its captured flag, number, label triple and
 * stored change flags, with the lowest bit set.
 */
package app.badge

import androidx.compose.runtime.Composer

class TripleLabelLambda(
    val enabled: Boolean,
    val value: Long,
    val labels: Triple<String, String, String>,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed1: Int
    ) {
        cardBadgeRow(enabled, value, labels, composer, changed or 1)
    }
}
