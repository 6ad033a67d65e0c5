/*
 * Run by SupportReducer on Cancel, it fetches the support parameters, submits them through
 * SupportSubmitter and turns the Either result into effects. Success navigates to TicketSubmitted;
 * failure yields an error state and a ButtonEnabled event.
 */
package app.support

import app.backup.flow.NavigationAction
import app.config.NewTicketRequest
import app.functional.Either
import app.state6.ScreenState
import app.store.middleware.AsyncResultScope
import app.store.middleware.StoreEffect
import app.support2.ShakeToReportState
import app.support2.SupportEvent
import com.lanbetor.domain.common.error.PresentableAppError
import effects.Effects

/**
 * Submits a support ticket built from the shake-to-report input and the support parameters.
 */
internal class SupportTicketSubmitEffect(private val reducer: SupportReducer, private val supportState: ShakeToReportState) : suspend (AsyncResultScope) -> StoreEffect {
    public override suspend fun invoke(scope: AsyncResultScope): StoreEffect {
        // Nothing here catches exceptions, so a throw from getSupportParameters or submit
        // propagates out of invoke.
        val supportParameters = reducer.supportUtil.getSupportParameters()
        // Seven fields are sent, the input text plus six parameters; additionalTags is left out,
        // unlike in SupportTicketLoadEffect.
        val either = reducer.newTicket.submit(NewTicketRequest(supportState.inputText, supportParameters.versionName, supportParameters.walletAddress, supportParameters.publicKeyId, supportParameters.countryCode, supportParameters.activeFeatureFlags, supportParameters.externalDeviceId))
        return when (either) {
            is Either.Right -> Effects.just { NavigationAction.TicketSubmitted }
            is Either.Left -> {
                val error = either.value
                // The failure value is wrapped as a ShakeToReport presentable error, and a new
                // ButtonEnabled event is emitted alongside it.
                Effects.combine(Effects.just { ScreenState.ErrorOccurred(PresentableAppError.ShakeToReport(error)) }, Effects.just { SupportEvent.ButtonEnabled() })
            }
        }
    }
}
