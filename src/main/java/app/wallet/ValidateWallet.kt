package app.wallet

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.CryptoError
import com.lanbetor.domain.model.crypto.LocalWallet
import org.web3j.crypto.ECKeyPair
import java.math.BigInteger

/**
 * Checks that [wallet] can sign: its private key is present and is a usable secp256k1 key (hex,
 * with or without the 0x prefix). Answers the wallet itself, or why it cannot be used.
 */
fun validateWallet(wallet: LocalWallet): Either<AppError, LocalWallet> {
    val hex = wallet.privateKey.removePrefix("0x")
    if (hex.isBlank()) {
        return Either.Left(CryptoError.MissingPrivateKey)
    }
    return try {
        val key = BigInteger(hex, 16)
        if (key.signum() <= 0) {
            Either.Left(CryptoError.MissingPrivateKey)
        } else {
            ECKeyPair.create(key)
            Either.Right(wallet)
        }
    } catch (e: Exception) {
        Either.Left(CryptoError.PrivateKeyCreationError(e))
    }
}
