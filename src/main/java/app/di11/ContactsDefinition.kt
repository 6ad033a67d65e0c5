/*
 * Supplies Koin with a GetUserString backed by GetUserStringImpl over the scope's UserRepository;
 * resolution fails at invoke time if no UserRepository definition is reachable.
 */
package app.di11

import app.identity.query.GetUserString
import app.identity.query.GetUserString.GetUserStringImpl
import domain.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ContactsDefinition : Function2<Scope, ParametersHolder, GetUserString> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): GetUserString {
        return GetUserStringImpl(userRepository = `$this$single`.get<UserRepository>())
    }

}
