/*
 * Attestation failures, recoverable or compromise, as AppError subtypes that still combine with +.
 */
package com.lanbetor.domain.common.error

sealed class AttestationError : AppError() {
    /**
     * Recoverable attestation error.
     */
    object RecoverableError : AttestationError()

    /**
     * Compromise detected.
     */
    object CompromiseError : AttestationError()
}
