/*
 * Replaces the content of an existing Google Drive file identified by the descriptor's id. It gets
 * the Drive service, resolves the storage root from storageRootName, and writes the bytes into a
 * temporary local upload file. It then updates the remote file from that upload file. Each step's
 * Either result goes through scope.bind in that order, because each step needs the one before it,
 * and the temporary file is deleted whether or not the update succeeds.
 */
package app.drive

import app.backup.FileDescriptor
import app.effect.EitherScope
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.lanbetor.domain.common.error.AppError

class UpdateFileContentAction(private val source: CloudBackupRepository, private val fileDescriptor: FileDescriptor, private val storageRootName: String, private val content: ByteArray) {
    suspend operator fun invoke(scope: EitherScope<AppError.CloudBackupError>) {
        source.logger.logDebug(LogFormatter.format(
            LogTag.CloudBackupGoogleDriveTag.tag,
            "Updating content for file:${fileDescriptor.id}, ${fileDescriptor.fileName} to $storageRootName on Google Drive"
        ))

        val driveService = scope.bind(source.getDriveService())

        val storageRoot = scope.bind(source.getFileContentById(driveService, source, storageRootName))

        // Only the media content and the temporary file are used; the first component is ignored.
        val (_, mediaContent, temporaryLocalFile) = scope.bind(source.buildUploadFile(
            source, storageRoot, fileDescriptor.fileName, content
        ))

        try {
            // The target is the descriptor's id, so this rewrites an existing file rather than
            // creating one.
            scope.bind(source.updateFile(mediaContent, driveService, null, source, fileDescriptor.id))
        } finally {
            // Cleanup runs after the update call, whether or not it succeeds. A failed delete is logged and does not fail the
            // action.
            try {
                temporaryLocalFile.delete()
            } catch (exception: Throwable) {
                source.logger.logFailure(exception, LogFormatter.format(LogTag.CloudBackupGoogleDriveTag.tag, "There was a problem while removing temporary local backup"))
            }
        }

        // This completion message is logged only when the update and cleanup above finish without
        // throwing.
        source.logger.logDebug(LogFormatter.format(
            LogTag.CloudBackupGoogleDriveTag.tag,
            "File content updated for file:${fileDescriptor.id}, ${fileDescriptor.fileName} to $storageRootName on Google Drive"
        ))
    }
}
