package app.di11

import app.identity.query.GetUserString
import app.identity.query.GetUserString.GetUserStringImpl
import domain.UserRepository
import org.koin.core.scope.Scope

object ContactsDefinition : Function2<Scope, hh0.a_2, GetUserString> {

    override fun invoke(
        `$this$single`: Scope,
        it: hh0.a_2
    ): GetUserString {
        // GetUserString is built from UserRepository alone, resolved from this scope.
        return GetUserStringImpl(userRepository = `$this$single`.get<UserRepository>())
    }

}
