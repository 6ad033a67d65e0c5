/*
 * Deposit fetch failures as data-free singletons, each a subtype of AppError.
 */
package com.lanbetor.domain.common.error

sealed class DepositError : AppError() {
    object FailedCountriesFetch : DepositError()
    object FailedDepositDataFetch : DepositError()
    object FailedDepositCountriesFetch : DepositError()
}
