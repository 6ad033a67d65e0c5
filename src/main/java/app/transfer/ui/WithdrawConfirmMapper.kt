/*
 * Turns the confirmation-screen state into the withdraw confirm page's view state. The single map
 * call reads the DorbeFen part of the state. From its error state it derives the title, the button
 * label and the stop-button flag; from the selected amount it derives the crypto amount; and from
 * the merchant and the transaction description it builds two detail lists. AmountLabel and
 * ExchangeRateLabel receive this mapper to reach its string source and currency converter, so both
 * properties must stay accessible to those classes.
 */
package app.transfer.ui

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import currency.FiatCurrencyConverter
import offramp.ConfirmationScreen
import app.offramp.DorbeFen.ErrorState
import app.p2p.DorbeFenConfirmPageViewState

class WithdrawConfirmMapper
constructor(
    val getString: Strings,
    val currencyConverter: FiatCurrencyConverter,
) {
    fun map(state: ConfirmationScreen): DorbeFenConfirmPageViewState {
        val p2pState = state.dorbeFen

        // Any error state other than NoError gets the failed-transaction title.
        val pageTitle =
            when (p2pState.errorState) {
                ErrorState.NoError -> getString.get(R.string.MPesa_Withdraw_Confirm_Title)
                else -> getString.get(R.string.MPesa_Withdraw_Confirm_Transaction_Failed_Title)
            }

        // The token amount is formatted to two decimals with a literal dollar sign in front, so a
        // formatter output of 12.50 shows as $12.50.
        val amountCryptoLabel =
            "\$" +
                currencyConverter.formatToken(
                    decimals = 2,
                    token = state.selectedAmount.currencyCrypto.value(),
                )

        val secondPartiesLabel = getString.get(R.string.MPesa_Withdraw_Confirm_Your_Merchant_Label)

        // This when covers the three error states with no else branch, so adding a new ErrorState
        // subtype stops compilation here until it is handled.
        val buttonLabel =
            when (p2pState.errorState) {
                ErrorState.NoError -> getString.get(R.string.MPesa_Withdraw_Confirm_Button_Hold)
                is ErrorState.TransactionFailed -> getString.get(R.string.MPesa_Withdraw_Confirm_Button_Try_Again)
                is ErrorState.NumberOfAttemptsExceeded -> getString.get(R.string.MPesa_Button_Title_Close)
            }

        val transaction = p2pState.selectedMerchant
        val transactionDescription = p2pState.transactionDescription
        val topDetailsSection =
            listOf(
                DorbeFenConfirmPageViewState.DetailItem.DefaultDetail(
                    label = getString.get(R.string.MPesa_Withdraw_Confirm_Amount_In_Label),
                    value =
                        if (transactionDescription.amount.isEmpty()) {
                            "--"
                        } else {
                            AmountLabel(
                                mapper = this,
                                transaction = transactionDescription,
                            )()
                        },
                ),
                DorbeFenConfirmPageViewState.DetailItem.DefaultDetail(
                    label = getString.get(R.string.MPesa_Send_Transaction_Details_Exchange_Rate_Label),
                    value =
                        if (transactionDescription.amountDeducted.isEmpty() || transactionDescription.amountReceived.isEmpty()) {
                            "--"
                        } else {
                            ExchangeRateLabel(
                                mapper = this,
                                transaction = transactionDescription,
                            )()
                        },
                ),
                DorbeFenConfirmPageViewState.DetailItem.ContactDetail(
                    label = getString.get(R.string.MPesa_Send_Transaction_Details_Merchant_Label),
                    value = transaction.userName,
                ),
            )

        // Holds the user's own name and full phone number from the DorbeFen state, and is passed
        // as secondPartyDetailsSection.
        val bottomDetailsSection =
            listOf(
                DorbeFenConfirmPageViewState.DetailItem.DefaultDetail(
                    label = getString.get(R.string.MPesa_Send_Transaction_Details_Name_Label),
                    value = p2pState.userName,
                ),
                DorbeFenConfirmPageViewState.DetailItem.DefaultDetail(
                    label = getString.get(R.string.MPesa_Send_Transaction_Details_Phone_Number_Label),
                    value = p2pState.fullPhoneNumber,
                ),
            )

        return DorbeFenConfirmPageViewState(
            pageTitle = pageTitle,
            amountCry = amountCryptoLabel,
            topDetailsSection = topDetailsSection,
            secondPartyDetailsSection = bottomDetailsSection,
            secondPartiesLabel = secondPartiesLabel,
            secondPartiesName = transaction.userName,
            isVerified = transaction.isVerified,
            buttonLabel = buttonLabel,
            isLoading = state.isWithdrawInProgress,
            errorState = p2pState.errorState,
            isStopButtonEnabled =
                when (p2pState.errorState) {
                    // The stop button stays enabled except when the number of attempts has been
                    // exceeded, which is also the case that gives the button a close label.
                    ErrorState.NoError -> true
                    is ErrorState.TransactionFailed -> true
                    is ErrorState.NumberOfAttemptsExceeded -> false
                },
        )
    }
}
