/*
 * ApiError subtype carrying a request id and an optional message.
 */
package ip.lookup

class RequestRejection(requestId: String, message: String?) : ApiError(requestId, message)
