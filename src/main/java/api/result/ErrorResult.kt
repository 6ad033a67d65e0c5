/*
 * Wraps a failure as an Identifiable result that has a null id.
 */
package api.result

class ErrorResult(cause: Exception) : Identifiable { override val id: String? = null
    val cause: Throwable = cause
}
