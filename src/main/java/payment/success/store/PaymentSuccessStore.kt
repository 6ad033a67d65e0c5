package payment.success.store

import app.store.LocalStateViewModel
import app.swap.ui.TransactionPreviewPageViewState

/** The success screen's store of the sent payment's summary page, as PaymentSuccessContent reads it. */
typealias PaymentSuccessStore = LocalStateViewModel<TransactionPreviewPageViewState>
