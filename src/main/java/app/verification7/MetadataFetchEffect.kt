/*
 * Fetches World ID metadata for a URL through the reducer's use case and maps the outcome to store
 * effects. A failed fetch is logged and shows the URL_NOT_SUPPORTED error state. A successful
 * fetch is logged, then the verification result, and for Ok its verdict, picks the follow-up
 * effect.
 */
package app.verification7

import effects.Effects
import app.auth4.VerificationUseCase
import app.drawer.state.ErrorStateMapper
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.store.middleware.StoreEffect
import app.verification4.Verdict
import verification.VerificationEvent

internal class MetadataFetchEffect(
	private val owner: NativeWorldIdReducer,
	private val url: String,
) {
	suspend operator fun invoke(): StoreEffect {
		// isProductionBuild takes the reducer's isNativeEnabled flag as it is.
		val urlResult =
			owner.getMetadataForNativeWorldId(
				VerificationUseCase.Request(
					worldIdUrl = url,
					isProductionBuild = owner.isNativeEnabled,
				),
			)

		return when (urlResult) {
			is Either.Right -> {
				val result = urlResult.value
				owner.logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Metadata fetched: $result"))
				// This when is an expression with no else branch, so each result case must be
				// listed and a new case stops compilation here.
				when (result) {
					is VerificationUseCase.VerificationResult.AlreadyVerified ->
						Effects.composite(
							Effects.just(CompletedStateFactory(result)),
							Effects.just(RejectedStateFactory(owner)),
						)
					VerificationUseCase.VerificationResult.Cancelled -> {
						Effects.just(InvalidNetworkLambda(reducer = owner))
					}
					// Pending, Unsupported and Unverified all share one effect.
					VerificationUseCase.VerificationResult.Pending,
					VerificationUseCase.VerificationResult.Unsupported,
					VerificationUseCase.VerificationResult.Unverified,
					-> Effects.just(ErrorMapperLambda(reducer = owner))
					is VerificationUseCase.VerificationResult.Ok ->
						when (val verificationStatus = result.verificationStatus) {
							is Verdict.InDelayedPeriod -> Effects.just(SessionStateFactory(verificationStatus))
							// Any verdict other than InDelayedPeriod and InProgress goes to
							// buildConnectionStateEffect with the full result.
							Verdict.InProgress -> Effects.just(IdleStateProvider)
							else -> buildConnectionStateEffect(result, owner)
						}
				}
			}
			is Either.Left -> {
				owner.logger.logError(LogFormatter.format(LogTag.WorldIdTag, "There was an error when fetching metadata: ${urlResult.value}"))
				Effects.just { VerificationEvent.SetViewState(owner.errorMapper.errorStateFor(ErrorStateMapper.ErrorType.URL_NOT_SUPPORTED)) }
			}
		}
	}
}
