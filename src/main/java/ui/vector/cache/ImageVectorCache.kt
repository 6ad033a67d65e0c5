/*
 * Holds image vectors keyed by theme and resource id, and callers read and fill the public map
 * directly.
 */
package ui.vector.cache

import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference

class ImageVectorCache {
    data class Key(val theme: Resources.Theme, val id: Int)

    data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)

    /**
     * Values are weak references, so an entry can be reclaimed once nothing else holds it, and
     * get() on a found reference may return null.
     */
    val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()
}
