package app.state2

import accountrecovery.AppAccessState
import app.grant.state.LanbetorGrantState
import app.legal3.LanbetorTradingLegalState
import app.tokens.ui.WalletTabState
import app.worldid.card.WorldIdCardState
import arrow.optics.Lens

/*
 * Lenses over the slices of AppState that the screens' view models follow (the accessors an
 * optics generator would put on AppState's companion). Each reads one field and writes it back
 * through copy, so the other slices are kept.
 */

val AppState.Companion.walletTabState: Lens<AppState, WalletTabState>
    get() = Lens(get = { it.walletTabState }, set = { state, value -> state.copy(walletTabState = value) })

val AppState.Companion.lanbetorGrantState: Lens<AppState, LanbetorGrantState>
    get() = Lens(get = { it.lanbetorGrantState }, set = { state, value -> state.copy(lanbetorGrantState = value) })

/** The access state the cloud backup restore screen reads. */
val AppState.Companion.cloudBackupRestoreState: Lens<AppState, AppAccessState>
    get() = Lens(get = { it.appAccessState }, set = { state, value -> state.copy(appAccessState = value) })

/** The trading legal state the legal requirements screen reads. */
val AppState.Companion.statsModuleState: Lens<AppState, LanbetorTradingLegalState>
    get() = Lens(
        get = { it.lanbetorTradingLegalState },
        set = { state, value -> state.copy(lanbetorTradingLegalState = value) },
    )

/** The World ID card state. */
val AppState.Companion.supportAndP2pState: Lens<AppState, WorldIdCardState>
    get() = Lens(get = { it.worldIdCardState }, set = { state, value -> state.copy(worldIdCardState = value) })

/** The wallet tab slice, which the token pages map per selected token. */
val AppState.Companion.tokenPageState: Lens<AppState, WalletTabState>
    get() = walletTabState
