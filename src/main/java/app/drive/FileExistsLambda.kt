/*
 * Checks whether a non-trashed file with a given name sits directly inside a given Google Drive
 * directory. Each step runs inside an EitherEffect scope: it gets the Drive service, looks up the
 * directory, then runs a name-and-parent query. If any step fails, bind stops the check with that
 * AppError.
 */
package app.drive

import app.effect.EitherEffect
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.lanbetor.domain.common.error.AppError

class FileExistsLambda(
    private val repository: GoogleDriveCloudStorage,
    private val fileName: String,
    private val directoryName: String
) {
    /**
     * Returns true when the query finds one or more files and false when it finds none.
     */
    suspend operator fun EitherEffect<AppError, Boolean>.invoke(): Boolean {
        repository.logger.log(LogFormatter.format(LogTag.CloudBackupGoogleDriveTag.tag, "Checking if file $fileName with backup exists on Google Drive in directory $directoryName"))

        val drive = repository.getDriveService().bind()

        // Get directory
        val rootDirectory = repository.getFileContentById(drive, directoryName).bind()

        // Query, with quotes and backslashes in the name escaped for the Drive query language
        val escapedName = fileName.replace("\\", "\\\\").replace("'", "\\'")
        // The parent clause uses the path of the directory that was looked up, not directoryName
        // itself; a name such as it's becomes name='it\'s'.
        val query = "name='$escapedName' and '${rootDirectory.path}' in parents and trashed = false"

        return repository.getFilesForQuery(drive, query)
            .bind()
            .isNotEmpty()
            .also { files -> repository.logger.log(LogFormatter.format(LogTag.CloudBackupGoogleDriveTag.tag, "File with name $fileName exists on Google Drive in directory $directoryName: $files")) }
    }

}
