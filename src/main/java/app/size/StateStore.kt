package app.size

import android.os.Parcelable

/**
 * The size an image request loads at: either [PixelSize] or [OriginalSize] (the source's own size).
 */
sealed class StateStore : Parcelable
