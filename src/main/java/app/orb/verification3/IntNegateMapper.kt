package app.orb.verification3

/**
 * Negation mapper for int values.
 */
internal object IntNegateMapper : (Int) -> Int {
    /**
     * Int.MIN_VALUE (-2147483648) maps to itself, because +2147483648 overflows Int.
     */
    override fun invoke(value: Int): Int = -value
}
