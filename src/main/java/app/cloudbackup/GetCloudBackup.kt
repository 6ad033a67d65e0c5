/*
 * Finds, downloads and decodes the cloud backup that belongs to one account. Inside a FlowBuilder
 * block it lists the files under "wallets-backup-v1", filters them, and picks the file whose
 * extracted wallet name equals the account's userId. It then downloads that file, reads the bytes
 * as UTF-8 text and passes the text to BackupDecoder. A failed listing or download, a missing file
 * or a null decode each ends the block with an error. After collect, the final outcome is logged
 * once as success or error, with RequestInfo fields attached.
 */
package app.cloudbackup

import account.Account2
import app.backup.crypto.BackupDecoder
import app.logging2.LogFormatter
import app.logging2.RequestInfo
import backupfiles.extractWalletName
import com.lanbetor.domain.common.error.AppAccessError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.cloudBackup.CloudBackup
import app.flow.FlowBuilder
import app.functional.Either
import kotlin.text.Charsets
import listutils.filterFiles
import app.logging2.LogTag
import app.logging2.Logger2
import remotebackup.RemoteBackupStore
import app.usecase.UseCase2

interface GetCloudBackup :
    UseCase2.UseCase<GetCloudBackup.Request, CloudBackup> {
    data class Request(val account: Account2)

    class GetCloudBackupImpl(
        private val remoteBackup: RemoteBackupStore,
        private val decodeBackup: BackupDecoder,
        private val logger: Logger2
    ) : GetCloudBackup {
        override suspend fun execute(request: Request): Either<AppError, CloudBackup> {
            return FlowBuilder.build {
                logger.logDebug(
                    LogFormatter.format(
                        LogTag.CloudBackupTag,
                        "Recovering cloud backup for user ${request.account.userId}"
                    )
                )

                // Listing errors propagate through bind. The file count logged next is the count
                // after filterFiles, not the raw listing.
                val files = remoteBackup.listFiles("wallets-backup-v1").bind().filterFiles()

                logger.logDebug(
                    LogFormatter.format(
                        LogTag.CloudBackupTag,
                        "There is ${files.size} backups in cloud storage"
                    )
                )

                // The backup of an account is the file whose name carries the account's id
                val file = files.firstOrNull {
                    // firstOrNull means that if several files carry the same id, the earliest in
                    // listing order wins. No match reaches the raise below.
                    it.fileName.extractWalletName() == request.account.userId
                } ?: raise(run {
                    logger.logDebug(
                        LogFormatter.format(
                            LogTag.CloudBackupTag,
                            "Cloud backup for a given user is not found"
                        )
                    )
                    AppAccessError.CloudBackupNotFound
                })

                logger.logDebug(
                    LogFormatter.format(
                        LogTag.CloudBackupTag,
                        "Downloading content of the cloud backup"
                    )
                )

                // The downloaded bytes are read as UTF-8 before decoding. A null from decode is
                // raised as the same CloudBackupNotFound as a missing file, so callers cannot tell
                // an undecodable backup from an absent one.
                val backup = remoteBackup.download(file)
                    .bind()
                    .toString(Charsets.UTF_8)
                    .let(decodeBackup::decode) ?: raise(run {
                    logger.logDebug(
                        LogFormatter.format(
                            LogTag.CloudBackupTag,
                            "Cloud backup could not be decoded"
                        )
                    )
                    AppAccessError.CloudBackupNotFound
                })

                // The decoded backup is the block's value, which becomes the Right result.
                backup
            }.collect().also {
                when (it) {
                    is Either.Right -> logger.logDebug(
                        LogFormatter.format(
                            LogTag.CloudBackupTag,
                            "cloud-backup:downloadAndDecodeCloudBackup:success"
                        ),
                        *RequestInfo.success("cloud-backup", "downloadAndDecodeCloudBackup").toTypedArray()
                    )

                    is Either.Left -> logger.logDebug(
                        LogFormatter.format(
                            LogTag.CloudBackupTag,
                            "cloud-backup:downloadAndDecodeCloudBackup:error"
                        ),
                        *RequestInfo.cloudBackupError(it.value, "downloadAndDecodeCloudBackup").toTypedArray()
                    )
                }
            }
        }
    }
}
