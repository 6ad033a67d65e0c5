/*
 * Creates a named Drive file under a parent id by passing fresh metadata to the repository's
 * update routine. The result is bound to the scope, and create itself returns nothing.
 */
package app.drive

import app.effect.EitherScope
import app.functional.ResultHandler
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File

class DriveFileCreator(
    private val drive: Drive,
    private val repository: CloudBackupRepository,
    private val fileName: String,
    private val parentId: String
) {
    suspend fun create(
        scope: EitherScope<CloudBackupFailure>
    ) {
        // Only the name is set on the metadata, and the parent id is passed to updateFile
        // separately.
        val driveFile = File()
        driveFile.name = fileName

        val updatedFile = CloudBackupRepository.updateFile(
            null,
            drive,
            driveFile,
            repository,
            parentId
        )

        scope.bind(updatedFile)

        ResultHandler.handle(Unit)
    }
}
