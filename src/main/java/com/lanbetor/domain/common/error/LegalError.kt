/*
 * Failures loading contracts or their signed status, and sending an agreement, as data-free
 * AppError singletons; being sealed, a when over them can be exhaustive.
 */
package com.lanbetor.domain.common.error

sealed class LegalError : AppError() {
    object FailedLoadingSignupContracts : LegalError()
    object FailedLoadingLanbetorTradingContracts : LegalError()
    object FailedLoadingDorbeFenLegalContracts : LegalError()
    object FailedLoadingDataConsentContracts : LegalError()
    object FailedLoadingPrivacyContracts : LegalError()
    object FailedWhileFetchingSignedStatus : LegalError()
    object FailedLoadingDorbeFenSignedStatus : LegalError()
    object FailedLoadingLanbetorTradingLegalStateLegalSignedStatus : LegalError()
    object ErrorSendingAgreement : LegalError()
}
