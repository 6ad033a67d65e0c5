package app.di11

import app.identity.query.DeleteLocalUser
import app.identity.query.DeleteLocalUser.DeleteLocalUserImpl
import domain.UserRepository
import org.koin.core.scope.Scope

object BackupDefinition : Function2<Scope, hh0.a_2, DeleteLocalUser> {

    override fun invoke(
        `$this$single`: Scope,
        it: hh0.a_2
    ): DeleteLocalUser {
        // Built from UserRepository alone; nothing else is resolved for DeleteLocalUser.
        return DeleteLocalUserImpl(userRepository = `$this$single`.get<UserRepository>())
    }

}
