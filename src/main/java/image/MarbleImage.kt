package image

import app.ui.state3.ImmutableBitmap
import app.user.model2.Background

/** The marble's image as a bitmap, or null when its data URI does not decode. */
fun Background.Marble.decodeDataUri(): ImmutableBitmap? = ui.decodeDataUri(this)
