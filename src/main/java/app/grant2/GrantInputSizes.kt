/*
 * Holds every measurement that GrantInput reads, with one default set and a way to derive
 * proportionally scaled copies of it.
 */
package app.grant2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Набор параметров грант-блока. */
data class GrantInputSizes(
    val labelTextSizes: TextSizes,
    val labelTextWidth: Dp,
    val labelInputPadding: Dp,
    val inputWidth: Dp,
    val inputTextStartPadding: Dp,
    val inputTextOffsetY: Dp,
    val inputTextSizes: TextSizes,
    val inputBottomPadding: Dp,
    val inputBottomLineHeight: Dp,
) {
    /**
     * scale always starts from defaultSizes, never from another instance, so scaling a scaled
     * result does not compound. With factor 1.5 the input width becomes 165dp, the -3dp offset
     * becomes -4.5dp and the 0.8dp underline becomes 1.2dp. A factor of 0 gives all-zero sizes.
     */
    companion object {
        /**
         * Baseline values: with these, the label and value columns take 40dp and 110dp, with an
         * 8dp gap between them.
         */
        val defaultSizes =
            GrantInputSizes(
                labelTextSizes = TextSizes(10.sp, 13.sp),
                labelTextWidth = 40.dp,
                labelInputPadding = 8.dp,
                inputWidth = 110.dp,
                inputTextStartPadding = 2.dp,
                inputTextOffsetY = (-3).dp,
                inputTextSizes = TextSizes(12.sp, 15.sp),
                inputBottomPadding = 8.dp,
                inputBottomLineHeight = 0.8.dp,
            )

        /** Размеры по умолчанию, умноженные на [factor]. */
        fun scale(factor: Float) =
            GrantInputSizes(
                labelTextSizes =
                    TextSizes(
                        defaultSizes.labelTextSizes.fontSize * factor,
                        defaultSizes.labelTextSizes.lineHeight * factor,
                    ),
                labelTextWidth = defaultSizes.labelTextWidth * factor,
                labelInputPadding = defaultSizes.labelInputPadding * factor,
                inputWidth = defaultSizes.inputWidth * factor,
                inputTextStartPadding = defaultSizes.inputTextStartPadding * factor,
                inputTextOffsetY = defaultSizes.inputTextOffsetY * factor,
                inputTextSizes =
                    TextSizes(
                        defaultSizes.inputTextSizes.fontSize * factor,
                        defaultSizes.inputTextSizes.lineHeight * factor,
                    ),
                inputBottomPadding = defaultSizes.inputBottomPadding * factor,
                inputBottomLineHeight = defaultSizes.inputBottomLineHeight * factor,
            )
    }
}
