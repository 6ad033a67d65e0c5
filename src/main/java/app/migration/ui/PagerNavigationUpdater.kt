/*
 * Re-runs MigrationFailed with the captured onPrevious and onNext, passing changed with bit 0 set
 * (0 becomes 1); force is unused.
 */
package app.migration.ui

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PagerNavigationUpdater(private val onPrevious: () -> Unit, private val onNext: () -> Unit, private val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        MigrationFailed(onPrevious, onNext, composer, changed or 1)
    }
}
