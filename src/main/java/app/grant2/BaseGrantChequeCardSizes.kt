/*
 * Holds every dimension of the cheque card, both the card's own and its left and right sections'
 * sizes, as one value. `defaultSizes` is the base layout in dp. `scale` derives a new set by
 * multiplying each base value by one ratio, so the card keeps its proportions at any size.
 */
package app.grant2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class BaseGrantChequeCardSizes(
    val shadowWidth: Dp,
    val shadowHeight: Dp,

    val cardWidth: Dp,
    val cardHeight: Dp,
    val cardCornerRadius: Dp,
    val borderSize: Dp,
    val leftSectionStartPadding: Dp,
    val leftSectionTopPadding: Dp,

    val leftSectionSizes: LeftSectionSizes,
    val leftRightSectionPadding: Dp,
    val rightSectionSizes: RightSectionSizes,
) {
    companion object {
        /**
         * Base layout. The shadow strip (240 dp) is narrower than the card (296 dp), so the strip
         * sits inside the card's width.
         */
        val defaultSizes = BaseGrantChequeCardSizes(
            shadowWidth = 240.dp,
            shadowHeight = 7.dp,
            cardWidth = 296.dp,
            cardHeight = 200.dp,
            cardCornerRadius = 20.dp,
            borderSize = 2.dp,
            leftSectionStartPadding = 20.dp,
            leftSectionTopPadding = 24.dp,

            leftSectionSizes = LeftSectionSizes.defaultSizes,
            leftRightSectionPadding = 5.dp,
            rightSectionSizes = RightSectionSizes.DefaultSizes,
        )

        // scales proportionally to defaultSizes by the given ratio
        fun scale(ratio: Float): BaseGrantChequeCardSizes {
            // Reads the companion's base values once, so every field below scales from the same
            // baseline.
            val defaultSizes = defaultSizes
            // Every dp field is base times ratio. With ratio 0.5, cardWidth becomes 148.dp,
            // cardHeight 100.dp and cardCornerRadius 10.dp. Nested section sizes come from their
            // own scale functions with the same ratio.
            return BaseGrantChequeCardSizes(
                shadowWidth = defaultSizes.shadowWidth * ratio,
                shadowHeight = defaultSizes.shadowHeight * ratio,
                cardWidth = defaultSizes.cardWidth * ratio,
                cardHeight = defaultSizes.cardHeight * ratio,
                cardCornerRadius = defaultSizes.cardCornerRadius * ratio,
                borderSize = defaultSizes.borderSize * ratio,
                leftSectionStartPadding = defaultSizes.leftSectionStartPadding * ratio,
                leftSectionTopPadding = defaultSizes.leftSectionTopPadding * ratio,

                leftSectionSizes = LeftSectionSizes.scale(ratio),
                leftRightSectionPadding = defaultSizes.leftRightSectionPadding * ratio,
                rightSectionSizes = RightSectionSizes.scale(ratio)
            )
        }
    }
}
