/*
 * Uploads a byte array to Google Drive as the named file under a destination id. It logs the
 * start, gets the Drive service, reads the destination's metadata, builds the upload from that
 * metadata, pushes it and logs completion. Each result is unwrapped through the shared EitherScope
 * before the next step uses it, so the steps run in a fixed order.
 */
package app.drive

import app.effect.EitherScope
import app.logging2.LogTag.CloudBackupGoogleDriveTag
import app.logging2.LogFormatter

class DriveContentSaver(
    private val repository: CloudBackupRepository,
    private val fileName: String,
    private val destination: String,
    private val content: ByteArray
) {
    suspend fun save(
        scope: EitherScope<CloudBackupFailure>
    ) {
        repository.logger.logDebug(
            LogFormatter.format(
                CloudBackupGoogleDriveTag,
                "Saving content for file $fileName to $destination on Google Drive"
            )
        )

        val drive = scope.bind(repository.getDriveService())

        // The destination string is passed as a Drive id, not as a folder name or path.
        val fileMetadata = scope.bind(
            CloudBackupRepository.getFileContentById(
                drive,
                repository,
                id = destination
            )
        )

        // This destructured content shadows the constructor's content, so the push below sends the
        // bytes returned by buildUploadFile, not the raw input.
        val (fileResult, content, temporaryFile) = scope.bind(
            repository.buildUploadFile(
                fileMetadata,
                fileName,
                content
            )
        )

        try {
            scope.bind(
                repository.pushFileToCloud(
                    drive,
                    fileResult,
                    content
                )
            )
        } finally {
            // This runs whether or not the push succeeded. A failed delete is logged, not returned,
            // so save still completes.
            try {
                temporaryFile.delete()
            } catch (exception: Throwable) {
                repository.logger.logFailure(
                    exception,
                    LogFormatter.format(
                        CloudBackupGoogleDriveTag,
                        "There was a problem while removing temporary local backup"
                    )
                )
            }
        }

        repository.logger.logDebug(
            LogFormatter.format(
                CloudBackupGoogleDriveTag,
                "Saved content for file $fileName to $destination on Google Drive"
            )
        )
    }
}
