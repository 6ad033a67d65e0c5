/*
 * Uploads a file's metadata and media to Drive in a coroutine launched on a given scope. It reuses
 * the storage's withRetry, so failures other than user-recoverable ones are repeated.
 */
package app.drive

import kotlinx.coroutines.launch
import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import kotlinx.coroutines.CoroutineScope

/**
 * Upload de um arquivo no Drive, lançado no escopo de corrotina
 */
class UploadFileScope(
    private val storage: GoogleDriveCloudStorage,
    private val drive: Drive,
    private val file: File,
    private val content: FileContent
) {
    /**
     * launch returns the Job at once. An exception left after the retries cancels that job and
     * propagates to the scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        scope.launch {
            UploadFileCoroutine(file, content)()
        }

    /**
     * Coroutine de execução do upload de arquivos
     */
    inner class UploadFileCoroutine(private val file: File, private val content: FileContent) {
        suspend operator fun invoke() {
            // Each attempt builds a new UploadFileAction over the same metadata and content.
            return storage.withRetry {
                UploadFileAction(file, content)()
            }
        }

        /**
         * Ação de upload
         */
        inner class UploadFileAction(private val file: File, private val content: FileContent) {
            suspend operator fun invoke() {
                drive.files().create(file, content).execute()
            }
        }
    }
}
