package app.feed

import accountrecovery.AppAccessAction.LoadItems
import accountrecovery.AppAccessState
import app.store.middleware.EffectScope

/**
 * The restore flow's fraud check step: has [reducer] open the support ticket flagged for risk
 * (its LoadItems effect, which reads no state).
 */
internal class ItemLoader(
    private val reducer: ActionReducer,
) : suspend (EffectScope) -> Any? {
    override suspend fun invoke(scope: EffectScope): Any? = reducer.reduce(AppAccessState.DEFAULT, LoadItems)
}
