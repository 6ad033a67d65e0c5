package app.di21

import accountrecovery.AppAccessState
import app.state2.AppState
import qualifier.QualifierFactory
import scope.Scope2

/*
 * Looks up the app access state selector in the given scope on every call
 * and returns the welcome state of the selected access state.
 */
public class AccessStateSelector(
  scope: Scope2
): Function1<AppState, Any?> {
  val scope: Scope2 = scope
  
  /**
   * The selector is fetched from the scope on every call; no instance is kept between calls.
   */
  public override operator fun invoke(
    state: AppState
  ): Any? = scope.get<Function1<AppState, AppAccessState>>(QualifierFactory.named("app-access-state-selector")).invoke(state).welcomeState
}
