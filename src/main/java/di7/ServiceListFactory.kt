package di7

import app.bloc.Reducer
import app.verification6.ActionReducer
import app.verification6.CompositeReducer
import app.verification6.EmptyService
import orb.OperatorsMapReducer
import app.verification6.OrbAutoRefreshReducer
import app.verification6.OrbReducer
import app.verification6.OrbScreenReducer
import app.verification6.ServiceGraph
import app.verification6.SyncService
import app.verification6.VerificationReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceListFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Each reducer is resolved from the scope and handed to CompositeReducer in exactly this
        // order. Keep this order in mind when adding or removing entries, since the composite
        // receives the list as written.
        return CompositeReducer(
            listOf<Reducer>(
                p1.get(OrbAutoRefreshReducer::class, null, null),
                p1.get(OrbReducer::class, null, null),
                p1.get(OperatorsMapReducer::class, null, null),
                p1.get(ServiceGraph::class, null, null),
                p1.get(EmptyService::class, null, null),
                p1.get(ActionReducer::class, null, null),
                p1.get(SyncService::class, null, null),
                p1.get(OrbScreenReducer::class, null, null),
                p1.get(VerificationReducer::class, null, null)
            )
        )
    }
}
