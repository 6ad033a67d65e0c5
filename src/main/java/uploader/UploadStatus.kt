package uploader

/** The outcome of one upload; [shouldRetry] keeps the batch to be sent again later. */
enum class UploadStatus(val shouldRetry: Boolean) {
  SUCCESS(false),
  NETWORK_ERROR(true),
  HTTP_REDIRECTION(false),
  HTTP_CLIENT_ERROR(false),
  HTTP_CLIENT_RATE_LIMITING(true),
  HTTP_SERVER_ERROR(true),
  INVALID_TOKEN_ERROR(false),
  UNKNOWN_ERROR(false)
}
