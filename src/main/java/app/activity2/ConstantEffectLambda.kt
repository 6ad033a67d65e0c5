package app.activity2

import app.backup.flow.NavigationAction

/**
 * A stateless singleton: the list's section header button (the money page's history button) opens
 * the activity list (GoToHistoryFilter).
 */
object ConstantEffectLambda : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToHistoryFilter
}
