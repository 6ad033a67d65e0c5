/*
 * Load target that only registers a successful bitmap result with the reference counter and
 * ignores drawables that are not bitmaps.
 */
package app.locale

import android.graphics.drawable.BitmapDrawable
import bitmaps.ReferenceCounter
import requests.SuccessResult

internal class ReferenceCountingTarget(private val referenceCounter: ReferenceCounter) : LoadActiveCloudBackupAccount() {

    override suspend fun onSuccess(result: SuccessResult) {
        (result.drawable as? BitmapDrawable)?.bitmap?.let { referenceCounter.put(it, false) }
    }
}
