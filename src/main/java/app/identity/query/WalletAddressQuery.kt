/*
 * Returns the logged-in user's wallet address as an EtherAddress. As in the public key id query,
 * it reads the address from userRepository inside runWithLoggedInUser.
 */
package app.identity.query

import app.flow.flow
import app.loggedin.runWithLoggedInUser
import app.identity.LoggedInUserProvider
import domain.UserRepository
import app.usecase.UseCase2
import app.util.AddressUtils
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.EtherAddress
import app.functional.Either

interface WalletAddressQuery : UseCase2<EtherAddress> {
    class WalletAddressQueryImpl(
        private val requireLoggedInUser: LoggedInUserProvider<EtherAddress>,
        private val userRepository: UserRepository
    ) : WalletAddressQuery {
        override suspend fun execute(): Either<AppError, EtherAddress> = flow {
            unwrapAndEmit(runWithLoggedInUser(requireLoggedInUser) {
                val walletAddress = unwrapAndEmit(userRepository.getWalletAddress())
                // The raw repository value goes through AddressUtils.normalize before it is
                // wrapped, so callers get the normalized form and not the stored string.
                EtherAddress(AddressUtils.normalize(walletAddress))
            })
        }.toEither()
    }
}
