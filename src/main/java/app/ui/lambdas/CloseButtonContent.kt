/*
 * Draws the close icon with 12 padding and the default icon alignment, tinted with
 * ColorTokens.iconTint. The tint is applied through a color filter, and the way that filter is
 * built depends on the platform version. The finished filter is wrapped in ColorFilterPainter and
 * handed to Icons.show along with the painter and the modifier.
 */
package app.ui.lambdas

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import com.lanbetor.R
import foundation.Icons
import graphics.BlendModeColorFilterFactory
import graphics.BlendModes
import graphics.ColorFilterPainter
import layout.BoxAlignmentModifier
import layout.SizeKt
import androidx.compose.runtime.Composer as UiComposer
import app.ui.compose2.ColorTokens
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A composable close button with ic_close drawable icon.
 */
internal class CloseButtonContent : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changed: Int) {
        // When the masked flags equal 2 and the composer can skip, the last output is reused and
        // no icon is rebuilt.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val padded = SizeKt.padding(Modifier.Empty, 12f)
            val alignment = Alignment.Defaults.iconAlignment
            // The padding is applied first and the alignment second, so the alignment acts on the
            // padded box.
            val aligned = padded.then(BoxAlignmentModifier(alignment, false))
            val painter = painterResource(R.drawable.ic_close)
            val tint = ColorTokens.iconTint
            val filter: ColorFilter
            // Platform blend-mode color filters exist from API 29. Older versions take the
            // PorterDuff path, which converts the same mode code 5 through BlendModes.
            if (Build.VERSION.SDK_INT >= 29) {
                filter = BlendModeColorFilterFactory.create(tint, 5)
            } else {
                // PorterDuffColorFilter takes a packed ARGB int, so the Compose color is converted
                // first.
                val argb = tint.toArgb()
                val mode = BlendModes.toPorterDuffMode(5)
                filter = PorterDuffColorFilter(argb, mode)
            }
            Icons.show(
                painter,
                "Close button",
                aligned,
                null,
                null,
                0f,
                ColorFilterPainter(filter),
                composer,
                56,
                56,
            )
        }
    }
}
