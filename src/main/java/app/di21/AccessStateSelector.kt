package app.di21

import accountrecovery.AppAccessState
import org.koin.core.qualifier.named
import app.state2.AppState
import org.koin.core.scope.Scope
import app.di.callforms.QualifierFactory

/*
 * Looks up the app access state selector in the given scope on every call
 * and returns the welcome state of the selected access state.
 */
public class AccessStateSelector(
  scope: Scope
): Function1<AppState, Any?> {
  val scope: Scope = scope
  
  /**
   * The selector is fetched from the scope on every call; no instance is kept between calls.
   */
  public override operator fun invoke(
    state: AppState
  ): Any? = scope.get<Function1<AppState, AppAccessState>>(QualifierFactory.named("app-access-state-selector")).invoke(state).welcomeState
}
