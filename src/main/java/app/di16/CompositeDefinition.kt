/*
 * Builds a TextCopierImpl with both arguments resolved from Koin by type.
 */
package app.di16

import app.clipboard.TextCopier.TextCopierImpl
import org.koin.core.definition.Definition

val CompositeDefinition: Definition<TextCopierImpl> = {
    TextCopierImpl(get(), get())
}
