package app.sharing.lambdas

import app.backup.flow.NavigationAction
import app.grant.state.GrantsAction
import app.grant.state.LanbetorGrantState
import app.signature2.Reward
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

/*
 * The effects and dispatched actions GrantsReducer names. Where the folder already has a provider
 * that yields the fitting action, the reducer's name is an alias of it.
 */

/** Next moves on through the drops list (a swipe). */
typealias NextLambda = ProvideDropsLambda

/** Redeeming is not possible now: the merchants where the grant can be spent are listed. */
typealias RedeemUnavailableLambda = ProvideUnavailableLambda

/** A dismissed dialog becomes the screen's Dismissed action. */
typealias DialogDismissedLambda = ProvideDefaultLambda

/** A confirmed dialog submits what it asked for. */
typealias DialogConfirmedLambda = ProvideNoRewardLambda

/** A closed sheet pops the grants screen's sheet stack. */
typealias SheetClosedLambda = ProvideWalletStatusLambda

/** Help opens the introduction screens. */
typealias OpenHelpLambda = ProvideFallbackStateLambda

/** The FAQ is the introduction's retry path. */
typealias OpenFaqLambda = ProvideRetryStateLambda

/** Token information is shown on the explore screen. */
typealias OpenTokenInfoLambda = ProvideRewardStateLambda

/** Settings of the grants screen: the user's region. */
typealias OpenSettingsLambda = ProvideEmptyStateLambda

/** Runs [effect] in the background, like [Effects.launch]. */
fun Effects.task(effect: suspend EffectScope.() -> Any?): StoreEffect = launch(effect)

/** Stops the stream started under [cancellationKey]. */
fun StoreEffect.Companion.Cancel(cancellationKey: String): StoreEffect =
    StoreEffect.CancelStream(cancellationKey)

/**
 * The grant being redeemed over time (an ACTIVE_GRANT state) whose window has begun at [now]
 * (epoch seconds), or null when there is none.
 */
fun Effects.findActiveGrant(now: Long, grants: List<Reward>): Reward? =
    grants.firstOrNull { it.status.name.startsWith("ACTIVE_GRANT") && it.dateStart.value <= now }

/** A grant's id as a plain string. */
val Reward.id: String get() = grantId.value

/** Reload loads the grants again. */
@Suppress("UNUSED_PARAMETER")
fun ReloadEffect(
    reducer: GrantsReducer,
    action: GrantsAction.Reload,
    continuation: Any?,
): suspend EffectScope.() -> Any? = { reducer.ClaimableGrantsLambda() }

/** Focus, Created and Resume load the tab's user (verified or not, its reserved total) and the grants. */
@Suppress("UNUSED_PARAMETER")
fun RefreshGrantsEffect(reducer: GrantsReducer, continuation: Any?) = LoadWalletDetailsSuspendLambda(reducer)

/** Retry loads the grants again after RetryStartedLambda has marked them loading. */
@Suppress("UNUSED_PARAMETER")
fun RetryEffect(
    reducer: GrantsReducer,
    state: LanbetorGrantState,
    continuation: Any?,
): suspend EffectScope.() -> Any? = { reducer.ClaimableGrantsLambda() }

/**
 * Redeems the selected grant: [CheckWalletSuspendLambda] asks for the trading terms where they are
 * not accepted yet, then opens the grant's claiming (or reservation) screen.
 */
@Suppress("UNUSED_PARAMETER")
fun RedeemGrantEffect(reducer: GrantsReducer, state: LanbetorGrantState, continuation: Any?) = CheckWalletSuspendLambda(reducer, state)

/** Marks the grants as loading while a retry runs. */
object RetryStartedLambda : () -> Any {
    override fun invoke(): Any = GrantsAction.LoadGrants
}

/** The screen became visible: the grants screen is opened. */
object ScreenShownLambda : () -> Any {
    override fun invoke(): Any = GrantsAction.Opened
}

/** Navigates to the details of the grant with [grantId]. */
class OpenGrantDetailsLambda(
    private val grantId: String
) : () -> Any {
    override fun invoke(): Any = NavigationAction.GoToGrantDetails(grantId)
}

/** A tapped grant opens its details. */
class ItemClickedLambda(
    private val action: GrantsAction.ItemClicked
) : () -> Any {
    override fun invoke(): Any = GrantsAction.OpenGrantDetails(action.grantId)
}

/**
 * The effect [block] gives, under [cancellationKey]: a stream is collected under that key, so
 * StoreEffect.Cancel with the same key stops it; any other effect runs as it is, and any other
 * value is dispatched as an action.
 */
fun Effects.keyed(cancellationKey: String, block: () -> Any): StoreEffect =
    when (val result = block()) {
        is StoreEffect.Stream -> StoreEffect.Stream(cancellationKey, result.results)
        is StoreEffect -> result
        else -> StoreEffect.Action(result)
    }
