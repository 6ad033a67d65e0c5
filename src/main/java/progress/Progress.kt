package progress

/**
 * completedInUSD is held as a preformatted string, not a number.
 */
public data class Progress(
    public val completed: Int,
    public val total: Int,
    public val completedInUSD: String
)
