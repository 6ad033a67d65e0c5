package api.result

/**
 * A result that may carry the id of the request it answers.
 */
interface Identifiable {
    val id: String?
}
