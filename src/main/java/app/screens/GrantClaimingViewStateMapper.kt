/*
 * Builds the grant claiming screen's view state from the grant state and the current time. The
 * selected grant's kind (welcome, genesis or other) picks the title, the cheque type and the modal
 * texts. Feature flags read through getUserConfigurationValue disable signatures or hide the claim
 * button. The cheque shows a formatted grant id, the current date, the raw token amount and the
 * shortened wallet address.
 */
package app.screens

import app.screen.deps.ScreenDependencies
import app.flags.FeatureFlag
import app.dorralor.GrantChequeCardViewState
import app.dorralor.GrantChequeCardType as GrantChequeType
import app.grants.isGenesisGrant
import app.grants.isWelcomeGrant
import app.signature2.Reward
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import com.lanbetor.grants.claiming.redux.ClaimingViewState
import app.grant.state.LanbetorGrantState
import com.lanbetor.domain.model.common.Epoch

/**
 * Maps the selected grant to the claiming screen's view state.
 */
internal class GrantClaimingViewStateMapper(private val receiver: ScreenDependencies) :
  (LanbetorGrantState) -> ClaimingViewState {

  override fun invoke(state: LanbetorGrantState) = with(receiver) {
    val epochDate = dateTimeProvider.now()
    // The month and year, as the full month name followed by the four-digit year, are used only in
    // the standard grant's title.
    val currentDate = Epoch.format(epochDate, "MMMM yyyy")
    val grant = state.selectedGrant.grant
    ClaimingViewState(
      title = when {
        // Welcome is checked before genesis, so a grant matching both gets the welcome title. Any
        // other grant gets the claimed subtitle filled with the month and year.
        grant.isWelcomeGrant() -> getString.getString(R.string.Grant_Welcome_Grant_Claim_Success_Subtitle)
        grant.isGenesisGrant() -> getString.getString(R.string.Grant_Genesis_Grant_Claim_Success_Subtitle)
        else -> getString.formatString(R.string.Grant_Signature_Screen_Claimed_Subtitle, currentDate)
      },
      signaturesDisabled = getUserConfigurationValue.get(FeatureFlag.DisableSignaturesFlag),
      isClaimed = state.selectedGrant.actionStatus == LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusCompleted,
      cheque = GrantChequeCardViewState(
        type = when {
          // Same order as the title: welcome, then genesis, and STANDARD for everything else.
          state.selectedGrant.grant.isWelcomeGrant() -> GrantChequeType.WELCOME
          state.selectedGrant.grant.isGenesisGrant() -> GrantChequeType.GENESIS
          else -> GrantChequeType.STANDARD
        },
        grantIdText = grantIdTextMapper.formatChequeId(state.selectedGrant.grant.dateStart.value, state.selectedGrant.grant),
        date = dateTimeProvider.now().formatToCellStyle(),
        amount = state.selectedGrant.grant.rawTokenAmount,
        walletAddress = state.userWalletAddress.shorten(),
      ),
      lanbetorGrantClaimModalTitle = when {
        // Only genesis grants get their own modal texts, with the raw amount and the WLD symbol
        // filled into the title. Every other grant gets the signature-disabled texts.
        state.selectedGrant.grant.isGenesisGrant() -> getString.formatString(
          R.string.Genesis_Grant_Claim_Title,
          "${state.selectedGrant.grant.rawTokenAmount} ${WalletTokens.TokenSymbol.WLD}"
        )

        else -> getString.getString(R.string.Grant_Signature_Screen_Signature_Disabled_Title)
      },
      lanbetorGrantClaimModalSubtitle = when {
        state.selectedGrant.grant.isGenesisGrant() -> getString.getString(R.string.Genesis_Grant_Claim_Subtitle)
        else -> getString.getString(R.string.Grant_Signature_Screen_Signature_Disabled_Subtitle)
      },
      lanbetorGrantClaimModalManageVerificationButtonLabel = when {
        state.selectedGrant.grant.isGenesisGrant() -> getString.getString(R.string.Genesis_Verify_Button_Label)
        else -> getString.getString(R.string.Lanbetor_WorldID_Drawer_Verify_Button_Title)
      },
      isRewardAmountCardVisible = state.selectedGrant.grant != Reward.EmptyReward,
      isClaimButtonVisible = !getUserConfigurationValue
        .get(FeatureFlag.DisableLanbetorGrantsFlag) && state.isClaimingAvailable,
    )
  }
}
