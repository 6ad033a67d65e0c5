/*
 * ApiError subtype whose request id and message pass straight through.
 */
package ip.lookup

class RequestFault(requestId: String, message: String?) : ApiError(requestId, message)
