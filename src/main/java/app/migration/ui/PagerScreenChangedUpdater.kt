package app.migration.ui

import e1.h_2

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Recomposes MigrationStep1; changed or 1 always sets bit 0.
 */
class PagerScreenChangedUpdater(private val changed: Int) : Lambda<Unit>(2), Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, index: Int) {
        MigrationStep1(composer, changed or 1)
    }
}
