/*
 * Handles four airdrop actions directly by wrapping a lambda object into an effect. Every other
 * action goes to the child reducers, whose effects are merged by combineResults.
 */
package airdrop.reward

import airdrop.AirdropAction
import airdrop.AirdropsState
import app.bloc.Reducer
import app.bloc.Reducer2
import app.store.middleware.StoreEffect
import effects.Effects
import reducers.combineResults

class CompositeActionHandler(
    private val children: List<Reducer2<AirdropsState, AirdropAction>>,
) : Reducer<AirdropsState> {
    override fun reduce(
        state: AirdropsState,
        action: Any,
    ): StoreEffect {
        return when (action) {
            is AirdropAction.OpenTokenDetails -> {
                Effects.fromAction(AirdropActionLambda(action))
            }

            is AirdropAction.OnBuyClicked -> {
                Effects.fromAction(ProfileLinkLambda(action))
            }

            // Start and Submit are matched by equality rather than by type.
            AirdropAction.Start -> {
                Effects.fromAction(EmptyStateLambda)
            }

            AirdropAction.Submit -> {
                Effects.fromAction(DefaultValueLambda)
            }

            else -> {
                // Every child receives the same state and action. None of the four actions above
                // ever reaches them.
                children.combineResults(state, action)
            }
        }
    }
}
