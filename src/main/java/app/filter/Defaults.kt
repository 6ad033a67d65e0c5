/*
 * Exposes one shared StoreEffect.Action, built when Defaults is first accessed, from an
 * initializer returning BarcodeWriterDispatcher.TERTIARY.
 */
package app.filter

import effects.Effects
import app.store.middleware.StoreEffect
import legal.virtual.ModalButtonAction as BarcodeWriterDispatcher

object Defaults {
    val defaultKey: StoreEffect.Action = Effects.action(DefaultsInitializer)

    private object DefaultsInitializer : () -> Any {
        override fun invoke(): Any = BarcodeWriterDispatcher.TERTIARY
    }
}
