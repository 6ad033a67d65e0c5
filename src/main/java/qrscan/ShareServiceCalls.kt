package qrscan

import android.graphics.Bitmap
import app.sharing.Analytics

// The scanner's share service is the screenshot sharer; these calls name the title and bitmap in
// either order.
internal fun Analytics.share(bitmap: Bitmap, title: String) = shareScreenshot(title, bitmap)

internal fun Analytics.share(title: String, bitmap: Bitmap) = shareScreenshot(title, bitmap)
