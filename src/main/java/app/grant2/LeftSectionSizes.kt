/*
 * Holds the spacings and text sizes of LeftSection plus the sizes of its two GrantInput rows, with
 * a default set and scaled copies.
 */
package app.grant2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Набор параметров левой секции грант-блока. */
data class LeftSectionSizes(
    val grantIdTextSizes: TextSizes,
    val grantIdTitlePadding: Dp,
    val titleTextSizes: TextSizes,
    val titleDatePadding: Dp,
    val dateGrantInputSizes: GrantInputSizes,
    val inputsPadding: Dp,
    val payToGrantInputSizes: GrantInputSizes,
) {
    /**
     * scale rebuilds the input sizes with GrantInputSizes.scale, which starts from
     * GrantInputSizes.defaultSizes rather than from the fields below. The two therefore agree only
     * while these defaults point there. With factor 2, titleDatePadding goes from 30dp to 60dp and
     * inputsPadding from 24dp to 48dp.
     */
    companion object {
        /**
         * Both input rows reuse GrantInputSizes.defaultSizes, so they start out identical.
         */
        val defaultSizes =
            LeftSectionSizes(
                grantIdTextSizes = TextSizes(10.sp, 13.sp),
                grantIdTitlePadding = 8.dp,
                titleTextSizes = TextSizes(18.sp, 21.6.sp),
                titleDatePadding = 30.dp,
                dateGrantInputSizes = GrantInputSizes.defaultSizes,
                inputsPadding = 24.dp,
                payToGrantInputSizes = GrantInputSizes.defaultSizes,
            )

        /** [defaultSizes] multiplied by [factor]; the inputs scale through GrantInputSizes.scale. */
        fun scale(factor: Float) =
            LeftSectionSizes(
                grantIdTextSizes = defaultSizes.grantIdTextSizes.scale(factor),
                grantIdTitlePadding = defaultSizes.grantIdTitlePadding * factor,
                titleTextSizes = defaultSizes.titleTextSizes.scale(factor),
                titleDatePadding = defaultSizes.titleDatePadding * factor,
                dateGrantInputSizes = GrantInputSizes.scale(factor),
                inputsPadding = defaultSizes.inputsPadding * factor,
                payToGrantInputSizes = GrantInputSizes.scale(factor),
            )
    }
}
