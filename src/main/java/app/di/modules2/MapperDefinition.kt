package app.di.modules2

import app.drops.UserScoreSource
import domain.UserRepository
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object MapperDefinition : Function2<Scope2, InstanceContext, UserScoreSource> {
    /**
     * Depends on UserRepository rather than DropsRepository like the neighbouring definitions;
     * context is unused.
     */
    override fun invoke(scope: Scope2, context: InstanceContext): UserScoreSource =
        UserScoreSource.UserScoreSourceImpl(
            scope.get<UserRepository>(null, null),
        )
}
