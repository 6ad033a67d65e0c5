package app.claim2

import app.grant.state.GrantsAction
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError
import app.flags.FeatureFlag
import effects.Effects
import garrevel.GarreVelAction
import kotlinx.coroutines.delay

// The claim command's callbacks (ClaimActionBuilder), answering as the reservation command's
// callbacks in app/grants/reducer do.

/**
 * A claim started: reported as Initialized, which no reducer turns into work (Confirm would start
 * the reservation's follow-up).
 */
internal object ConfirmationScreen {
    val instance: () -> Any = { GrantsAction.Initialized }
}

/** A claim cancelled: the claiming flow is dismissed, as Done without a selected grant does. */
internal object BackupDrawerKt {
    val instance: () -> Any = { GrantsAction.Dismiss }
}

/**
 * A failed claim. A VPN error shows the VPN notice, carrying a retry: the user configuration is
 * reloaded, Sort is emitted, and after 3 s the claim is started again (or cancelled when grants are
 * turned off), followed by Expand. Any other error cancels.
 */
internal class DeepLinkHandler(
    private val error: AppError,
    private val host: GrantClaimReducer,
    private val startAction: Any,
) : () -> StoreEffect {
    override fun invoke(): StoreEffect =
        when (error) {
            is ApiError.VpnError -> {
                val retryAction = StoreEffect.Composite(listOf(
                    Effects.sideEffect { host.reloadUserConfiguration() },
                    Effects.emit { GrantsAction.Sort },
                    Effects.deferred {
                        delay(3000)
                        Effects.sequence(
                            if (host.getUserConfigurationValue(FeatureFlag.DisableLanbetorGrantsFlag)) {
                                Effects.emit { GrantsAction.Cancel }
                            } else {
                                Effects.emit { startAction }
                            },
                            Effects.emit { GrantsAction.Expand },
                        )
                    },
                ))
                Effects.emit { GarreVelAction.ShowGarreVel(retryAction) }
            }
            else -> Effects.emit { GrantsAction.Cancel }
        }
}
