/*
 * Re-invokes MigrationSuccess with the captured onClick; changed or 1 forces bit 0 on, so 4
 * becomes 5, and force is unused.
 */
package app.migration.ui

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PagerButtonUpdater(private val changed: Int, private val onClick: () -> Unit) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        MigrationSuccess(onClick, composer, changed or 1)
    }
}
