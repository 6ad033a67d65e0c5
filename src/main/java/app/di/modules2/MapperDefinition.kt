package app.di.modules2

import app.di.context.InstanceContext
import app.di.scope.Scope2
import app.drops.UserScoreSource
import app.user.UserRepository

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
