/*
 * Loads two lists of contract texts one after the other and returns a single action effect that
 * carries both as SettingsEvent.LegalDocumentsLoaded. For each list, the FlowBuilder block's
 * result becomes an Either, a Left is wrapped in PresentableAppError.LoadingContract, and
 * scope.unwrap then gives the value that is used.
 */
package app.cloudbackup2

import app.functional.Either
import app.settings2.SettingsEvent
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.PresentableAppError
import effects.actionEffect
import app.flow.FlowBuilder

suspend fun LoadScreenCoroutine(scope: EffectScope, handler: SignupEffectHandler): StoreEffect {
    // Signup contracts; a failed query just leaves its contracts out.
    val fetchedFlow = FlowBuilder.build {
        val summary =
            handler.querySignupContracts().getOrNull()
        listOfNotNull(
            summary?.userAgreement,
            summary?.privacyStatement,
        )
    }.toEither().let {
        when (it) {
            is Either.Right -> Either.Right(it.value)
            is Either.Left -> Either.Left(PresentableAppError.LoadingContract(it.value))
        }
    }.let { scope.unwrap(it) }

    // Data consent and privacy contracts.
    val summaryFlow = FlowBuilder.build {
        val consent =
            handler.queryDataConsentContract().getOrNull()
        val privacy =
            handler.queryPrivacyContract().getOrNull()
        // Entries keep this order and nulls are dropped: if the privacy query yields null, the
        // list holds only consent's user agreement and data consent, in that order.
        listOfNotNull(
            consent?.userAgreement,
            consent?.dataConsent,
            privacy?.privacyPolicy,
        )
    }.toEither().let {
        when (it) {
            is Either.Right -> Either.Right(it.value)
            is Either.Left -> Either.Left(PresentableAppError.LoadingContract(it.value))
        }
    }.let { scope.unwrap(it) }

    return actionEffect {
        SettingsEvent.LegalDocumentsLoaded(
            fetchedFlow,
            summaryFlow,
        )
    }
}
