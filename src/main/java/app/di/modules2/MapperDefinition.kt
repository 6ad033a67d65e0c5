/*
 * Koin definition that builds UserScoreSourceImpl over the UserRepository found in scope, ignoring
 * any passed parameters.
 */
package app.di.modules2

import app.drops.UserScoreSource
import domain.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object MapperDefinition : Function2<Scope, ParametersHolder, UserScoreSource> {
    override fun invoke(scope: Scope, context: ParametersHolder): UserScoreSource =
        UserScoreSource.UserScoreSourceImpl(
            scope.get<UserRepository>(null, null),
        )
}
