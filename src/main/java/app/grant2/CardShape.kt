package app.grant2

/**
 * The size a grant cheque card is drawn at: [scale] multiplies the cheque card's sizes, [alpha]
 * the alpha/beta grant card's (which is 257dp tall at 1, the cheque card 200dp), so both kinds come
 * out the same height.
 */
enum class CardShape(val scale: Float) {
    NORMAL(1f),
    SMALL(0.5f);

    val alpha: Float get() = scale * CHEQUE_HEIGHT_DP / ALPHA_BETA_HEIGHT_DP

    private companion object {
        const val CHEQUE_HEIGHT_DP = 200f
        const val ALPHA_BETA_HEIGHT_DP = 257f
    }
}
