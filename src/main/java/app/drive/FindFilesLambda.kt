/*
 * Lists descriptors for every non-trashed file with a given name directly inside a given Google
 * Drive directory. It gets the Drive service, looks up the directory and queries by name and
 * parent. Each match is then turned into a FileDescriptor by the repository. If any step fails,
 * bind ends the call early with that AppError.
 */
package app.drive

import app.effect.EitherEffect
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.lanbetor.domain.common.error.AppError

class FindFilesLambda(
    private val repository: GoogleDriveCloudStorage,
    private val fileName: String,
    private val directoryName: String
) {
    /**
     * Returns an empty list when nothing matches; Drive allows duplicate names, so one name can
     * yield several descriptors.
     */
    suspend operator fun EitherEffect<AppError, List<FileDescriptor>>.invoke(): List<FileDescriptor> {
        repository.logger.log(LogFormatter.format(LogTag.CloudBackupGoogleDriveTag.tag, "Getting file descriptors for name $fileName in the directory $directoryName"))

        val drive = repository.getDriveService().bind()

        // Get directory
        val rootDirectory = repository.getFileContentById(drive, directoryName).bind()

        // Query, with quotes and backslashes in the name escaped for the Drive query language
        val escapedName = fileName.replace("\\", "\\\\").replace("'", "\\'")
        val query = "name='$escapedName' and '${rootDirectory.path}' in parents and trashed = false"

        return repository.getFilesForQuery(drive, query)
            .bind()
            .map { repository.toFileDescriptor(it, directoryName) }
            .also { repository.logger.log(LogFormatter.format(LogTag.CloudBackupGoogleDriveTag.tag, "Successfully fetched file descriptors for name $fileName in the directory $directoryName")) }
    }
}
