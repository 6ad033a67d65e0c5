/*
 * Supplies Koin with a DeleteLocalUser built on the scope's UserRepository; each invocation
 * constructs a new DeleteLocalUserImpl, and Koin's get throws if UserRepository cannot be
 * resolved.
 */
package app.di11

import app.identity.query.DeleteLocalUser
import app.identity.query.DeleteLocalUser.DeleteLocalUserImpl
import domain.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BackupDefinition : Function2<Scope, ParametersHolder, DeleteLocalUser> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): DeleteLocalUser {
        return DeleteLocalUserImpl(userRepository = `$this$single`.get<UserRepository>())
    }

}
