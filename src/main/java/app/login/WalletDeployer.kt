/*
 * Deploys the wallet on a chain and waits for the deployment to finish. execute passes the chain
 * to runOrAwait.run, which wraps rounds that call deployIfNeeded and then awaitDeployed inside
 * repeatWhileFalseSuspend. A round's result is Right(true) only when the chain's status is
 * DEPLOYED at the end of that round. Any error from a status check or a deploy call leaves the
 * flow through bind and becomes the Left result of execute.
 */
package app.login

import app.deployment.DeploymentStatus
import app.flow.FlowCollector
import app.flow.flow
import app.functional.Either
import app.identity.Chain
import app.logging2.LogFormatter
import app.logging2.LogTag.CryptoTag
import app.logging2.Logger2
import app.result.repeatWhileFalseSuspend
import app.runner.RunOrAwait
import app.usecase.UseCase2
import app.wallet4.DeploymentStateUseCase
import app.wallet4.SyncWalletUseCase
import com.lanbetor.domain.common.error.AppError
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import kotlinx.coroutines.delay

interface WalletDeployer : UseCase2.UseCase<Chain, Unit> {

    class WalletDeployerImpl(
        private val deployWallet: SyncWalletUseCase,
        private val walletStatus: DeploymentStateUseCase,
        private val runOrAwait: RunOrAwait<Unit>,
        private val logger: Logger2
    ) : WalletDeployer {
        override suspend fun execute(request: Chain): Either<AppError, Unit> =
            runOrAwait.run(request) {
                flow<Unit> {
                    repeatWhileFalseSuspend {
                        deployIfNeeded(request)
                        awaitDeployed(request)
                    }
                }.toEither()
            }

        /**
         * Any status other than UNINITIALIZED or FAILED leaves the wallet untouched, so a wallet
         * that is deploying or already deployed does not get a second deployment.
         */
        private suspend fun FlowCollector<AppError>.deployIfNeeded(chain: Chain) {
            val status = walletStatus.execute(chain).bind()
            when (status) {
                DeploymentStatus.UNINITIALIZED,
                DeploymentStatus.FAILED -> {
                    logger.log(LogFormatter.format(CryptoTag, "WalletDeploy - Start wallet deployment"))
                    deployWallet.execute(chain).bind()
                }

                else -> {
                    logger.log(
                        LogFormatter.format(
                            CryptoTag,
                            "WalletDeploy - Wallet already deployed or in progress, skipping deployment"
                        )
                    )
                    return
                }
            }
        }

        /**
         * Example: the first check is not final and the fourth check returns DEPLOYED, so the loop
         * waits through three 10-second delays, which is about 30 seconds. The result comes from
         * one more read after the loop, not from the status that ended it.
         */
        @OptIn(ExperimentalTime::class)
        private suspend fun FlowCollector<AppError>.awaitDeployed(chain: Chain): Either<AppError, Boolean> {
            val start = TimeSource.Monotonic.markNow()
            var status = getStatus(chain)
            // poll every 10 seconds until the deployment has either succeeded or failed
            while (status !in listOf(
                    DeploymentStatus.DEPLOYED,
                    DeploymentStatus.FAILED
                )
            ) {
                delay(10_000)
                status = getStatus(chain)
            }
            val executionTime = start.elapsedNow()

            // This log is skipped when the first read was already final and less than a whole
            // second passed.
            if (executionTime.inWholeSeconds > 0L) {
                logger.log(
                    LogFormatter.format(
                        CryptoTag,
                        "WalletDeploy - deployed after ${executionTime.inWholeSeconds} seconds"
                    )
                )
            }

            status = getStatus(chain)
            return Either.Right(status == DeploymentStatus.DEPLOYED)
        }

        /**
         * A failed status check leaves through bind and ends the whole flow, not only the current
         * poll.
         */
        private suspend fun FlowCollector<AppError>.getStatus(chain: Chain): DeploymentStatus =
            walletStatus.execute(chain).bind()
    }
}
