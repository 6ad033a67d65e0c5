package app.imageloader

import android.os.StatFs
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Each invoke builds a new client with its own Cache on the same directory.
 */
internal class OkHttpClientFactory(private val holder: ImageLoader.Builder) : () -> OkHttpClient {

  override fun invoke(): OkHttpClient {
    val builder = OkHttpClient.Builder()
    val context = holder.context
    // The directory is created first so that StatFs has an existing path to read.
    val cacheDir = File(context.cacheDir, "image_cache").apply { mkdirs() }

    // 2% of the disk, kept between 10 MB and 250 MB; 10 MB if the disk size can't be read.
    var maxSize = 10L * 1024 * 1024
    try {
      val stats = StatFs(cacheDir.absolutePath)
      // Example: a 64 GB disk gives about 1.28 GB, which is then clamped to 250 MB.
      maxSize = (0.02 * stats.blockCountLong * stats.blockSizeLong).toLong()
      maxSize = maxSize.coerceIn(10L * 1024 * 1024, 250L * 1024 * 1024)
    } catch (_: Exception) {
    }

    return builder.cache(Cache(cacheDir, maxSize)).build()
  }
}
