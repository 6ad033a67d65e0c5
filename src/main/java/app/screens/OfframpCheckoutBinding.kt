package app.screens

import app.offramp.WithdrawState
import app.state2.AppState
import app.state2.SupportAndP2pUpdaters
import app.state2.SupportGetters
import app.state2.WithdrawStateGetter
import app.state2.WithdrawStateSetter
import arrow.optics.Getter

/** The offramp checkout step's view-state mapper, by the name WithdrawViewModelFactory2 builds it with. */
typealias OfframpServiceViewModel = OfframpCheckoutViewStateMapper

/** Reads the withdraw slice that the offramp screens show. */
val SupportGetters.offramp: (AppState) -> WithdrawState
    get() = WithdrawStateGetter

/** Writes the withdraw slice back into the app state, the pair of [SupportGetters.offramp]. */
val SupportAndP2pUpdaters.Companion.offramp: (AppState, WithdrawState) -> AppState
    get() = WithdrawStateSetter

/** The view-state half of an offramp binding: what the step's mapper makes of the withdraw slice. */
object OfframpBinding {
    @Suppress("FunctionName")
    fun <S, V> Mapping(mapper: (S) -> V): Getter<S, V> = Getter(mapper)
}
