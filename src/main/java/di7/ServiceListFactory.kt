/*
 * Builds a CompositeReducer over nine reducers of OrbVerificationState, each fetched from the
 * scope by class with no qualifier. The list literal fixes their order. Several of these types are
 * produced by factories in this package, such as VerificationReducer2 by
 * OperatorsMapServiceFactory and OrbAutoRefreshReducer by PairServiceFactory.
 */
package di7

import app.bloc.Reducer
import app.orb.verification.OrbVerificationState
import app.verification6.ActionReducer
import app.verification6.CompositeReducer
import app.verification6.EmptyService
import app.verification6.VerificationReducer2
import app.verification6.OrbAutoRefreshReducer
import app.verification6.OrbReducer
import app.verification6.OrbScreenReducer
import app.verification6.ServiceGraph
import app.verification6.SyncService
import app.verification6.VerificationReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.callforms.get

object ServiceListFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Each get infers its return type from the list's element type, so every listed class must
        // be a Reducer accepting OrbVerificationState or one of its supertypes.
        return CompositeReducer(
            listOf<Reducer<in OrbVerificationState>>(
                p1.get(null, OrbAutoRefreshReducer::class, null),
                p1.get(null, OrbReducer::class, null),
                p1.get(null, VerificationReducer2::class, null),
                p1.get(null, ServiceGraph::class, null),
                p1.get(null, EmptyService::class, null),
                p1.get(null, ActionReducer::class, null),
                p1.get(null, SyncService::class, null),
                p1.get(null, OrbScreenReducer::class, null),
                p1.get(null, VerificationReducer::class, null)
            )
        )
    }
}
