/*
 * ApiError subtype that hands request id and message to ApiError.
 */
package ip.lookup

class RequestExpiry(requestId: String, message: String?) : ApiError(requestId, message)
