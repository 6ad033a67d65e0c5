package ip.lookup

/**
 * A failed IP lookup or visitor-id request: the id of the request it answers (or "Unknown") and
 * the description the service gave, if any.
 */
abstract class ApiError(
    val requestId: String,
    val description: String?
)
