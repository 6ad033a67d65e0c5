/*
 * Maps three support navigation actions to single-lambda effects: OpenSettings to the settings
 * screen, OpenQuests to quests and OpenIntro to intro. The state is never read, and any other
 * action gives NoEffect.
 */
package app.support

import app.bloc.Reducer
import app.store.middleware.StoreEffect
import app.support2.SupportNavAction
import app.support2.SupportState
import effects.Effects

internal class SupportActionReducer : Reducer<SupportState> {
    public override fun reduce(state: SupportState, action: Any): StoreEffect {
        return if (action == SupportNavAction.OpenSettings) {
            Effects.just(SupportSettingsScreenLambda)
        } else if (action == SupportNavAction.OpenQuests) {
            Effects.just(GoToQuestsLambda)
        } else if (action == SupportNavAction.OpenIntro) {
            Effects.just(OpenIntroLambda)
        } else {
            StoreEffect.NoEffect
        }
    }
}
