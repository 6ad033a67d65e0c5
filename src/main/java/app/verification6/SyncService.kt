/*
 * Reduces privacy and screen events into data-consent work. On PrivacyIdle it launches
 * StartVerificationFlow with a flag telling whether the state has full data custody. On
 * ScreenClosed it loads the data consent contract and emits it as DataConsentContractLoaded. Every
 * other event, including acknowledge-status changes, yields NoEffect.
 */
package app.verification6

import app.bloc.Reducer
import effects.Effects
import app.legal.usecase.AcceptLegalUseCase
import app.legal.usecase.LegalDocumentSource
import app.legal.usecase.LegalStatusSource
import app.logging2.Logger2
import app.orb.verification.DataCustodyState
import app.orb.verification.OrbVerificationState
import app.orb.verification.PrivacyEvent
import app.orb.verification.ScreenEvent
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import com.lanbetor.domain.common.error.PresentableAppError

class SyncService(
    val queryDataConsentContract: LegalDocumentSource,
    val acceptDataConsentContracts: LegalStatusSource,
    val updateFullDataCustodyConsent: AcceptLegalUseCase,
    val logger: Logger2,
) : Reducer<OrbVerificationState> {
    override fun reduce(state: OrbVerificationState, action: OrbVerificationEvent): StoreEffect {
        return when (action) {
            is PrivacyEvent.OnRequirementAcknowledgeStatusChanged -> NoEffect
            PrivacyEvent.PrivacyIdle -> {
                // Only the custody flag is taken from state, and it is read now, before the
                // suspend work runs.
                val fullDataCustody = state.dataCustody is DataCustodyState.FullDataCustody
                Effects.fromSuspend(StartVerificationFlow(this, fullDataCustody))
            }
            // Query errors are converted to PresentableAppError.LoadingContract before unwrap.
            // Only the unwrapped contract reaches DataConsentContractLoaded.
            ScreenEvent.ScreenClosed -> Effects.withScope {
                val dataConsentContract = queryDataConsentContract
                    .execute()
                    .mapLeft(PresentableAppError::LoadingContract).unwrap()
                Effects.just { ScreenEvent.DataConsentContractLoaded(dataConsentContract) }
            }
            else -> NoEffect
        }
    }
}
