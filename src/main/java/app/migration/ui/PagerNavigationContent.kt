/*
 * Fills a BoxScope slot with a 30-size spacer followed by DepositNotSupportedSupport bound to
 * onClick, unless the bitmask test and composer.i() both hold.
 */
package app.migration.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda


import app.ui.components2.Spacers

class PagerNavigationContent(private val changed: Int, private val onClick: () -> Unit) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(pagerPageScope: BoxScope, composer: Composer, lambdaChanged: Int) {
        if ((lambdaChanged and 81) == 16 && composer.i()) {
            composer.D()
        } else {
            val marker = isTraceInProgress()
            Spacers.Spacer(30.0f, composer, 6)
            // Masking with 14 keeps bits 1 to 3 of changed, so 31 becomes 14 and 7 becomes 6.
            DepositNotSupportedSupport(onClick, composer, changed and 14)
        }
    }
}
