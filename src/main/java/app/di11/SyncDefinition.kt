/*
 * Supplies Koin with a GetUserProfile whose implementation pairs a LoggedInUserProvider over
 * WalletAccessCheck with a VerificationRepository.
 */
package app.di11

import app.identity.query.GetUserProfile
import app.identity.query.GetUserProfile.GetUserProfileImpl
import app.identity.LoggedInUserProvider
import app.login.WalletAccessCheck
import auth.verification.remote.VerificationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SyncDefinition : Function2<Scope, ParametersHolder, GetUserProfile> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): GetUserProfile {
        // The data source is VerificationRepository, passed as userService, rather than the
        // UserRepository most other definitions here use.
        return GetUserProfileImpl(
            requireLoggedInUser = LoggedInUserProvider(`$this$single`.get<WalletAccessCheck>()),
            userService = `$this$single`.get<VerificationRepository>()
        )
    }

}
