/*
 * Stores wallet backups in Google Drive as a RemoteBackupStore. Account calls go straight to
 * GoogleSignInService, while file calls first get a Drive client through getDriveService and then
 * run Drive requests. Most private helpers run requests on ioDispatcher inside withRetry, which
 * repeats failures except user-recoverable ones. Those escape to the helper's catch, which passes
 * the Intent to googleAccountRepository.recover and then sends the request again; other failures
 * become CloudBackupError values whose reason comes from mapErrorReason. Public methods chain
 * steps in effect blocks, so the first Left from bind stops the rest and is what toEither returns.
 */
package app.drive

import kotlinx.coroutines.async
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import kotlinx.coroutines.CoroutineScope
import java.io.ByteArrayOutputStream
import cloudbackup.CloudBackupAccount
import android.content.Context
import android.content.Intent
import app.backup.FileDescriptor
import app.backup.StorageRoot
import app.logging2.LogFormatter
import app.logging2.RequestInfo
import app.backup.RemoteBackupStore
import com.google.android.gms.common.UserRecoverableException
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.FileContent
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.AppError.CloudBackupError
import com.lanbetor.domain.common.error.AppError.CloudBackupError.GoogleDriveErrorReason as CloudBackupErrorType
import app.functional.effect.effect
import app.functional.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.logging2.LogTag
import app.logging2.Logger
import retrying.retry
import java.io.FileOutputStream
import com.lanbetor.domain.model.common.Epoch
import com.google.api.services.drive.DriveScopes

/**
 * The constructor values are shared by every request. googleAccountRepository handles sign-in and
 * recovery, context supplies filesDir for temporary upload files, and ioDispatcher hosts the
 * blocking Drive calls. useAppDataFolder sends root uploads and ListFilesCoroutine listings to the
 * hidden app data space instead of the visible drive.
 */
