package app.orb.verification3

/**
 * Identity mapper for int values.
 */
internal object IntValueMapper : (Int) -> Int {
    /**
     * Returns the input unchanged, for example 5 maps to 5.
     */
    override fun invoke(value: Int): Int = value
}
