/*
 * Feeds sequences of WalletEvents to reduce, starting from WithdrawState.INITIAL with one exchange
 * and one wallet provider, and compares the step after each event with an expected list. steps
 * keeps every intermediate state and reads only currentStep, so a wrong step anywhere in a
 * sequence shows at its position. On the exchange path, Back moves forward, from providers to
 * instructions to address entry. An invalid address check keeps the address step, and an
 * EmptyStatus check moves on to the amount picker. Three more Backs reach confirm, success and
 * Start.
 */
package app.offramp

import app.offramp.WithdrawState.WithdrawStep
import org.junit.Assert.assertEquals
import org.junit.Test
import transactions.picker.CardId
import withdraw.model.ProviderType
import withdraw.model.WithdrawProvider2
import withdraw.model.WithdrawProviders

/** The withdraw flow's steps (WithdrawStateReducer): on with WalletEvent.Back, back with Retry. */
class WithdrawStepsTest {
    /**
     * Unlike the wallet, this provider has an instructions URL, which is what puts
     * InstructionsStep into its path.
     */
    private val exchange = WithdrawProvider2("", "https://exchange.example/how", true, true, "Northbank Exchange", ProviderType.EXCHANGE)
    private val wallet = WithdrawProvider2("", null, true, false, "Pocket Wallet", ProviderType.WALLET)
    /**
     * One exchange list and one wallet list, so each provider click names the only provider of its
     * type.
     */
    private val start = WithdrawState.INITIAL.copy(providers = WithdrawProviders(listOf(exchange), listOf(wallet)))

    /**
     * runningFold yields the start state plus one state per action; e.g. three actions give four
     * states, and drop(1) leaves three steps lined up one to one with the actions.
     */
    private fun steps(vararg actions: Any): List<WithdrawStep> =
        actions.runningFold(start) { state, action -> reduce(state, action) }.drop(1).map { it.currentStep }

    /** A provider with instructions shows them first; the address check lets only a valid address on. */
    @Test
    fun anExchangeShowsItsInstructionsAndAValidAddressGoesOn() = assertEquals(
        listOf(WithdrawStep.ProviderTypeStep, WithdrawStep.ProvidersStep, WithdrawStep.ProvidersStep, WithdrawStep.InstructionsStep,
            WithdrawStep.AddressEntryStep, WithdrawStep.AddressEntryStep, WithdrawStep.AmountPickerStep, WithdrawStep.ConfirmStep,
            WithdrawStep.SuccessStep, WithdrawStep.Start),
        steps(WalletEvent.Started, WalletEvent.OnTransactionTypeClicked(CardId.Exchange), WalletEvent.Provider2.OnProviderClicked("Northbank Exchange"),
            WalletEvent.Back, WalletEvent.Back, WalletEvent.Address2.OnAddressValidationCheck(AddressInput.AddressInputStatus.InvalidStatus),
            WalletEvent.Address2.OnAddressValidationCheck(AddressInput.AddressInputStatus.EmptyStatus), WalletEvent.Back, WalletEvent.Back, WalletEvent.Back),
    )

    /** A wallet has no instructions; back from each step leads to the type picker, and from it out of the flow. */
    @Test
    fun aWalletGoesStraightToTheAddressAndBackLeavesStepByStep() = assertEquals(
        listOf(WithdrawStep.ProviderTypeStep, WithdrawStep.ProvidersStep, WithdrawStep.ProvidersStep, WithdrawStep.AddressEntryStep,
            WithdrawStep.AmountPickerStep, WithdrawStep.AddressEntryStep, WithdrawStep.ProvidersStep, WithdrawStep.ProviderTypeStep, WithdrawStep.Start),
        steps(WalletEvent.Started, WalletEvent.OnTransactionTypeClicked(CardId.Wallet), WalletEvent.Provider2.OnProviderClicked("Pocket Wallet"),
            WalletEvent.Back, WalletEvent.Back, WalletEvent.Retry, WalletEvent.Address2.AddressSubmit, WalletEvent.Retry, WalletEvent.Retry),
    )
}
