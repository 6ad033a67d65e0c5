package ui

import android.graphics.BitmapFactory
import android.util.Base64
import app.ui.state3.ImmutableBitmap
import app.user.model2.Background

/**
 * Decodes the marble's image, a Base64 data URI ("data:image/png;base64,..."), into a bitmap.
 * Without a comma the whole string is decoded. Bad Base64 or undecodable image data gives null.
 */
fun decodeDataUri(marble: Background.Marble): ImmutableBitmap? =
    try {
        val data = Base64.decode(marble.image.substring(marble.image.indexOf(",") + 1), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(data, 0, data.size)?.let(::ImmutableBitmap)
    } catch (e: Exception) {
        null
    }
