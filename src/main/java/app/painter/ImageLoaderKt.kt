/*
 * Resolves the Coil ImageLoader for Compose: a loader provided through the composition local wins,
 * else a process-wide one, created once from the application's factory or defaults.
 */
package app.painter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.ImageLoaderFactory
import app.shared.ImageLoaderSingleton

@JvmInline
public value class ImageLoaderCompositionLocal(
  private val delegate: ProvidableCompositionLocal<ImageLoader?>,
) {

  public val current: ImageLoader
    @Composable
    @ReadOnlyComposable
    get() = delegate.current ?: LocalContext.current.let { context ->
      // Falls back to the shared loader, created once under the lock
      ImageLoaderSingleton.imageLoader ?: synchronized(ImageLoaderSingleton.lock) {
        ImageLoaderSingleton.imageLoader ?: run {
          // An application that implements ImageLoaderFactory supplies the loader; otherwise a
          // default ImageLoader is built from the context.
          val factory = context.applicationContext as? ImageLoaderFactory
          val imageLoader = factory?.newImageLoader() ?: ImageLoader(context)
          ImageLoaderSingleton.imageLoader = imageLoader
          imageLoader
        }
      }
    }

}
