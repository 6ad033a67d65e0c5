/*
 * Holds an image loader together with its reference counter.
 */
package app.locale

import bitmaps.ReferenceCounter
import app.imageloader.ImageLoader

class MemoryComponents(
    val imageLoader: ImageLoader,
    val referenceCounter: ReferenceCounter,
)
