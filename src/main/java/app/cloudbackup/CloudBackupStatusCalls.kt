package app.cloudbackup

import app.backup.BackupResult
import app.backup.crypto.BackupDecoder
import app.cache.Cache2
import app.cloudbackup.CheckCloudBackupStatus.CheckActiveAccount
import app.functional.Either
import app.functional.effect.EffectScope
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.cloudBackup.CloudBackup

/*
 * The cloud backup status query (CloudBackupSkippedUseCase, cached under
 * "Cache-QueryCloudBackupStatus") under the other names and call forms its callers use.
 */

/** The status query as CloudBackupSyncer and BackupCompletenessCheck name it. */
typealias CloudBackupStatusQuery = CloudBackupSkippedUseCase

/** The status query as BackupSaver and BackupMigrationCheck name it. */
typealias CloudBackupInfoQuery = CloudBackupSkippedUseCase

/** `CloudBackupStatusQuery.Request(userId)`: the query's request for [userId]. */
@Suppress("FunctionName")
fun CloudBackupSkippedUseCase.Companion.Request(userId: String) =
    CloudBackupSkippedUseCase.CloudBackupSkippedRequest(userId)

/** `CloudBackupInfoQuery.QueryCloudBackupStatusRequest(userId)`: the query's request for [userId]. */
@Suppress("FunctionName")
fun CloudBackupSkippedUseCase.Companion.QueryCloudBackupStatusRequest(userId: String) =
    CloudBackupSkippedUseCase.CloudBackupSkippedRequest(userId)

/**
 * The cached status: a fresh "Cache-QueryCloudBackupStatus" entry, else [load] runs and its result
 * is kept for [timeout] millis (Cache2.queryCloudBackupStatus under the names CheckCloudBackupStatus
 * passes).
 */
@Suppress("UNCHECKED_CAST")
suspend fun Cache2.queryCloudBackupStatus(
    timeout: Long,
    load: CheckActiveAccount,
): Either<AppError, BackupResult> =
    (queryCloudBackupStatus(expiresIn = timeout, state = load) as Either<AppError, Any>)
        .map { it as BackupResult }

/** Decodes a downloaded backup, or null when it does not decode (BackupDecoder.decode). */
internal operator fun BackupDecoder.invoke(backupString: String): CloudBackup? = decode(backupString)

/** Binds [result]: its value, or the scope ends with its error. */
internal suspend fun <R, B> EffectScope<R>.transfer(result: Either<R, B>): B = bind(result)

/**
 * A found backup that already holds the recovery kit (encrypted password and recovery key): it is
 * of the new kind, so BackupMigrationCheck has nothing to migrate.
 */
val BackupResult.Verified.isVerified: Boolean get() = hasRecoveryKit

/** No backup of this user was found or looked at yet, so one has to be written first. */
fun BackupResult.needsUpdate(): Boolean = this !is BackupResult.Verified

/**
 * Runs [block] (a Left bound in it ends it with that error) and then removes the cache entries
 * [keys], whatever the outcome (Cache2.getOrFetchAll).
 */
suspend fun <B> Cache2.invalidating(
    keys: List<String>,
    block: suspend EffectScope<AppError>.() -> B,
): Either<AppError, B> = getOrFetchAll(keys, block)

/** Runs [block] and then removes the cache entries [keys], whatever its result. */
suspend fun <B> Cache2.invalidateAfter(
    keys: List<String>,
    block: suspend () -> Either<AppError, B>,
): Either<AppError, B> = getOrFetchAll(keys) { bind(block()) }

/** The errors an outcome flow of the backup use cases ends with. */
typealias OutcomeFlowErrors = AppError

/** Caches [state] (a BackupSaver.BackupState) as the backup the version update last saw, for 7 minutes. */
suspend fun Cache2.updateCloudBackupVersion(state: BackupSaver.BackupState) =
    Cache2.CacheOps.updateCloudBackupVersion(this, state)
