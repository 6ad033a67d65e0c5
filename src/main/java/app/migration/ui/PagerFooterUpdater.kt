/*
 * Calls DepositNotSupportedSupport again with the stored onClick and with the lowest bit of
 * changed set; the incoming Int is ignored.
 */
package app.migration.ui

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PagerFooterUpdater(private val changed: Int, private val onClick: () -> Unit) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        DepositNotSupportedSupport(onClick, composer, changed or 1)
    }
}
