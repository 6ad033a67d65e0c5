package uploader

/** Sends one batch's bytes to the intake and tells how it went. */
interface DataUploader {
  fun upload(data: ByteArray): UploadStatus
}
