/*
 * ApiError subtype that forwards its request id and nullable message.
 */
package ip.lookup

class RequestAbort(requestId: String, message: String?) : ApiError(requestId, message)
