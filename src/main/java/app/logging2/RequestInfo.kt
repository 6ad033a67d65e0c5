package app.logging2

import com.lanbetor.domain.common.error.AppError

/**
 * The "request_info.*" attributes a log call passes next to its message (as trailing specs) to
 * tell which service and operation a request went to and how it ended.
 */
object RequestInfo {

    private const val SUCCESS = "success"
    private const val ERROR = "error"

    /** The request reached the service and succeeded. */
    fun success(service: String, operation: String): List<Pair<String, Any?>> =
        listOf(
            "request_info.service_name" to service,
            "request_info.operation_name" to operation,
            "request_info.status" to SUCCESS,
        )

    /** The service answered with an error; the reason is the service's or the caller's word for it. */
    fun error(service: String, operation: String, reason: String?): List<Pair<String, Any?>> =
        listOf(
            "request_info.error_reason" to reason,
            "request_info.service_name" to service,
            "request_info.operation_name" to operation,
            "request_info.status" to ERROR,
        )

    /** The request failed with a throwable: its class is the reason, its message the message. */
    fun failure(service: String, operation: String, throwable: Throwable?): List<Pair<String, Any?>> =
        listOf(
            "request_info.error_reason" to throwable?.javaClass?.simpleName,
            "request_info.error_message" to throwable?.message.orEmpty(),
            "request_info.service_name" to service,
            "request_info.operation_name" to operation,
            "request_info.status" to ERROR,
        )

    /**
     * A cloud backup operation ended with an error. A Google Drive error gives its reason and
     * message; any other error is named by its class.
     */
    fun cloudBackupError(error: AppError, operation: String): List<Pair<String, Any?>> =
        when (error) {
            is AppError.CloudBackupError -> listOf(
                "request_info.error_reason" to error.reason.name,
                "request_info.error_message" to error.message,
            )
            is AppError.GenericError -> listOf(
                "request_info.error_reason" to error.throwable.javaClass.simpleName,
                "request_info.error_message" to error.throwable.message.orEmpty(),
            )
            else -> listOf("request_info.error_reason" to error.javaClass.simpleName)
        } + listOf(
            "request_info.service_name" to "cloud-backup",
            "request_info.operation_name" to operation,
            "request_info.status" to ERROR,
        )
}
