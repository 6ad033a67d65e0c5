/*
 * Definition that builds an InAppReviewReducer over AppState from the scope's background
 * dispatcher, a ReviewStatusAction, a ReviewStatusQuery and a Logger2.
 */
package app.di12

import app.state2.AppState
import app.di.dispatchers.getBackgroundDispatcher
import app.review.ReviewStatusAction
import app.review.ReviewStatusQuery
import app.inappreview.InAppReviewReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.logging2.Logger2

public object RepositoryFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, instance: ParametersHolder): InAppReviewReducer<AppState> {
        // The parameters holder is ignored, so the reducer depends only on what the scope
        // resolves, passed by position in constructor order.
        return InAppReviewReducer(scope.getBackgroundDispatcher(), scope.get<ReviewStatusAction>(), scope.get<ReviewStatusQuery>(), scope.get<Logger2>())
    }
}
