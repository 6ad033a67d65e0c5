package app.screens

import app.di12.AppModules
import app.state2.WorldIdSignInStateGetter
import app.state2.WorldIdSignInStateSetter
import observable.ObservableUtils
import worldid.signin.WorldIdSignInViewStateMapper

/**
 * Uses combineReversed, so the sign-in state stream is given before the app store, the reverse of
 * the other factories' order.
 */
val detailViewModelFactory = { scope: kh0.d_2, _: hh0.a_2 ->
    val signInViewStateFunction = WorldIdSignInViewStateFunction(
        scope.a<WorldIdSignInViewStateMapper>(null, WorldIdSignInViewStateMapper::class, null),
    )
    ObservableUtils.combineReversed(
        p6.j_2(WorldIdSignInStateGetter, WorldIdSignInStateSetter).b(p6.d_2(signInViewStateFunction)),
        AppModules.appStore(scope),
    )
}
