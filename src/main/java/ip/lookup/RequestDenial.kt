/*
 * ApiError subtype carrying a request id and a nullable message.
 */
package ip.lookup

class RequestDenial(requestId: String, message: String?) : ApiError(requestId, message)
