/*
 * Builds a ClipboardWriterImpl around its single dependency, resolved from Koin by type.
 */
package app.di16

import app.clipboard.ClipboardWriter.ClipboardWriterImpl
import org.koin.core.definition.Definition

val SimpleDefinition: Definition<ClipboardWriterImpl> = {
    ClipboardWriterImpl(get())
}
