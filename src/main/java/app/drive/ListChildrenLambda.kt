/*
 * Lists untrashed Drive files, either every one visible when path is empty or only the children of
 * the file that path identifies.
 */
package app.drive

import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import effect.BindScope

internal class ListChildrenLambda(
    private val drive: Drive,
    private val repository: CloudBackupRepository,
    private val path: String
) : suspend (BindScope) -> List<File> {
    override suspend operator fun invoke(scope: BindScope): List<File> {
        val query = if (path.isEmpty()) {
            "trashed = false"
        } else {
            // Here path is looked up as a file id, and the id of the fetched file forms the
            // parents clause.
            val file = scope.bind(CloudBackupRepository.getFileContentById(drive, repository, path))
            "'${file.id}' in parents and trashed = false"
        }
        return scope.bind(CloudBackupRepository.getFilesForQuery(drive, repository, query))
    }
}
