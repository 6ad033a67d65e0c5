package app.migration.ui

import e1.h_2

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Recomposes MigrationStep3; for example, changed 6 becomes 7 after or 1.
 */
class PagerHeaderUpdater(private val changed: Int) : Lambda<Unit>(2), Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, such: Int) {
        MigrationStep3(composer, changed or 1)
    }
}
