/*
 * Holds three prebuilt composable blocks for the scan screen: the scan field with 56 top padding,
 * a clock icon described as QR Scan, and a gear icon described as Settings. Each block wraps the
 * single instance created in its lambda class's companion, together with a fixed integer handed to
 * ComposableBlocks.create. The fields are mutable JvmFields, so Java code reads them directly.
 * Assigning a new value replaces the block for every later reader.
 */
package app.ui.lambdas

import androidx.compose.ui.res.painterResource
import com.lanbetor.R
import composables.ComposableBlock
import factory.ComposableBlocks
import foundation.Icons
import androidx.compose.runtime.Composer as UiComposer
import scanfield.ScanField
import scanfield.ScanFieldState
import spacing.Paddings
import app.ui.compose2.ColorTokens
import androidx.compose.ui.Modifier
import units.Dp

/**
 * Lambda wrappers for ScanScreen composable functions
 */
internal object ScanScreenLambdas {
    @JvmField
    var scanFieldLambda: ComposableBlock = ComposableBlocks.create(false, -1355411097, ScanFieldLambda.instance)

    @JvmField
    var qrScanIconLambda: ComposableBlock = ComposableBlocks.create(false, 217755994, QrScanIconLambda.instance)

    @JvmField
    var settingsIconLambda: ComposableBlock = ComposableBlocks.create(false, -1233835951, SettingsIconLambda.instance)

    /**
     * Renders the scan field for a given state and size. When the caller leaves either argument's
     * change bits at zero, it works out those bits itself by asking the composer.
     */
    class ScanFieldLambda : (ScanFieldState, Dp, UiComposer, Int) -> Unit {
        companion object {
            /**
             * This one shared instance is the one wrapped by scanFieldLambda.
             */
            val instance = ScanFieldLambda()
        }

        override fun invoke(state: ScanFieldState, dimension: Dp, composer: UiComposer, changed: Int) {
            // The Dp is unwrapped to its float so changedFloat can compare it and ScanField
            // receives a plain value.
            val dimensionValue = dimension.value
            // Change flags: skip when neither argument changed.
            var dirty = changed
            // Empty bits in 0xe mean the caller did not know whether the state changed. The
            // composer's answer is recorded as 4 for changed or 2 for unchanged.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(state)) 4 else 2) or changed
            }
            // The dimension gets the same treatment in bits 0x70: 32 means changed and 16 means
            // unchanged.
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedFloat(dimensionValue)) 32 else 16)
            }
            // The body is skipped only when the masked dirty flags equal 146 and the composer
            // allows skipping.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the two argument slots of dirty are forwarded, merged with 0x6180. Worked:
                // dirty 0x24 gives 0x4, 0x6180 and 0x20, which combine to 0x61A4.
                ScanField.show(
                    state,
                    dimensionValue,
                    Paddings.padding(Modifier.Empty, 0f, 56f, 0f, 0f, 13),
                    false,
                    true,
                    false,
                    ColorTokens.fieldAccent,
                    0L,
                    null,
                    0f,
                    false,
                    0f,
                    composer,
                    (dirty and 0xe) or 0x6180 or (dirty and 0x70),
                    0,
                    4008,
                )
            }
        }

    }

    /**
     * Draws the clock-circle drawable labelled QR Scan, with no modifier or filter. It has no
     * inputs, so it skips whenever the flags and composer allow.
     */
    class QrScanIconLambda : (UiComposer, Int) -> Unit {
        companion object {
            val instance = QrScanIconLambda()
        }

        override fun invoke(composer: UiComposer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Icons.show(
                    painterResource(R.drawable.ic_clock_circle),
                    "QR Scan",
                    null,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    56,
                    124,
                )
            }
        }
    }

    /**
     * Draws the gear drawable labelled Settings, using the same skip rule and the same Icons.show
     * arguments as QrScanIconLambda.
     */
    class SettingsIconLambda : (UiComposer, Int) -> Unit {
        companion object {
            val instance = SettingsIconLambda()
        }

        override fun invoke(composer: UiComposer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Icons.show(
                    painterResource(R.drawable.ic_gear),
                    "Settings",
                    null,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    56,
                    124,
                )
            }
        }
    }
}
