/*
 * Reducer for activity detail clicks. Copy requests launch a CopyToClipboardEffect, and back,
 * detail and help clicks each dispatch a provider that builds a navigation or ticket event. Any
 * other action yields NoEffect. Its public fields are read by CopyToClipboardEffect and
 * ExplorerUrlLambda, which receive the handler itself.
 */
package app.activity2

import activities.ActivitiesState
import activities.CopyDetailToClipboard
import activities.DetailClicked
import activities.GetHelpClicked
import activities.BackClicked
import app.bloc.Reducer
import app.clipboard.TextCopier
import effects.Effects
import app.store.middleware.StoreEffect
import analytics.settings.ApiClient
import com.lanbetor.common.util.Strings

class DetailsActionHandler(
    val saveToClipboard: TextCopier,
    val getString: Strings,
    val configuration: ApiClient,
) : Reducer<ActivitiesState> {
    /**
     * The state argument is ignored; each branch depends only on the action's type and fields.
     */
    override fun reduce(state: ActivitiesState, action: Any): StoreEffect {
        return when (action) {
            is CopyDetailToClipboard -> Effects.launch {
                CopyToClipboardEffect(
                    handler = this@DetailsActionHandler,
                    text = action.details,
                    copiedLabel = action.detailsHint,
                ).execute()
            }
            is BackClicked -> Effects.dispatch(ConstantStateProvider.instance)
            is DetailClicked -> Effects.dispatch(
                ExplorerUrlLambda(
                    network = action.network,
                    handler = this,
                    txHash = action.transactionId,
                )
            )
            is GetHelpClicked -> Effects.dispatch(CopyActionLambda(action))
            else -> StoreEffect.NoEffect
        }
    }
}
