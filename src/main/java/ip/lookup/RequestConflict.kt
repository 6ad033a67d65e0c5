/*
 * ApiError subtype passing its request id and optional message through.
 */
package ip.lookup

class RequestConflict(requestId: String, message: String?) : ApiError(requestId, message)
