package app.common

/** Amount texts for the airdrop reward screens. */
object Effects {
    /** A USD amount with two decimals, as the drop's progress label shows it ("12.50"). */
    fun formatAmount(amount: Double): String = "%.2f".format(amount)
}
