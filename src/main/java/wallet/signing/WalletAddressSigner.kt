/*
 * Builds a message containing the wallet address and the current epoch-millisecond time, then
 * signs it with the active wallet's private key through EtherService. It returns the signature,
 * message and timestamp inside an Either. An error from loading the wallet or from signing
 * short-circuits through bind.
 */
package wallet.signing

import app.functional.Either
import app.functional.either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.EtherAddress
import app.identity.query.WalletAddressQuery
import app.login.LocalWalletSource
import app.transaction.status.EtherService
import app.wallet2.SignMessageUseCase
import app.wallet2.SignMessageUseCase.Response as SignedAddress

/**
 * Signs a message containing the wallet's address and the time of signing.
 */
class WalletAddressSigner constructor(
    private val myWalletAddressQuery: WalletAddressQuery,
    private val etherService: EtherService,
    private val queryActiveWallet: LocalWalletSource
) : SignMessageUseCase {
    override suspend fun invoke(): Either<AppError, SignedAddress> = either {
        // An address query error is not propagated; the message then carries
        // EtherAddress.emptyValue.
        val address = myWalletAddressQuery()
            .fold(
                { EtherAddress.emptyValue },
                { it }
            )
        val timestamp = System.currentTimeMillis().toString()
        // The returned timestamp is the same string that is embedded in the signed text.
        val messageToSign = "This is my address ${address.value}. I am signing it at $timestamp"

        // With no active wallet or no private key, SignedAddress.EMPTY is returned as a success
        // rather than as an error.
        val key = queryActiveWallet().bind()?.privateKey

        if (key != null) {
            val signature = etherService.signMessage(messageToSign, key).bind()
            SignedAddress(
                signature,
                messageToSign,
                timestamp
            )
        } else {
            SignedAddress.EMPTY
        }
    }
}
