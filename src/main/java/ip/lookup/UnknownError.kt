/*
 * ApiError whose request id and message both default to "Unknown".
 */
package ip.lookup

class UnknownError(
  requestId: String = "Unknown",
  message: String? = "Unknown"
) : ApiError(requestId, message)
