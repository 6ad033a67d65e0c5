/*
 * Recomposes MigrationStep3 from the stored changed alone, setting its lowest bit (2 becomes 3);
 * the such argument is unused.
 */
package app.migration.ui

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PagerHeaderUpdater(private val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, such: Int) {
        MigrationStep3(composer, changed or 1)
    }
}
