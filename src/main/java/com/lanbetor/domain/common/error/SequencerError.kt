/*
 * Sequencer errors: a generic case carrying a code and message, or a missing identity commitment.
 */
package com.lanbetor.domain.common.error

sealed class SequencerError : AppError() {
    data class GenericError(val code: Int, val message: String) : SequencerError()
    object IdentityCommitmentNotFound : SequencerError()
}
