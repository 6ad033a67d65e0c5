package app.reducer

import airdrop.AirdropId
import app.tokens.ui.WalletTabAction
import app.tokens.ui.WalletTabState
import app.soltarex.TokenListUseCase
import app.wallet.tokens.ClaimRewardsPageState
import progress.AirdropLevel
import com.lanbetor.domain.model.common.Epoch

// The names the app/reducer files read on the wallet tab's state and actions, over the members
// those types have.

/** The claim-rewards part of the tab (its pending rewards and claim status). */
internal val WalletTabState.rewards: ClaimRewardsPageState get() = claimRewards

/**
 * The airdrop of the token whose details are open (selectedTokenName): the one to show once the
 * options sheet is dismissed. Null when no token is open or it has no airdrop.
 */
internal val WalletTabState.pendingSnapshot: AirdropId?
    get() = tokens.firstOrNull { it.meta.symbol.value == selectedTokenName }
        ?.drops?.firstOrNull()
        ?.let { AirdropId(it.id) }

/** The airdrop [pendingSnapshot] names; read only once it is known to be set. */
internal val WalletTabState.airdropId: AirdropId get() = checkNotNull(pendingSnapshot)

/** The identifiers whose status changed. */
internal val WalletTabAction.TransactionsStatusChange.updates get() = update

/** Loads of one token's details share a run per token symbol. */
internal val TokenActionReducer.tokenDetailsRequests get() = runOrAwait

/** A level can be claimed from the moment it is completed. */
internal val AirdropLevel.availableAt: Epoch? get() = completedAt

/** The airdrops query under the name the loaders call it by. */
internal suspend fun TokenListUseCase.execute() = invoke()
