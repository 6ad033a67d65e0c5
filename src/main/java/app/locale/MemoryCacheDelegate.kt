/*
 * Memory cache front where lookups always miss and writes go to the weak cache with the bitmap's
 * allocation size.
 */
package app.locale

import android.graphics.Bitmap
import util.allocationSize

internal class MemoryCacheDelegate(
    private val weakMemoryCache: WeakMemoryCache,
) : ConsentTokenProvider {

    override fun get(key: ConfirmationScreen): MemoryStore.Entry? = null

    override fun set(key: ConfirmationScreen, bitmap: Bitmap, isSampled: Boolean) {
        weakMemoryCache.set(key, bitmap, isSampled, bitmap.allocationSize)
    }

    /**
     * Nothing is held here, so there is nothing to trim.
     */
    override fun trimMemory(level: Int) {
    }
}
