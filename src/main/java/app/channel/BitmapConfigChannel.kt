/*
 * Publishes ARGB_8888 to collectors of flow; the one extra buffer slot lets the non-suspending
 * tryEmit hold a value while collectors lag.
 */
package app.channel

import android.graphics.Bitmap
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow

class BitmapConfigChannel {
    val channel = MutableSharedFlow<Bitmap.Config>(extraBufferCapacity = 1)
    val flow = channel.asSharedFlow()

    fun emitConfig() {
        channel.tryEmit(Bitmap.Config.ARGB_8888)
    }
}
