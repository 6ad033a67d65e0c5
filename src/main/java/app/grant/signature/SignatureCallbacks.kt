package app.grant.signature

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import dev.shreyaspatil.capturable.controller.CaptureController

// The callbacks grantContent hands to the signature pad and the claimed section.

/** The claimed or sign section slides in from below its full height. */
val EnterOffset: (Int) -> Int = { fullHeight -> fullHeight }

/** The outgoing section slides out upward by its full height. */
val ExitOffset: (Int) -> Int = { fullHeight -> -fullHeight }

/** Captures the content of [controller]'s Capturable; its onCaptured gets the bitmap. */
class CaptureClick(private val controller: CaptureController) : () -> Unit {
    override fun invoke() {
        controller.capture()
    }
}

/** The pad saved the signature: the save request is served and the bitmap passed on. */
class SignatureCaptured(
    private val signed: MutableState<Boolean>,
    private val onBitmap: (Bitmap) -> Unit,
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        signed.value = false
        onBitmap(bitmap)
    }
}

/** Something was drawn on the pad, so the bottom button may be used. */
class SignatureClearCallback(private val reserved: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        reserved.value = true
    }
}

/** The pad was erased, so there is no signature to continue with. */
class SignatureBackCallback(private val reserved: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        reserved.value = false
    }
}
