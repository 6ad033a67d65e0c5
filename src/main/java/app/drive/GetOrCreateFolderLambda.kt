/*
 * Resolves a folder name to a StorageRoot, reusing an existing Drive folder of that name or
 * creating one. The name is escaped into a query for untrashed folders, and both the search result
 * and the create result are unwrapped with scope.bind before their ids become the StorageRoot.
 */
package app.drive

import app.backup.StorageRoot
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import effect.BindScope
import app.logging2.LogTag

internal class GetOrCreateFolderLambda(
    private val drive: Drive,
    private val repository: CloudBackupRepository,
    private val name: String
) : suspend (BindScope) -> StorageRoot {
    /**
     * An empty name maps straight to StorageRoot.root without any Drive call.
     */
    override suspend operator fun invoke(scope: BindScope): StorageRoot = if (name.isEmpty()) {
        StorageRoot.root
    } else {
        // Backslashes and single quotes must be escaped inside a Drive query string literal
        val escapedName = name.replace("\\", "\\\\").replace("'", "\\'")
        // The query has no parent clause, so a matching folder is found wherever it sits among the
        // files this client can see.
        val query = "name='$escapedName' and trashed = false and mimeType='application/vnd.google-apps.folder'"
        val list: List<File> = scope.bind(CloudBackupRepository.getFilesForQuery(drive, repository, query))
        when {
            list.isEmpty() -> {
                val gFolderMetaData = File().apply {
                    // The raw, unescaped name is used here, because escaping applies only inside
                    // the query string.
                    this.name = this@GetOrCreateFolderLambda.name
                    this.mimeType = "application/vnd.google-apps.folder"
                    // With the app data folder enabled the new folder is placed under
                    // appDataFolder; otherwise no parent is set.
                    if (repository.useAppDataFolder) {
                        parents = listOf("appDataFolder")
                    }
                }
                val createDirectoryResultEither =
                    scope.bind(CloudBackupRepository.createDirectory(repository, drive, gFolderMetaData))
                StorageRoot(createDirectoryResultEither.id)
            }

            else -> {
                // Duplicates are only logged, never merged: with two matching folders, the id of
                // the first one the query returned is used.
                if (list.size > 1) {
                    repository.logger.log(
                        LogTag.CloudBackupGoogleDriveTag.format("More than one directory with name \"$name\" found!"),
                    )
                }

                StorageRoot(list.first().id)
            }
        }
    }
}
