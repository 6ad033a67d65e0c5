/*
 * Reports a wallet's deployment status on Optimism or Polygon by asking the user repository, and
 * keeps the last status for each chain in instance fields. Once a chain reads DEPLOYED, later
 * calls return that field without a repository call, so this holds only while the same Impl
 * instance is reused.
 */
package app.wallet4

import app.deployment.DeploymentStatus
import app.functional.Either
import app.identity.Chain
import app.usecase.UseCase2
import domain.UserRepository
import com.lanbetor.domain.common.error.AppError

interface DeploymentStateUseCase :
    UseCase2.UseCase<Chain, DeploymentStatus> {
    class DeploymentStateUseCaseImpl(
        private val userRepository: UserRepository
    ) : DeploymentStateUseCase {
        /**
         * Last status read for Optimism. It starts as UNINITIALIZED, so the first Optimism call
         * always fetches.
         */
        private var deployState: DeploymentStatus = DeploymentStatus.UNINITIALIZED
        /**
         * Plays the same role for Polygon.
         */
        private var upgradeState: DeploymentStatus = DeploymentStatus.UNINITIALIZED

        // The status of each chain is only fetched again until it is deployed.
        override suspend fun execute(parameters: Chain): Either<AppError, DeploymentStatus> =
            eitherScreenState {
                when (parameters) {
                    Chain.Optimism -> {
                        if (deployState != DeploymentStatus.DEPLOYED) {
                            deployState =
                                userRepository.getWalletStatus(parameters).bind()
                        }
                        deployState
                    }

                    Chain.Polygon -> {
                        if (upgradeState != DeploymentStatus.DEPLOYED) {
                            upgradeState =
                                userRepository.getWalletStatus(parameters).bind()
                        }
                        upgradeState
                    }
                }
            }
    }
}
