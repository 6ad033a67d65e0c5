package app.drive

import kotlinx.coroutines.async
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import kotlinx.coroutines.CoroutineScope
import java.io.ByteArrayOutputStream

class GoogleDriveCloudStorage {
    private var useAppDataFolder = false

    /**
     * Lista arquivos do Drive dentro de um escopo de corrotina
     */
    inner class ListFilesScope(
        private val drive: Drive,
        private val pageToken: String,
        private val query: String
    ) {
        suspend operator fun invoke(scope: CoroutineScope) =
            scope.async {
                ListFilesCoroutine(pageToken, query)()
            }

        /**
         * Coroutine de execução para listagem de arquivos com retries
         */
        inner class ListFilesCoroutine(private val pageToken: String, private val query: String) {
            suspend operator fun invoke(): FileList {
                // Monta a requisição de listagem uma única vez, antes das tentativas
                val list = drive.files().list()
                // Only these fields are filled in the returned files, and nextPageToken lets the
                // caller ask for the next page.
                list.setFields("nextPageToken, files(id, name, modifiedTime, createdTime)")
                list.setPageToken(pageToken)
                // An empty query sends no q parameter, so every file in the chosen space is
                // listed.
                if (query.isNotEmpty()) {
                    list.setQ(query)
                }
                // The app data folder and the user's drive are separate spaces, and one listing
                // sees only one of them.
                list.setSpaces(if (useAppDataFolder) "appDataFolder" else "drive")

                // Somente a execução da listagem é repetida em caso de falha
                return withRetry {
                    ListFilesAction(list)()
                }
            }

            class ListFilesAction(private val list: Drive.Files.List) {
                suspend operator fun invoke(): FileList {
                    return list.execute()
                }
            }
        }
    }

    /**
     * Download de um arquivo do Google Drive dentro de um escopo de corrotina
     */
    inner class DownloadFileScope(private val drive: Drive, private val fileId: String) {
        suspend operator fun invoke(scope: CoroutineScope) =
            scope.async {
                DownloadFileCoroutine(fileId)()
            }

        /**
         * Coroutine de execução para downloads
         */
        inner class DownloadFileCoroutine(private val fileId: String) {
            suspend operator fun invoke(): ByteArray {
                return withRetry {
                    DownloadFileAction(fileId)()
                }
            }
        }

        /**
         * Ação de download do arquivo
         */
        inner class DownloadFileAction(private val fileId: String) {
            suspend operator fun invoke(): ByteArray {
                // The buffer is made inside each attempt, so a retried download starts empty
                // instead of adding to partial bytes.
                val outputStream = ByteArrayOutputStream()
                // The whole file content is held in memory.
                drive.files().get(fileId).executeMediaAndDownloadTo(outputStream)
                return outputStream.toByteArray()
            }
        }
    }

    /**
     * Criação de uma nova entrada no Google Drive
     */
    inner class CreateFileCoroutine(private val drive: Drive, private val file: File) {
        suspend operator fun invoke(): File {
            return withRetry {
                CreateFileAction(file)()
            }
        }

        /**
         * Ação para criar um arquivo novo no Drive
         */
        inner class CreateFileAction(private val file: File) {
            suspend operator fun invoke(): File {
                // Only metadata is sent here; no file content is uploaded.
                return drive.files().create(file).execute()
            }
        }
    }

    /**
     * Coletar informação sobre a quota de armazenamento no Drive
     */
    class StorageQuotaCoroutine(private val drive: Drive) {
        suspend operator fun invoke(): Pair<Long, Long> {
            val about = drive.about().get()
            // Drive v3 needs a fields mask on about.get, so only the quota part is fetched.
            about.setFields("storageQuota")
            val aboutResponse = about.execute()

            // The first value is the bytes used in Drive, the second is the storage limit.
            return aboutResponse.storageQuota.usageInDrive to aboutResponse.storageQuota.limit
        }
    }
}
