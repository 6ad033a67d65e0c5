package app.shared

import coil.ImageLoader

/** The process-wide image loader, made once on first use (see app.painter.ImageLoaderCompositionLocal). */
object ImageLoaderSingleton {
    /** Guards the one-time creation of [imageLoader]. */
    val lock = Any()

    @Volatile
    var imageLoader: ImageLoader? = null
}
