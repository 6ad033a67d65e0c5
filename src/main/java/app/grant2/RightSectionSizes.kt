/*
 * Holds every dimension RightSection needs, including text sizes, as one value. DefaultSizes is
 * the base set, and scale derives a proportional set from it. Each scale call starts from
 * DefaultSizes, so factors never compound.
 */
package app.grant2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Dp fields are layout lengths and SizeRange fields carry text metrics; RightSection reads
 * fontSize and lineHeight from the SizeRange fields.
 */
data class RightSectionSizes(
  val badgeStartPadding: Dp,
  val badgeEndPadding: Dp,
  val badgeWidth: Dp,
  val badgeHeight: Dp,

  val badgeAmountPadding: Dp,
  val amountEndPadding: Dp,
  val amountCurrencyTextSizes: SizeRange,
  val amountCurrencyPadding: Dp,

  val amountBoxWidth: Dp,
  val amountBoxHeight: Dp,
  val amountBoxBorderSize: Dp,
  val amountTextSizes: SizeRange,

  val amountSignaturePadding: Dp,

  val signatureWidth: Dp,
  val signatureHeight: Dp,

  val signatureEndPadding: Dp,
  val signatureLabelEndPadding: Dp,
  val signatureLabelTextSizes: SizeRange,
) {
  companion object {
    /**
     * This base set is what scale multiplies. For example, scale(1.5f) turns badgeWidth 56 dp into
     * 84 dp and amountBoxBorderSize 0.8 dp into 1.2 dp; SizeRange fields go through
     * SizeRange.scale instead.
     */
    val DefaultSizes = RightSectionSizes(
      badgeStartPadding = 20.dp,
      badgeEndPadding = 20.dp,
      badgeWidth = 56.dp,
      badgeHeight = 56.dp,

      badgeAmountPadding = 12.dp,
      amountEndPadding = 20.dp,
      amountCurrencyTextSizes = SizeRange(10.sp, 13.sp),
      amountCurrencyPadding = 8.dp,

      amountBoxWidth = 64.dp,
      amountBoxHeight = 32.dp,
      amountBoxBorderSize = 0.8.dp,
      amountTextSizes = SizeRange(12.sp, 15.sp),

      amountSignaturePadding = 12.dp,

      signatureWidth = 72.dp,
      signatureHeight = 36.dp,

      signatureEndPadding = 12.dp,
      signatureLabelEndPadding = 20.dp,
      signatureLabelTextSizes = SizeRange(8.sp, 10.sp),
    )

    /** [DefaultSizes] multiplied by [factor], text sizes included. */
    fun scale(factor: Float) = RightSectionSizes(
      badgeStartPadding = DefaultSizes.badgeStartPadding * factor,
      badgeEndPadding = DefaultSizes.badgeEndPadding * factor,
      badgeWidth = DefaultSizes.badgeWidth * factor,
      badgeHeight = DefaultSizes.badgeHeight * factor,
      badgeAmountPadding = DefaultSizes.badgeAmountPadding * factor,
      amountEndPadding = DefaultSizes.amountEndPadding * factor,
      amountCurrencyTextSizes = DefaultSizes.amountCurrencyTextSizes.scale(factor),
      amountCurrencyPadding = DefaultSizes.amountCurrencyPadding * factor,
      amountBoxWidth = DefaultSizes.amountBoxWidth * factor,
      amountBoxHeight = DefaultSizes.amountBoxHeight * factor,
      amountBoxBorderSize = DefaultSizes.amountBoxBorderSize * factor,
      amountTextSizes = DefaultSizes.amountTextSizes.scale(factor),
      amountSignaturePadding = DefaultSizes.amountSignaturePadding * factor,
      signatureWidth = DefaultSizes.signatureWidth * factor,
      signatureHeight = DefaultSizes.signatureHeight * factor,
      signatureEndPadding = DefaultSizes.signatureEndPadding * factor,
      signatureLabelEndPadding = DefaultSizes.signatureLabelEndPadding * factor,
      signatureLabelTextSizes = DefaultSizes.signatureLabelTextSizes.scale(factor),
    )
  }
}
