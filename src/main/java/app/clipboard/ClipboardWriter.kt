package app.clipboard

import clipboard.ClipboardAccess
import usecase.UseCase2

interface ClipboardWriter : UseCase2<String> {
    /**
     * Overrides nothing here; it only holds the clipboard access.
     */
    class ClipboardWriterImpl(val clipboard: ClipboardAccess) : ClipboardWriter
}
