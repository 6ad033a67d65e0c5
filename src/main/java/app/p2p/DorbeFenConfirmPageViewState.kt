/*
 * Immutable view state for a confirmation page that shows a USD amount, two lists of detail rows,
 * the merchant, an action button and an error state. Each instance derives its error text from
 * errorState. Detail rows are a sealed type with a plain variant and a contact variant that
 * carries an icon.
 */
package app.p2p

import androidx.annotation.DrawableRes
import app.offramp.DorbeFen.ErrorState
import com.lanbetor.R

data class DorbeFenConfirmPageViewState(
    val pageTitle: String,
    val usdAmount: String,
    val topDetails: List<DetailItem>,
    val bottomDetails: List<DetailItem>,
    val yourMerchantTitle: String,
    val merchantName: String,
    val isVerifiedMerchant: Boolean,
    val buttonLabel: String,
    val isTransactionInProgress: Boolean,
    val errorState: ErrorState,
    val isHoldButton: Boolean
) {
    /**
     * Computed once per instance from errorState, and therefore left out of equals and copy's
     * parameters. A copy with a new errorState recomputes it. Only TransactionFailed and
     * NumberOfAttemptsExceeded supply text; NoError and any other state give null.
     */
    val errorMessage =
        when (errorState) {
            is ErrorState.TransactionFailed -> errorState.message
            is ErrorState.NumberOfAttemptsExceeded -> errorState.message
            else -> null
        }

    /**
     * Sealed, so a when over the two variants below is exhaustive without an else branch.
     */
    sealed class DetailItem(open val title: String, open val subtitle: String) {

        data class Default(override val title: String, override val subtitle: String) :
            DetailItem(title, subtitle)

        /**
         * Because endIcon defaults to the chat drawable and ContactDetail never passes one, every
         * row built by that factory gets this icon.
         */
        data class Contact(
            override val title: String,
            override val subtitle: String,
            @DrawableRes
            val endIcon: Int = R.drawable.ic_whats_app
        ) : DetailItem(title, subtitle)

        companion object {
            /** A plain row: [label] over [value]. */
            fun DefaultDetail(label: String, value: String): DetailItem = Default(title = label, subtitle = value)

            /** A row the user can reach out through: [label] over [value], with the chat icon. */
            fun ContactDetail(label: String, value: String): DetailItem = Contact(title = label, subtitle = value)
        }
    }

    companion object {
        /**
         * Starting state with empty strings and lists, NoError, and no transaction in progress.
         * The button starts as a hold button because isHoldButton is true.
         */
        val Initial =
            DorbeFenConfirmPageViewState(
                pageTitle = "",
                usdAmount = "",
                topDetails = listOf(),
                bottomDetails = listOf(),
                yourMerchantTitle = "",
                merchantName = "",
                isVerifiedMerchant = false,
                buttonLabel = "",
                isTransactionInProgress = false,
                errorState = ErrorState.NoError,
                isHoldButton = true
            )
    }
}
