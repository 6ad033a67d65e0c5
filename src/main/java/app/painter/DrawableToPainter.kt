/*
 * Converts Drawables to Compose painters: bitmap and color drawables map to their direct painter
 * types, and any other drawable is wrapped in DrawablePainter. A lazily created main-looper
 * Handler serves scheduled drawable frames.
 */
package app.painter

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import kotlin.LazyThreadSafetyMode

/**
 * Unsynchronized lazy: the Handler is built on first access.
 */
internal val mainHandler = lazy(mode = LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

internal fun Drawable.toPainter(): Painter = when {
  this is BitmapDrawable -> BitmapPainter(bitmap.asImageBitmap())
  this is ColorDrawable -> ColorPainter(Color(color))
  else -> DrawablePainter(mutate())
}
