package app.channel

import android.graphics.Bitmap
import app.flow.FlowUtil
import pf0.y0_2

/**
 * Each call sends Bitmap.Config.ARGB_8888 through the channel; the value is fixed.
 */
class BitmapConfigChannel {
    val channel = y0_2.b(0, 1, null, 5)
    val flow = FlowUtil.wrapChannelFlow(channel)

    fun emitConfig() {
        channel.a(Bitmap.Config.ARGB_8888)
    }
}
