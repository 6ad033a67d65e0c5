package app.screens

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.store.LocalStateViewModel

/**
 * Koin module with the orb verification view models.
 */
object OrbVerificationModuleHolder {
    /**
     * Every entry shares the LocalStateViewModel type, so only the qualifier string tells them
     * apart; each name must stay unique, and lookups must use the same string.
     */
    val orbVerificationModule = module {
        viewModel<LocalStateViewModel>(named("orb-verification"), OrbVerificationViewModelFactory2)
        viewModel<LocalStateViewModel>(named("orb-verification/privacy"), OrbVerificationPrivacyViewModelFactory)
        viewModel<LocalStateViewModel>(named("orb-verification/data-custody"), OrbVerificationDataCustodyViewModelFactory)
        viewModel<LocalStateViewModel>(named("orb-verification/start"), OrbVerificationStartViewModelFactory)
        viewModel<LocalStateViewModel>(named("orb-verification/instructions"), OrbVerificationInstructionsViewModelFactory)
        viewModel<LocalStateViewModel>(named("orb-verification/scan-qr"), OrbVerificationScanQrViewModelFactory)
        viewModel<LocalStateViewModel>(named("orb-verification/success"), OrbVerificationSuccessViewModelFactory)
        viewModel<LocalStateViewModel>(named("orb-verification/not-available"), OrbVerificationNotAvailableViewModelFactory)
    }
}
