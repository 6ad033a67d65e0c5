/*
 * Chooses API-level image decoding settings and builds failed-request results. Each instance picks
 * a resolver from the SDK level and HardwareFlags when it is constructed. The companion lists the
 * bitmap configs this level supports, builds an ErrorResult whose drawable depends on the
 * throwable's type, and decides whether a requested config may be used for a request and its
 * target.
 */
package app.locale

import android.graphics.Bitmap
import android.os.Build.VERSION.SDK_INT
import coil.request.NullRequestDataException
import imaging.BitmapConfigUtils
import imaging.RequestDrawables
import kotlin.jvm.JvmField
import requests.ErrorResult
import requests.ImageRequest
import targets.ViewTarget
import ui.views.ViewCompatHelper

class RequestUtils {

    val pool = when {
        // API 26 and 27 get FileDescriptorResolver and later levels FixedSizeResolver(true); below
        // 26, or with hardware disabled, FixedSizeResolver(false).
        SDK_INT >= 26 && !HardwareFlags.isHardwareDisabled ->
            if (SDK_INT == 26 || SDK_INT == 27) FileDescriptorResolver else FixedSizeResolver(true)
        else -> FixedSizeResolver(false)
    }

    companion object {
        /**
         * Bitmap configs supported on this API level.
         */
        @JvmField
        val supportedBitmapConfigs = if (SDK_INT >= 26) {
            // The platform added RGBA_F16 in API 26, so it is offered only from there.
            arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        } else {
            arrayOf(Bitmap.Config.ARGB_8888)
        }

        /**
         * Creates an [ErrorResult] from the correct [Throwable]
         */
        @JvmStatic
        fun createErrorResult(request: ImageRequest, throwable: Throwable) = ErrorResult(
            drawable = if (throwable is NullRequestDataException) {
                // Missing request data resolves the fallback drawable, resource id and defaults;
                // any other throwable uses the error equivalents.
                RequestDrawables.resolveDrawable(
                    request,
                    request.fallbackDrawable,
                    request.fallbackResId,
                    request.defaults.fallback
                )
            } else {
                RequestDrawables.resolveDrawable(
                    request,
                    request.errorDrawable,
                    request.errorResId,
                    request.defaults.error
                )
            },
            request = request,
            throwable = throwable,
        )

        /**
         * True if [requestedConfig] is allowed for this request.
         */
        @JvmStatic
        fun isHardwareAllowed(request: ImageRequest, requestedConfig: Bitmap.Config) =
            !BitmapConfigUtils.isHardwareConfig(requestedConfig) ||
                request.allowHardware && run {
                    // Configs that isHardwareConfig rejects pass at once; a hardware config needs
                    // allowHardware, and a ViewTarget whose view is attached but not hardware
                    // accelerated yields false.
                    val t = request.target
                    t !is ViewTarget<*> || t.view.let { view ->
                        !ViewCompatHelper.Attachments.isAttachedToWindow(view) || view.isHardwareAccelerated
                    }
                }
    }
}
