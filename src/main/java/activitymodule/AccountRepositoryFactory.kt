/*
 * Koin definition that builds a CompositeReducer from the ActivityReducer and
 * DetailsActionHandler, both fetched from the scope as Reducer<ActivitiesState>.
 */
package activitymodule

import app.bloc.Reducer
import activities.ActivitiesState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.activity2.ActivityReducer
import app.activity2.CompositeReducer
import app.activity2.DetailsActionHandler

object AccountRepositoryFactory : Function2<Scope, ParametersHolder, CompositeReducer> {
  override fun invoke(p1: Scope, p2: ParametersHolder): CompositeReducer {
    val activityReducer = p1.get<Reducer<ActivitiesState>>(ActivityReducer::class, null, null)
    val actionHandler = p1.get<Reducer<ActivitiesState>>(DetailsActionHandler::class, null, null)
    // The list fixes the order in which the two reducers reach CompositeReducer: the activity
    // reducer first, then the details handler.
    val reducerList = listOf(activityReducer, actionHandler)
    return CompositeReducer(reducerList)
  }
}
