package app.activity2

import app.backup.flow.NavigationAction

/**
 * A stateless singleton; like ConstantStateProvider, it always yields GoToIntro.
 */
object ConstantEffectLambda : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToIntro
}
