/*
 * Calls the enroll use case for one airdrop id and maps its Either result to store effects: an
 * error state wrapping the Left value, or a lesson webview start for the same id on Right.
 */
package airdrop.reward

import effects.Effects
import airdrop.AirdropAction
import app.soltarex.ClaimRemovalUseCase
import app.functional.Either
import app.state6.ScreenState
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.PresentableAppError

internal class DropEnrollResultLoader(
    private val reducer: AirdropReducer,
    private val id: String,
) {
    suspend operator fun EffectScope.invoke(): StoreEffect {
        val claim =
            reducer.enrollToAirdrop.execute(ClaimRemovalUseCase.Request(id))
        // Reload is combined with either branch, so the list refreshes after failure and success
        // alike.
        return Effects.combine(
            when (claim) {
                is Either.Left ->
                    Effects.dispatch {
                        ScreenState.ErrorOccurred(PresentableAppError.EnrollingDrop(claim.value))
                    }

                is Either.Right ->
                    Effects.dispatch {
                        AirdropAction.StartLessonWebview(id)
                    }
            },
            Effects.dispatch {
                AirdropAction.Reload
            }
        )
    }
}
