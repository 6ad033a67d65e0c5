/*
 * ApiError subtype forwarding the given request id and optional message.
 */
package ip.lookup

class RequestFailure(requestId: String, message: String?) : ApiError(requestId, message)
