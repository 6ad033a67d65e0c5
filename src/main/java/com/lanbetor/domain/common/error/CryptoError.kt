/*
 * Closed set of cryptography and wallet failures, each a subtype of AppError, so a when over
 * CryptoError can cover every case. Object cases carry no data, while data-class cases carry the
 * cause as a Throwable, an Exception or a String message.
 */
package com.lanbetor.domain.common.error

sealed class CryptoError : AppError() {
    object WalletMigrationNotRequired : CryptoError()
    data class EtherTransactionFailure(val reason: String) : CryptoError()
    /**
     * Takes an Exception, unlike the Throwable cases beside it, so an Error cannot be wrapped
     * here.
     */
    data class EtherTransactionGeneralError(val reason: Exception) : CryptoError()
    data class PrivateKeyCreationError(val reason: Throwable) : CryptoError()
    data class EtherAddressCreationError(val reason: Throwable) : CryptoError()
    data class IdentityCommitmentCreationError(val reason: Throwable) : CryptoError()
    object EmptyEtherAddress : CryptoError()
    object NoActiveWallet : CryptoError()

    /**
     * The reason defaults to null, so these cases can be built with no underlying cause.
     */
    data class UnableToGenerateKeyPairError(val reason: Throwable? = null) : CryptoError()
    data class UnableToGeneratePublicKey(val reason: Throwable? = null) : CryptoError()

    object GeneratePublicKeyEmpty : CryptoError()

    object PublicKeyNotResolvedError : CryptoError()
    data class SignatureError(val reason: Throwable? = null) : CryptoError()

    data class SignTransferFieldValidationFailed(val reason: Throwable? = null) : CryptoError()

    data class ZkpCreationError(val reason: Throwable) : CryptoError()

    data class SemaphoreError(val reason: Throwable) : CryptoError()
    data class SemaphoreSdkError(val reason: String) : CryptoError()
    object MigrationToOptimismFailed : CryptoError()
    object MissingPrivateKey : CryptoError()
    object MissingPublicKey : CryptoError()
}
