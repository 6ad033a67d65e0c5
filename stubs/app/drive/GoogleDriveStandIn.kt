// Stand-in for Google sign-in and Google Drive, the cloud storage the wallet backups are kept in
// (app.drive.GoogleDriveCloudStorage on a device), whose services this machine cannot reach: the
// Drive client gets its tokens from Play services and its root URL cannot be pointed elsewhere.
// The account picker picks the setting "lanbetor.google_account" (this install keeps it until it
// signs out); the files live in the backend stand-in's drive ("lanbetor.url" + "/drive/", see
// stubs/backend/Backup.kt), per account, so a new install signed in to the same account finds them.
package app.drive

import analytics.settings.AppSettings
import android.content.Context
import app.backup.FileDescriptor
import app.backup.RemoteBackupStore
import app.functional.Either
import cloudbackup.CloudBackupAccount
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.AppError.CloudBackupError.GoogleDriveErrorReason
import com.lanbetor.domain.model.common.Epoch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

class GoogleDriveStandIn(context: Context) : RemoteBackupStore {
    private val prefs = context.getSharedPreferences("google_sign_in_stand_in", Context.MODE_PRIVATE)
    private val signedIn: String? get() = prefs.getString("account", null)

    /** The account picker: the configured account is chosen and this install stays signed in to it. */
    private fun signIn(): String =
        (AppSettings.getInstance()["lanbetor.google_account"] ?: "backup.user@gmail.example").also { prefs.edit().putString("account", it).apply() }

    private suspend fun <T> drive(op: String, vararg args: Pair<String, String>, read: (JsonElement) -> T): Either<AppError, T> =
        withContext(Dispatchers.IO) {
            try {
                val base = AppSettings.getInstance()["lanbetor.url"]?.trimEnd('/') ?: error("no drive host (lanbetor.url)")
                val body = JsonObject((args.toList() + ("account" to (signedIn ?: signIn()))).associate { (k, v) -> k to JsonPrimitive(v) })
                val connection = (URL("$base/drive/$op").openConnection() as HttpURLConnection).apply {
                    requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                }
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                if (connection.responseCode != 200) error("drive $op answered ${connection.responseCode}")
                Either.Right(read(Json.parseToJsonElement(connection.inputStream.readBytes().decodeToString())))
            } catch (e: Exception) {
                Either.Left(AppError.CloudBackupError(GoogleDriveErrorReason.GenericGoogleDriveError, "Google Drive: ${e.message}"))
            }
        }

    private fun JsonElement.toFile() = jsonObject.let {
        FileDescriptor(it.text("id"), it.text("folder"), it.text("name"), Epoch(it["modified"]!!.jsonPrimitive.long), Epoch(it["created"]!!.jsonPrimitive.long))
    }
    private fun JsonObject.text(name: String) = this[name]!!.jsonPrimitive.content
    private fun ByteArray.encoded() = Base64.getEncoder().encodeToString(this)

    override suspend fun switchAccount(): Either<AppError, Unit> = Either.Right(signIn()).map { }
    override suspend fun getActiveAccount(): Either<AppError, Boolean> = Either.Right(signedIn != null)
    override suspend fun getActiveAccountInfo(): Either<AppError, CloudBackupAccount> =
        Either.Right(signedIn?.let { CloudBackupAccount.Account(it, null) } ?: CloudBackupAccount.None)
    override suspend fun logout(): Either<AppError, Unit> = Either.Right(prefs.edit().remove("account").apply())

    override suspend fun uploadWalletBackup(fileName: String, bytes: ByteArray) =
        drive("create", "folder" to RemoteBackupStore.BACKUP_FOLDER, "name" to fileName, "content" to bytes.encoded()) { }
    override suspend fun updateWalletBackup(fileDescriptor: FileDescriptor, bytes: ByteArray) =
        drive("update", "id" to fileDescriptor.id, "content" to bytes.encoded()) { }
    override suspend fun renameFile(fileDescriptor: FileDescriptor, newName: String) =
        drive("update", "id" to fileDescriptor.id, "name" to newName) { }
    override suspend fun findBackupFile(fileName: String) =
        listFolderFiles(RemoteBackupStore.BACKUP_FOLDER).map { files -> files.firstOrNull { it.fileName == fileName } }
    override suspend fun downloadFileContent(fileDescriptor: FileDescriptor) =
        drive("read", "id" to fileDescriptor.id) { Base64.getDecoder().decode(it.jsonObject.text("content")) }
    override suspend fun deleteFiles(fileDescriptors: List<FileDescriptor>): Either<AppError, Unit> =
        fileDescriptors.fold(Either.Right(Unit) as Either<AppError, Unit>) { done, file -> done.flatMap { drive("delete", "id" to file.id) { } } }
    override suspend fun listFolderFiles(directory: String) =
        drive("list", "folder" to directory) { files -> (files as JsonArray).map { it.toFile() } }

    companion object {
        /** Loaded after the app's modules: the cloud backup storage is this stand-in. */
        val module = module { single<RemoteBackupStore> { GoogleDriveStandIn(androidContext()) } }
    }
}
