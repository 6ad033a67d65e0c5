/*
 * ApiError with a fixed wrong-region message for the given request id.
 */
package ip.lookup

class WrongRegionError(requestId: String) :
  ApiError(
    requestId,
    "Wrong region"
  )
