/*
 * Calls MigrationStep1 with the composer and changed or 1 (8 becomes 9); the index argument is
 * never passed on.
 */
package app.migration.ui

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PagerScreenChangedUpdater(private val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, index: Int) {
        MigrationStep1(composer, changed or 1)
    }
}
