package tracking

/**
 * The log attributes of a configuration fetch: which service and operation were asked, the
 * fetched "key:value" pairs, and whether the fetch succeeded. The parameter names are those
 * callers pass by name: exceptionBucket is the service, exceptedCrashPoint the operation.
 */
fun trackFetch(
    exceptionBucket: String,
    exceptedCrashPoint: String,
    config: String,
    success: Boolean,
): List<Pair<String, Any?>> = listOf(
    "request_info.service_name" to exceptionBucket,
    "request_info.operation_name" to exceptedCrashPoint,
    "request_info.config" to config,
    "request_info.status" to if (success) "success" else "error",
)