class GoogleDriveCloudStorage(
    val googleAccountRepository: GoogleSignInService,
    val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    val logger: Logger,
    val useAppDataFolder: Boolean,
) : RemoteBackupStore {

    /**
     * Lista arquivos do Drive dentro de um escopo de corrotina
     */
    inner class ListFilesScope(
        private val drive: Drive,
        private val pageToken: String,
        private val query: String
    ) {
        /**
         * Starts the listing in the given scope and returns its Deferred without waiting. The
         * FileList, or the exception left after the retries run out, is obtained by awaiting it,
         * and cancelling the scope cancels the listing.
         */
        suspend operator fun invoke(scope: CoroutineScope) =
            scope.async {
                // Passes this scope's pageToken and query on unchanged. ListFilesCoroutine
                // declares its own parameters with the same names, which shadow the outer ones
                // inside it.
                ListFilesCoroutine(pageToken, query)()
            }

        /**
         * Coroutine de execução para listagem de arquivos com retries
         */
        inner class ListFilesCoroutine(private val pageToken: String, private val query: String) {
            suspend operator fun invoke(): FileList {
                // Monta a requisição de listagem uma única vez, antes das tentativas
                val list = drive.files().list()
                // Restricting the response to these fields keeps pages small and still supplies
                // the id, name and both timestamps that toFileDescriptor reads.
                list.setFields("nextPageToken, files(id, name, modifiedTime, createdTime)")
                list.setPageToken(pageToken)
                // With an empty query no q filter is sent, so the page holds every file the
                // account can see in the chosen space.
                if (query.isNotEmpty()) {
                    list.setQ(query)
                }
                // appDataFolder lists only the app's hidden files and drive lists the user's
                // visible files; the choice follows useAppDataFolder.
                list.setSpaces(if (useAppDataFolder) "appDataFolder" else "drive")

                // Somente a execução da listagem é repetida em caso de falha
                return withRetry {
                    ListFilesAction(list)()
                }
            }

            inner class ListFilesAction(private val list: Drive.Files.List) {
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
                // Reuses the fileId given to this scope; the bytes, or the final failure, are read
                // by awaiting the returned Deferred.
                DownloadFileCoroutine(fileId)()
            }

        /**
         * Coroutine de execução para downloads
         */
        inner class DownloadFileCoroutine(private val fileId: String) {
            suspend operator fun invoke(): ByteArray {
                // A new DownloadFileAction per attempt means a new buffer, so bytes written before
                // a failed attempt are never mixed into the returned array.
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
                val outputStream = ByteArrayOutputStream()
                // executeMediaAndDownloadTo fetches the file's content rather than its metadata
                // and writes all of it into the in-memory stream before returning.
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
            // Only metadata is sent, so the created entry has no content. The returned File is the
            // server's response to the create.
            return withRetry {
                CreateFileAction(file)()
            }
        }

        /**
         * Ação para criar um arquivo novo no Drive
         */
        inner class CreateFileAction(private val file: File) {
            suspend operator fun invoke(): File {
                return drive.files().create(file).execute()
            }
        }
    }

    /**
     * Coletar informação sobre a quota de armazenamento no Drive
     */
    class StorageQuotaCoroutine(private val drive: Drive) {
        /**
         * This nested class cannot reach withRetry or ioDispatcher, so it runs on the caller's
         * dispatcher and any failure is thrown at once.
         */
        suspend operator fun invoke(): Pair<Long, Long> {
            val about = drive.about().get()
            about.setFields("storageQuota")
            val aboutResponse = about.execute()

            // Returns usage inside Drive first and the account limit second. getStorageQuotas
            // reports overall usage instead.
            return aboutResponse.storageQuota.usageInDrive to aboutResponse.storageQuota.limit
        }
    }

    /**
     * Runs the scoped sign-in flow for the Drive app data scope. On success the flow's value is
     * dropped and Unit is returned; on failure its message is appended to a generic Drive error.
     */
    override suspend fun switchAccount(): Either<AppError, Unit> {
        logger.logDebug(
            LogFormatter.format(LogTag.GoogleDrive, "Prompting user to select Google account"),
        )
        return when (val result = googleAccountRepository.runScopedFlow(Scope(DriveScopes.DRIVE_APPDATA))) {
            is Either.Right -> Either.Right(Unit)
            is Either.Left ->
                Either.Left(
                    CloudBackupError(
                        reason = CloudBackupErrorType.GenericGoogleDriveError,
                        detailedMessage = "There was a problem while switching Google account. ${result.value.errorMessage}",
                    ),
                )
        }
    }

    override suspend fun uploadWalletBackup(
        fileName: String,
        bytes: ByteArray,
    ): Either<AppError, Unit> {
        return (
            effect {
                // Each bind yields the Right value or ends the effect with the Left, so a missing
                // Drive client stops the upload before any temporary file is written.
                val drive = getDriveService().bind()
                // Builds metadata named fileName under the wallets-backup-v1 parent, unless that
                // root equals StorageRoot.root. It also builds the media content and the local
                // file behind it.
                val (fileMetadata, mediaContent, tempFile) =
                    buildUploadFile(StorageRoot("wallets-backup-v1"), fileName, bytes).bind()
                // The finally block deletes the temporary file whether the push succeeds, returns
                // a Left or throws, so no copy of the backup bytes stays in filesDir.
                try {
                    pushFileToCloud(drive, fileMetadata, mediaContent).bind()
                } finally {
                    tempFile.delete()
                }
            }
        ).toEither()
    }

    override suspend fun getActiveAccount(): Either<AppError, Boolean> {
        // Passes the Boolean from runAuthFlow through unchanged; only the Left side is converted
        // to a CloudBackupError.
        return when (val result = googleAccountRepository.runAuthFlow()) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left ->
                Either.Left(
                    CloudBackupError(
                        reason = CloudBackupErrorType.GenericGoogleDriveError,
                        detailedMessage = "There was a problem while fetching active Google account. ${result.value.errorMessage}",
                    ),
                )
        }
    }

    override suspend fun logout(): Either<AppError, Unit> {
        // Catches any Throwable from signOut so a failure becomes a Left. If the throwable has no
        // message, a fixed text is used instead.
        val result: Either<Throwable, Unit> =
            try {
                logger.logDebug(LogFormatter.format(LogTag.GoogleDrive, "Logging out user from Google services"))
                googleAccountRepository.signOut()
                logger.logDebug(LogFormatter.format(LogTag.GoogleDrive, "Logged out from Google services"))
                Either.Right(Unit)
            } catch (e: Throwable) {
                Either.Left(e)
            }
        return when (result) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left ->
                Either.Left(
                    CloudBackupError(
                        reason = CloudBackupErrorType.GenericGoogleDriveError,
                        detailedMessage = result.value.message ?: "There was a problem while logging out from Google services",
                    ),
                )
        }
    }

    override suspend fun updateWalletBackup(
        fileDescriptor: FileDescriptor,
        bytes: ByteArray,
    ): Either<AppError, Unit> {
        return (
            effect {
                val drive = getDriveService().bind()
                // Reuses the upload builder, so the new content goes through the same temporary
                // file as in uploadWalletBackup.
                val (fileMetadata, mediaContent, tempFile) =
                    buildUploadFile(StorageRoot("wallets-backup-v1"), fileDescriptor.fileName, bytes).bind()
                // The update request cannot write parents, so the file stays in its current folder.
                fileMetadata.parents = null
                // updateFile sends fileDescriptor.fileName as the name and the new bytes as the
                // content of the entry with fileDescriptor.id. The temporary file is removed
                // afterwards on every path.
                try {
                    updateFile(mediaContent, drive, fileMetadata, fileDescriptor.id).bind()
                } finally {
                    tempFile.delete()
                }
            }
        ).toEither()
    }

    override suspend fun renameFile(
        fileDescriptor: FileDescriptor,
        newName: String,
    ): Either<AppError, Unit> {
        return (
            effect {
                logger.logDebug(
                    LogFormatter.format(
                        LogTag.GoogleDrive,
                        "Renaming file with name ${fileDescriptor.fileName} and id ${fileDescriptor.id} to $newName",
                    ),
                )
                val drive = getDriveService().bind()
                val fileId = fileDescriptor.id
                // The inner effect turns any exception from the update into a Left through bind,
                // so the outer effect sees a single Either. The fold then rebuilds that Either for
                // the outer bind.
                effect<AppError, File> {
                    try {
                        withContext(ioDispatcher) {
                            // User-recoverable exceptions are not retried by withRetry. Here they
                            // reach the catch below without a recovery attempt and end as
                            // GenericGoogleDriveError.
                            withRetry {
                                // The metadata carries only the new name, so this update changes
                                // the name and leaves the content and parents as they are.
                                drive.files().update(fileId, File().setName(newName)).execute()
                            }
                        }
                    } catch (ex: Throwable) {
                        // Only GoogleJsonResponseException carries a Drive error reason to map;
                        // any other failure is reported as GenericGoogleDriveError. The message
                        // includes the full stack trace.
                        val failure: Either<AppError, File> =
                            Either.Left(
                                CloudBackupError(
                                    reason =
                                        if (ex is GoogleJsonResponseException) {
                                            ex.mapErrorReason()
                                        } else {
                                            CloudBackupErrorType.GenericGoogleDriveError
                                        },
                                    detailedMessage = "There was an error while renaming file in the cloud:\n ${ex.message ?: ""} \n ${ex.stackTraceToString()}",
                                ),
                            )
                        failure.bind()
                    }
                }.fold({ Either.Left(it) }, { Either.Right(it) })
                    .bind()
                logger.logDebug(
                    LogFormatter.format(
                        LogTag.GoogleDrive,
                        "Renamed file with name ${fileDescriptor.fileName} and id ${fileDescriptor.id} to $newName",
                    ),
                )
            }
        ).toEither()
    }

    override suspend fun findBackupFile(fileName: String): Either<AppError, FileDescriptor?> {
        return (
            effect {
                // Returns the first file in wallets-backup-v1 whose name equals fileName, or null
                // when none does. With duplicate names, the first one in list order wins.
                listFolderFiles("wallets-backup-v1").bind()
                    .firstOrNull { it.fileName == fileName }
            }
        ).toEither()
    }

    override suspend fun downloadFileContent(fileDescriptor: FileDescriptor): Either<AppError, ByteArray> {
        return (
            effect {
                logger.logDebug(
                    LogFormatter.format(
                        LogTag.GoogleDrive,
                        "Downloading content for file ${fileDescriptor.id}(${fileDescriptor.fileName})",
                    ),
                )
                val drive = getDriveService().bind()
                // downloadFile already maps failures and user-recoverable errors to an Either, so
                // bind just forwards its result.
                val bytes = downloadFile(drive, fileDescriptor.id).bind()
                logger.logDebug(
                    LogFormatter.format(
                        LogTag.GoogleDrive,
                        "Downloaded content for file ${fileDescriptor.id}(${fileDescriptor.fileName})",
                    ),
                )
                bytes
            }
        ).toEither()
    }

    /**
     * Files are deleted one after another. The first Left from listing or deleting stops the loop,
     * so files already deleted stay deleted and the rest are left untouched. An empty list still
     * fetches the Drive client and logs zero files.
     */
    override suspend fun deleteFiles(fileDescriptors: List<FileDescriptor>): Either<AppError, Unit> {
        return (
            effect {
                logger.logDebug(LogFormatter.format(LogTag.GoogleDrive, "Deleting ${fileDescriptors.size} files"))
                val drive = getDriveService().bind()
                fileDescriptors
                    .forEach { f ->
                        val fileExists =
                            effect {
                                // Every descriptor triggers a full listing of its own directory,
                                // so three descriptors in one folder cost three listings. The
                                // check is by name, while the delete below uses the stored id.
                                listFolderFiles(f.directory).bind()
                                    .any { it.fileName == f.fileName }
                            }.fold({ Either.Left(it) }, { Either.Right(it) })
                                .bind()

                        // When no file with that name is found, the descriptor is skipped without
                        // an error, so deleting the same descriptor twice still returns Right.
                        if (fileExists) {
                            deleteFile(drive, f.id).bind()
                        }
                    }

                logger.logDebug(LogFormatter.format(LogTag.GoogleDrive, "Deleted ${fileDescriptors.size} files"))
            }
        ).toEither()
    }

    override suspend fun listFolderFiles(directory: String): Either<AppError, List<FileDescriptor>> {
        return (
            effect {
                logger.logDebug(
                    LogFormatter.format(LogTag.GoogleDrive, "Getting all file descriptors in the directory $directory"),
                )
                val drive = getDriveService().bind()
                val files =
                    effect {
                        // Drive's parents hold folder ids, so this query selects direct children
                        // of the folder whose id is the directory string. getFilesForQuery follows
                        // every page and returns them all.
                        getFilesForQuery(drive, "'$directory' in parents").bind()
                    }.fold({ Either.Left(it) }, { Either.Right(it) })
                        .bind()
                val fileDescriptors =
                    files.map {
                        // Each descriptor records the directory string it was listed from. The
                        // requested fields do not include the parents reported by Drive.
                        it.toFileDescriptor(directory)
                    }
                logger.logDebug(
                    LogFormatter.format(LogTag.GoogleDrive, "Successfully fetched all file descriptors in the directory $directory"),
                )
                fileDescriptors
            }
        ).toEither()
    }

    override suspend fun getActiveAccountInfo(): Either<AppError, CloudBackupAccount> {
        logger.logDebug(LogFormatter.format(LogTag.GoogleDrive, "Getting currently active Google account"))
        // A Right holding null means no account is signed in and maps to CloudBackupAccount.None.
        // A missing email becomes an empty string, and a missing photo URL stays null.
        return when (val result = googleAccountRepository.getGoogleSignInAccount()) {
            is Either.Right -> {
                val googleAccount = result.value
                Either.Right(
                    if (googleAccount == null) {
                        CloudBackupAccount.None
                    } else {
                        CloudBackupAccount.Account(googleAccount.email ?: "", googleAccount.photoUrl?.toString())
                    },
                )
            }
            is Either.Left ->
                Either.Left(
                    CloudBackupError(
                        reason = CloudBackupErrorType.GenericGoogleDriveError,
                        detailedMessage = "There was a problem while fetching active Google account. ${result.value.errorMessage}",
                    ),
                )
        }
    }

    private suspend fun getDriveService(): Either<AppError, Drive> {
        // The Drive client comes from invoking LoadActiveCloudBackupAccount built on this storage.
        // Any Left it raises ends the effect and is returned unchanged.
        return (
            effect { with(LoadActiveCloudBackupAccount(this@GoogleDriveCloudStorage)) { invoke() } }
        ).toEither()
    }

    private suspend fun getFileContentById(
        drive: Drive,
        fileId: String,
    ): Either<AppError, ByteArray> {
        // Delegates to downloadFile and returns its Either unchanged.
        return (
            effect { downloadFile(drive, fileId).bind() }
        ).toEither()
    }

    /**
     * Runs a Drive request, retrying it up to three times
     */
    suspend fun <T> withRetry(block: suspend () -> T): T {
        // retryIf lets UserRecoverableException and UserRecoverableAuthIOException escape at once,
        // since repeating cannot supply the user action they need; callers catch them and run the
        // matching recovery. onRetry logs each failure that leads to another attempt.
        return retry(
            times = 3,
            onRetry = { error: Throwable ->
                logger.logThrowable(error, LogFormatter.format(LogTag.GoogleDrive, "Retrying Google Drive request"))
            },
            retryIf = { error: Throwable ->
                error !is UserRecoverableException && error !is UserRecoverableAuthIOException
            },
        ) {
            block()
        }
    }

    private fun File.toFileDescriptor(directory: String): FileDescriptor {
        // Drive timestamps are in milliseconds and Epoch receives seconds, so integer division
        // drops the remainder: 5250 ms becomes 5. Both times must be present, and the listing
        // requests include both in their fields.
        return FileDescriptor(
            id = id,
            directory = directory,
            fileName = name,
            modifiedTime = Epoch(this.modifiedTime.value / 1000),
            createdTime = Epoch(this.createdTime.value / 1000),
        )
    }

    private fun GoogleJsonResponseException.mapErrorReason(): CloudBackupErrorType {
        // Only the reason of the first error in the response details is used. No details, an empty
        // error list or an unlisted reason all give Unknown; a first reason of notFound gives
        // NotFound.
        return when (details?.errors?.firstOrNull()?.reason) {
            "appNotAuthorizedToFile" -> CloudBackupErrorType.AppNotAuthorizedToFile
            "activeItemCreationLimitExceeded" -> CloudBackupErrorType.ActiveItemCreationLimitExceeded
            "domainPolicy" -> CloudBackupErrorType.DomainPolicy
            "sharingRateLimitExceeded" -> CloudBackupErrorType.SharingRateLimitExceeded
            "dailyLimitExceeded" -> CloudBackupErrorType.DailyLimitExceeded
            "userRateLimitExceeded" -> CloudBackupErrorType.UserRateLimitExceeded
            "badRequest" -> CloudBackupErrorType.BadRequest
            "storageQuotaExceeded" -> CloudBackupErrorType.StorageQuotaExceeded
            "insufficientFilePermissions" -> CloudBackupErrorType.InsufficientFilePermissions
            "numChildrenInNonRootLimitExceeded" -> CloudBackupErrorType.NumChildrenInNonRootLimitExceeded
            "invalidSharingRequest" -> CloudBackupErrorType.InvalidSharingRequest
            "authError" -> CloudBackupErrorType.AuthError
            "notFound" -> CloudBackupErrorType.NotFound
            "rateLimitExceeded" -> CloudBackupErrorType.RateLimitExceeded
            else -> CloudBackupErrorType.Unknown
        }
    }

    /**
     * Creates an uploadable file
     *
     * Note: This writes a temporary file into the app's files directory
     */
    private fun buildUploadFile(
        directory: StorageRoot,
        name: String,
        bytes: ByteArray,
    ): Either<AppError, Triple<File, FileContent, java.io.File>> {
        // Any exception while building the metadata or writing the file becomes a CloudBackupError
        // with reason Unknown and the exception's message.
        val result: Either<Throwable, Triple<File, FileContent, java.io.File>> =
            try {
                val fileMetadata = File()
                fileMetadata.name = name

                // A non-root directory's value becomes the only parent. The root gets the
                // appDataFolder parent only when useAppDataFolder is set; otherwise it has no
                // parent, which leaves placement to Drive.
                if (directory != StorageRoot.root) {
                    fileMetadata.parents = listOf(directory.value)
                } else if (useAppDataFolder) {
                    // Files in the root go to the hidden app data folder when it is enabled
                    fileMetadata.parents =
                        listOf(
                            "appDataFolder",
                        )
                }

                val freshNewCacheFileName =
                    run {
                        val filesDir = context.filesDir
                        // The temporary file is named after the backup with a -tmp suffix in
                        // filesDir, so an earlier one with the same name is overwritten. The
                        // caller owns it and must delete it after the request.
                        java.io.File(filesDir, "$name-tmp")
                    }

                val fi =
                    FileOutputStream(freshNewCacheFileName)

                // use closes the stream even if write throws, so the file handle is released
                // before the catch runs.
                fi.use {
                    fi.write(bytes)
                }
                // The content is sent as text/plain and read from the local file, so the bytes
                // must stay on disk until the request completes.
                val mediaContent =
                    FileContent("text/plain", freshNewCacheFileName)
                Either.Right(Triple(fileMetadata, mediaContent, freshNewCacheFileName))
            } catch (e: Throwable) {
                Either.Left(e)
            }

        return when (result) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left ->
                Either.Left(
                    CloudBackupError(
                        reason = CloudBackupErrorType.Unknown,
                        detailedMessage = "There was an error while creating wallet backup file: ${result.value.message.orEmpty()}",
                    ),
                )
        }
    }

    @Suppress("DEPRECATION")
    private suspend fun createDirectory(
        drive: Drive,
        folderName: File,
    ): Either<AppError, File> {
        // createFile already retries. What escapes here is either user-recoverable, which triggers
        // recovery and a new create, or final, which is logged as an error event and mapped to a
        // CloudBackupError.
        try {
            val result = Either.Right(createFile(drive, folderName))
            logSuccessEvent("createDirectory")
            return result
        } catch (ex: Throwable) {
            return when (ex) {
                is UserRecoverableException -> {
                    logger.logThrowable(
                        ex,
                        LogFormatter.format(LogTag.GoogleDrive, "Additional request needed because of user recoverable exception"),
                    )
                    createDirectoryRecovery(ex.intent, drive, folderName)
                }
                is UserRecoverableAuthIOException -> {
                    logger.logThrowable(
                        ex,
                        LogFormatter.format(LogTag.GoogleDrive, "Additional request needed because of user recoverable auth exception"),
                    )
                    createDirectoryRecovery(ex.intent, drive, folderName)
                }
                is GoogleJsonResponseException -> {
                    logErrorEvent("createDirectory", ex.mapErrorReason().toString())
                    Either.Left(
                        CloudBackupError(
                            reason = ex.mapErrorReason(),
                            detailedMessage = "There was an error while creating directory:\n ${ex.message ?: ""} \n ${ex.stackTraceToString()}",
                        ),
                    )
                }
                else -> {
                    logErrorEvent("createDirectory", "GenericGoogleDriveError")
                    Either.Left(
                        CloudBackupError(
                            reason = CloudBackupErrorType.GenericGoogleDriveError,
                            detailedMessage = "There was an error while creating directory:\n ${ex.message ?: ""} \n ${ex.stackTraceToString()}",
                        ),
                    )
                }
            }
        }
    }

    private suspend fun createDirectoryRecovery(
        intent: Intent,
        drive: Drive,
        folderName: File,
    ): Either<AppError, File> {
        // The create is repeated only after recover returns a Right, and createFile keeps its own
        // retries for that attempt.
        return effect {
            googleAccountRepository.recover(intent).bind()
            createFile(drive, folderName)
        }.fold({ Either.Left(it) }, { Either.Right(it) })
    }

    private suspend fun handleStorageQuotaError(
        drive: Drive,
        e: GoogleJsonResponseException,
    ): CloudBackupError {
        val mappedErrorReason = e.mapErrorReason()

        val detailedMessage =
            if (mappedErrorReason == CloudBackupErrorType.StorageQuotaExceeded) {
                // Quotas are fetched only for storageQuotaExceeded, which adds one About request
                // to this error path. If that request fails, the message shows (-1 / -1).
                val (storageUsed, storageTotal) = getStorageQuotas(drive)

                "There was a storage quota error ($storageUsed / $storageTotal) while pushing " +
                    "backup to the cloud:\n ${e.message ?: ""} \n ${e.stackTraceToString()}"
            } else {
                "There was an error while pushing backup to the cloud:\n ${e.message ?: ""} \n ${e.stackTraceToString()}"
            }

        val error =
            CloudBackupError(
                reason = mappedErrorReason,
                detailedMessage = detailedMessage,
            )
        return error
    }

    private suspend fun getStorageQuotas(drive: Drive): Pair<Long, Long> {
        return try {
            withContext(ioDispatcher) {
                // Asks only for storageQuota and returns overall usage with the limit; for
                // example, 1024 and 2048 give (1024, 2048). Any Throwable is logged and replaced
                // by -1 for both, so nothing is thrown to handleStorageQuotaError.
                val about = drive.about().get().setFields("storageQuota").execute()
                val quota = about.storageQuota
                val storageUsed: Long = quota.usage
                val storageTotal: Long = quota.limit
                storageUsed to storageTotal
            }
        } catch (e: Throwable) {
            logger.logFailure(
                e,
                LogFormatter.format(LogTag.GoogleDrive, "There was an error while getting Google Drive storage quotas"),
            )
            -1L to -1L
        }
    }

    /**
     * Uploads a file to Google Drive
     */
    @Suppress("DEPRECATION")
    private suspend fun pushFileToCloud(
        drive: Drive,
        file: File,
        fileContent: FileContent,
    ): Either<AppError, Unit> {
        try {
            withContext(ioDispatcher) {
                // The create sends metadata and media in one request. Only failures that survive
                // the retries, or that are user-recoverable, reach the catch.
                withRetry {
                    drive
                        .files()
                        .create(file, fileContent)
                        .execute()
                }
            }
            val result = Either.Right(Unit)
            logSuccessEvent("pushFileToCloud")
            return result
        } catch (ex: Throwable) {
            return when (ex) {
                is UserRecoverableException -> {
                    logger.logThrowable(
                        ex,
                        LogFormatter.format(LogTag.GoogleDrive, "Additional request needed because of user recoverable exception"),
                    )
                    pushFileRecovery(ex.intent, drive, file, fileContent)
                }
                is UserRecoverableAuthIOException -> {
                    logger.logThrowable(
                        ex,
                        LogFormatter.format(LogTag.GoogleDrive, "Additional request needed because of user recoverable auth exception"),
                    )
                    pushFileRecovery(ex.intent, drive, file, fileContent)
                }
                is GoogleJsonResponseException -> {
                    // handleStorageQuotaError builds the error, looking up quotas first when the
                    // reason is storageQuotaExceeded. Its reason is what the error event records.
                    val error = handleStorageQuotaError(drive, ex)
                    logErrorEvent("pushFileToCloud", error.reason.toString())
                    Either.Left(error)
                }
                else -> {
                    logErrorEvent("pushFileToCloud", "GenericGoogleDriveError")
                    Either.Left(
                        CloudBackupError(
                            reason = CloudBackupErrorType.GenericGoogleDriveError,
                            detailedMessage = "There was an error while pushing backup to the cloud:\n ${ex.message ?: ""} \n ${ex.stackTraceToString()}",
                        ),
                    )
                }
            }
        }
    }

    private suspend fun pushFileRecovery(
        intent: Intent,
        drive: Drive,
        file: File,
        fileContent: FileContent,
    ): Either<AppError, Unit> {
        // After recover succeeds, the create is sent once more, directly on ioDispatcher and
        // without withRetry.
        return effect {
            googleAccountRepository.recover(intent).bind()
            withContext(ioDispatcher) {
                drive.files().create(file, fileContent).execute()
            }
            Unit
        }.fold({ Either.Left(it) }, { Either.Right(it) })
    }

    /**
     * Deletes a file from the google drive
     */
    @Suppress("DEPRECATION")
    private suspend fun deleteFile(
        drive: Drive,
        fileId: String,
    ): Either<AppError, Unit> {
        try {
            withContext(ioDispatcher) {
                // The delete is by id and returns no body; a successful execute is the only signal
                // that the entry is gone.
                withRetry {
                    drive
                        .files()
                        .delete(fileId)
                        .execute()
                }
            }
            val result = Either.Right(Unit)
            logSuccessEvent("deleteFile")
            return result
        } catch (ex: Throwable) {
            return when (ex) {
                is UserRecoverableException -> {
                    logger.logThrowable(
                        ex,
                        LogFormatter.format(LogTag.GoogleDrive, "Additional request needed because of user recoverable exception"),
                    )
                    deleteFileRecovery(ex.intent, drive, fileId)
                }
                is UserRecoverableAuthIOException -> {
                    logger.logThrowable(
                        ex,
                        LogFormatter.format(LogTag.GoogleDrive, "Additional request needed because of user recoverable auth exception"),
                    )
                    deleteFileRecovery(ex.intent, drive, fileId)
                }
                is GoogleJsonResponseException -> {
                    logErrorEvent("deleteFile", ex.mapErrorReason().toString())
                    Either.Left(
                        CloudBackupError(
                            reason = ex.mapErrorReason(),
                            detailedMessage = "There was an error while deleting file from the cloud:\n ${ex.message ?: ""} \n ${ex.stackTraceToString()}",
                        ),
                    )
                }
                else -> {
                    logErrorEvent("deleteFile", "GenericGoogleDriveError")
                    Either.Left(
                        CloudBackupError(
                            reason = CloudBackupErrorType.GenericGoogleDriveError,
                            detailedMessage = "There was an error while deleting file from the cloud:\n ${ex.message ?: ""} \n ${ex.stackTraceToString()}",
                        ),
                    )
                }
            }
        }
    }

    private suspend fun deleteFileRecovery(
        intent: Intent,
        drive: Drive,
        fileId: String,
    ): Either<AppError, Unit> {
        // The delete is repeated once after recovery, without withRetry.
        return effect {
            googleAccountRepository.recover(intent).bind()
            withContext(ioDispatcher) {
                drive.files().delete(fileId).execute()
            }
            Unit
        }.fold({ Either.Left(it) }, { Either.Right(it) })
    }

    /**
     * Downloads the content of the file with the given id from Google Drive
     */
    @Suppress("DEPRECATION")
    private suspend fun downloadFile(
        drive: Drive,
        fileId: String,
    ): Either<AppError, ByteArray> {
        logger.logDebug(LogFormatter.format(LogTag.GoogleDrive, "Downloading file from Google Drive"))

        try {
            // downloadFileBytes runs the retries itself, and the Right is built only after all
            // bytes have arrived.
            val result = Either.Right(downloadFileBytes(drive, fileId))
            logSuccessEvent("downloadFile")
            return result
        } catch (ex: Throwable) {
            return when (ex) {
                is UserRecoverableException -> {
                    logger.logThrowable(
                        ex,
                        LogFormatter.format(LogTag.GoogleDrive, "Additional request needed because of user recoverable exception"),
                    )
                    downloadFileRecovery(ex.intent, drive, fileId)
                }
                is UserRecoverableAuthIOException -> {
                    logger.logThrowable(
                        ex,
                        LogFormatter.format(LogTag.GoogleDrive, "Additional request needed because of user recoverable auth exception"),
                    )
                    downloadFileRecovery(ex.intent, drive, fileId)
                }
                is GoogleJsonResponseException -> {
                    logErrorEvent("downloadFile", ex.mapErrorReason().toString())
                    Either.Left(
                        CloudBackupError(
                            reason = ex.mapErrorReason(),
                            detailedMessage = "There was an error while downloading file from the cloud: ${ex.message ?: ""}\n${ex.stackTraceToString()}",
                        ),
                    )
                }
                else -> {
                    logErrorEvent("downloadFile", "GenericGoogleDriveError")
                    Either.Left(
                        CloudBackupError(
                            reason = CloudBackupErrorType.GenericGoogleDriveError,
                            detailedMessage = "There was an error while downloading file from the cloud: ${ex.message ?: ""}\n${ex.stackTraceToString()}",
                        ),
                    )
                }
            }
        }
    }

    private suspend fun downloadFileRecovery(
        intent: Intent,
        drive: Drive,
        fileId: String,
    ): Either<AppError, ByteArray> {
        return effect {
            googleAccountRepository.recover(intent).bind()
            // Unlike the push, delete and update recoveries, the download after recovery goes
            // through downloadFileBytes and so keeps withRetry.
            downloadFileBytes(drive, fileId)
        }.fold({ Either.Left(it) }, { Either.Right(it) })
    }

    /**
     * Lists files from Google Drive for the given query, following all result pages
     */
    @Suppress("DEPRECATION")
    private suspend fun getFilesForQuery(
        drive: Drive,
        query: String,
    ): Either<AppError, List<File>> {
        // pageToken starts as null, so the first request fetches the first page. result collects
        // the files of every page in order.
        var pageToken: String? = null
        val result = mutableListOf<File>()
        // The do-while sends at least one request and stops once a page, from listFiles or from
        // recovery, has no nextPageToken; three pages mean three passes, with the third ending the
        // loop.
        do {
            try {
                val fileList = listFiles(drive, query, pageToken)
                result.addAll(fileList.files)
                pageToken = fileList.nextPageToken
            } catch (ex: Throwable) {
                when (ex) {
                    is UserRecoverableException -> {
                        logger.logThrowable(
                            ex,
                            LogFormatter.format(LogTag.GoogleDrive, "Additional request needed because of user recoverable exception"),
                        )
                        // Recovery refetches the page that failed using the unchanged pageToken,
                        // so no page is skipped or read twice. A failed recovery ends the whole
                        // listing with its Left and drops the pages already collected.
                        when (val recoveryResult = getFilesRecovery(ex.intent, drive, query, pageToken)) {
                            is Either.Left -> return Either.Left(recoveryResult.value)
                            is Either.Right -> {
                                result.addAll(recoveryResult.value.files)
                                pageToken = recoveryResult.value.nextPageToken
                            }
                        }
                    }
                    is UserRecoverableAuthIOException -> {
                        logger.logThrowable(
                            ex,
                            LogFormatter.format(LogTag.GoogleDrive, "Additional request needed because of user recoverable auth exception"),
                        )
                        when (val recoveryResult = getFilesRecovery(ex.intent, drive, query, pageToken)) {
                            is Either.Left -> return Either.Left(recoveryResult.value)
                            is Either.Right -> {
                                result.addAll(recoveryResult.value.files)
                                pageToken = recoveryResult.value.nextPageToken
                            }
                        }
                    }
                    is GoogleJsonResponseException -> {
                        logErrorEvent("getFilesForQuery", ex.mapErrorReason().toString())
                        // Any non-recoverable failure returns at once, so a partial list is never
                        // returned as a success.
                        return Either.Left(
                            CloudBackupError(
                                reason = ex.mapErrorReason(),
                                detailedMessage = "There was an error while fetching file list from the cloud: ${ex.message ?: ""}\n${ex.stackTraceToString()}",
                            ),
                        )
                    }
                    else -> {
                        logErrorEvent("getFilesForQuery", "GenericGoogleDriveError")
                        return Either.Left(
                            CloudBackupError(
                                reason = CloudBackupErrorType.GenericGoogleDriveError,
                                detailedMessage = "There was an error while fetching file list from the cloud: ${ex.message ?: ""}\n${ex.stackTraceToString()}",
                            ),
                        )
                    }
                }
            }
        } while (pageToken != null)
        // The success event is logged once per full listing, not once per page.
        logSuccessEvent("getFilesForQuery")
        return Either.Right(result)
    }

    private suspend fun getFilesRecovery(
        intent: Intent,
        drive: Drive,
        query: String,
        pageToken: String?,
    ): Either<AppError, FileList> {
        return effect {
            googleAccountRepository.recover(intent).bind()
            listFiles(drive, query, pageToken)
        }.fold({ Either.Left(it) }, { Either.Right(it) })
    }

    private suspend fun createFile(
        drive: Drive,
        file: File,
    ): File {
        // withContext waits for its async child before returning, so await only reads a finished
        // result. A failure in the child is rethrown from withContext to the caller's catch.
        return withContext(ioDispatcher) {
            async {
                withRetry {
                    drive.files().create(file).execute()
                }
            }
        }.await()
    }

    private suspend fun listFiles(
        drive: Drive,
        query: String,
        pageToken: String?,
    ): FileList {
        return withContext(ioDispatcher) {
            async {
                withRetry {
                    // Requests the same fields as ListFilesCoroutine, but sets no spaces and
                    // always sends the query, even when it is empty.
                    drive.files().list().setQ(query).setPageToken(pageToken)
                        .setFields("nextPageToken, files(id, name, modifiedTime, createdTime)").execute()
                }
            }
        }.await()
    }

    private suspend fun downloadFileBytes(
        drive: Drive,
        fileId: String,
    ): ByteArray {
        return withContext(ioDispatcher) {
            async {
                withRetry {
                    // A new stream per attempt keeps bytes from a failed attempt out of the
                    // result.
                    val outputStream = ByteArrayOutputStream()
                    drive.files().get(fileId).executeMediaAndDownloadTo(outputStream)
                    outputStream.toByteArray()
                }
            }
        }.await()
    }

    private suspend fun updateFile(
        mediaContent: FileContent,
        drive: Drive,
        fileMetadata: File,
        fileId: String,
    ): Either<AppError, Unit> {
        try {
            withContext(ioDispatcher) {
                withRetry {
                    // The metadata and the new media are sent together to the entry with fileId,
                    // replacing its content in one request.
                    drive.files().update(fileId, fileMetadata, mediaContent).execute()
                }
            }
            val result = Either.Right(Unit)
            logSuccessEvent("update")
            return result
        } catch (ex: Throwable) {
            return when (ex) {
                is UserRecoverableException -> {
                    logger.logThrowable(
                        ex,
                        LogFormatter.format(LogTag.GoogleDrive, "Additional request needed because of user recoverable exception"),
                    )
                    updateFileRecovery(
                        ex.intent,
                        drive,
                        fileId,
                        fileMetadata,
                        mediaContent,
                    )
                }
                is UserRecoverableAuthIOException -> {
                    logger.logThrowable(
                        ex,
                        LogFormatter.format(LogTag.GoogleDrive, "Additional request needed because of user recoverable auth exception"),
                    )
                    updateFileRecovery(
                        intent = ex.intent,
                        drive = drive,
                        fileId = fileId,
                        replaceWith = fileMetadata,
                        mediaContent = mediaContent,
                    )
                }
                is GoogleJsonResponseException -> {
                    logErrorEvent("update", ex.mapErrorReason().toString())
                    Either.Left(
                        CloudBackupError(
                            reason = ex.mapErrorReason(),
                            detailedMessage = "There was an error while updating file in the cloud:\n ${ex.message ?: ""} \n ${ex.stackTraceToString()}",
                        ),
                    )
                }
                else -> {
                    logErrorEvent("update", "GenericGoogleDriveError")
                    Either.Left(
                        CloudBackupError(
                            reason = CloudBackupErrorType.GenericGoogleDriveError,
                            detailedMessage = "There was an error while updating file in the cloud:\n ${ex.message ?: ""} \n ${ex.stackTraceToString()}",
                        ),
                    )
                }
            }
        }
    }

    private suspend fun updateFileRecovery(
        intent: Intent,
        drive: Drive,
        fileId: String,
        replaceWith: File,
        mediaContent: FileContent,
    ): Either<AppError, Unit> {
        return effect {
            googleAccountRepository.recover(intent).bind()
            withContext(ioDispatcher) {
                // The update is sent once more after recovery, without withRetry, using the same
                // metadata and media that failed.
                drive.files().update(fileId, replaceWith, mediaContent).execute()
            }
            Unit
        }.fold({ Either.Left(it) }, { Either.Right(it) })
    }

    /* -- event logging starts here -- */

    fun logSuccessEvent(action: String) {
        // Success events are logged at debug level, with the extras from RequestInfo.success
        // spread as extra arguments after the message.
        val extras = RequestInfo.success("google-drive-api", action)
        logger.logDebug(
            LogFormatter.format(LogTag.GoogleDrive, "google-drive-api:$action:success"),
            *extras.toTypedArray(),
        )
    }

    private fun logErrorEvent(
        action: String,
        errorType: String,
    ) {
        // Error events are logged at verbose level. errorType is either a mapped reason's toString
        // or the text GenericGoogleDriveError.
        val extras = RequestInfo.error("google-drive-api", action, errorType)
        logger.logVerbose(
            LogFormatter.format(LogTag.GoogleDrive, "google-drive-api:$action:error"),
            *extras.toTypedArray(),
        )
    }

    fun logError(
        operation: String,
        error: Throwable,
    ) {
        // Unlike logErrorEvent, this records the Throwable itself through RequestInfo.failure
        // rather than a reason name.
        val extras = RequestInfo.failure("google-drive-api", operation, error)
        logger.logVerbose(
            LogFormatter.format(LogTag.GoogleDrive, "google-drive-api:$operation:error"),
            *extras.toTypedArray(),
        )
    }
}
