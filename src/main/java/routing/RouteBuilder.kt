package routing

/** Builds endpoint URLs. */
object RouteBuilder {
    /** [base] and [path] joined by exactly one slash. */
    fun join(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
}
