/*
 * Creates a view model source that pairs a World ID sign-in state lens with the app store. The
 * lens is mapped to view state by a mapper taken from the scope.
 */
package app.screens

import app.di12.AppModules
import arrow.optics.Getter
import arrow.optics.PLens
import app.state2.WorldIdSignInStateGetter
import app.state2.WorldIdSignInStateSetter
import observable.ObservableUtils
import worldid.signin.WorldIdSignInViewStateMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Ignores its parameters. The lens comes first and the store second, the reverse of the order in
 * the settings factory's combine call.
 */
val detailViewModelFactory = { scope: Scope, _: ParametersHolder ->
    val signInViewStateFunction = WorldIdSignInViewStateFunction(
        scope.get<WorldIdSignInViewStateMapper>(WorldIdSignInViewStateMapper::class, null, null),
    )
    ObservableUtils.combineReversed(
        PLens(WorldIdSignInStateGetter, WorldIdSignInStateSetter).compose(Getter(signInViewStateFunction)),
        AppModules.appStore(scope),
    )
}
