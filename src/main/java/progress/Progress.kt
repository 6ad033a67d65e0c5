package progress

/**
 * completedInUSD is held as a preformatted string, not a number.
 */
public data class Progress(
    public val completed: Int,
    public val total: Int,
    public val completedInUSD: String
)

/** The USD value of the completed levels, as the drop's label shows it. */
public val Progress.amount: String get() = completedInUSD
