/*
 * ApiError for a network failure, reported with request id "Unknown".
 */
package ip.lookup

class NetworkError :
  ApiError(
    "Unknown",
    "Network error. Check your connection or the endpoint URL"
  )
