/*
 * One stateless AppError case; like every AppError, it combines with +.
 */
package com.lanbetor.domain.common.error

sealed class SoltaRexError : AppError() {
    object UnableToBuildProof : SoltaRexError()
}
