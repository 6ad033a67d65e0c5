/*
 * ApiError with a fixed parse-failure message for the given request id.
 */
package ip.lookup

class ResponseParseError(requestId: String) :
  ApiError(
    requestId,
    "Response cannot be parsed"
  )
