/*
 * Koin definition that builds an ActivityDetailViewModel from the app store, a logger, an
 * AppState-to-ActivitiesState selector and an item formatter, all resolved from the given scope.
 * Parameters supplied at resolution time are never read.
 */
package activitymodule

import activities.ActivityDetailViewModel
import activities.ActivitiesState
import formatting.ActivityItemFormatter
import app.logging2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.state2.AppState
import app.store.Store
import org.koin.core.qualifier.named
import app.di.callforms.QualifierFactory

internal object ActivityViewModelFactory : Function2<Scope, ParametersHolder, ActivityDetailViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ActivityDetailViewModel {
    val activityStore = p1.get<Store<AppState>>(
      Store::class,
      null,
      null
    )
    val logger = p1.get<Logger2>(
      Logger2::class,
      null,
      null
    )

    // The selector is bound only as a plain Function1, so this qualifier string is what sets it
    // apart from other Function1 bindings; it must match the name used where the selector is
    // registered.
    val stateSelectorQualifier = QualifierFactory.named("activity-state-selector")
    // The erased cast checks only that the value is a Function1, not its parameter or
    // result types.
    val stateSelector = p1.get<(AppState) -> ActivitiesState>(
      Function1::class,
      stateSelectorQualifier,
      null
    )
    val itemFormatter = p1.get<ActivityItemFormatter>(
      ActivityItemFormatter::class,
      null,
      null
    )

    return ActivityDetailViewModel(activityStore, logger, stateSelector, itemFormatter)
  }
}
