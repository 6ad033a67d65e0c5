package app.migration.ui

import e1.h_2

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Recomposes MigrationFailed with onPrevious first and onNext second; bit 0 is forced on.
 */
class PagerNavigationUpdater(private val onPrevious: () -> Unit, private val onNext: () -> Unit, private val changed: Int) : Lambda<Unit>(2), Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, force: Int) {
        MigrationFailed(onPrevious, onNext, composer, changed or 1)
    }
}
