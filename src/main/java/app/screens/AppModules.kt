package app.screens

import app.payment.event.DepositStep
import payment.PaymentFlow
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the view models of this package.
 */
val appModule = module {
  // A factory builds a new view model on every request for this qualifier.
  factory(named<PaymentFlow.P2P.VirtualWebView>()) { params -> ViewModelInitializer(this, params) }

  // This is keyed by the deposit step's Screen type.
  factory(named<DepositStep.DepositStepKey.Screen>()) { params -> DataConsentQueryEffect(this, params) }
  // DataConsentQueryEffect looks its presenter (app.consent.DataConsentPresenter) up by type.
  factory { OrbPrivacyViewStateMapper(get()) }
}
