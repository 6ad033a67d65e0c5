/*
 * Re-runs MigrationStep2 with the stored changed and its lowest bit set, so 10 becomes 11; force
 * goes unused.
 */
package app.migration.ui

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PagerTitleUpdater(private val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        MigrationStep2(composer, changed or 1)
    }
}
