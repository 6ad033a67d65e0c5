/*
 * Re-runs MigrationFooter with the captured index, changed and onClick, setting bit 0 of changed
 * (6 becomes 7) and ignoring force.
 */
package app.migration.ui

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PagerActionUpdater(private val index: Int, private val changed: Int, private val onClick: () -> Unit) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        MigrationFooter(index, changed or 1, composer, onClick)
    }
}
