/*
 * Makes sure the backend holds a phone identity commitment for the user. It reads the stored
 * commitment and, only when that is empty, derives a new one from the active wallet's private key
 * and uploads it. The steps run in order, and each result goes through bind before the next step
 * uses it.
 */
package app.login

import app.functional.coroutineBinding
import app.identity.VerificationType
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.lanbetor.domain.model.crypto.LocalWallet

/**
 * Synchronizes the phone identity commitment to the backend if it is missing.
 */
class PhoneCommitmentSync(private val service: VerificationCompletion.VerificationCompletionImpl) {
    suspend fun sync() = coroutineBinding {
        service.logger.debug(LogFormatter.format(LogTag.IdentityCommitmentTag, "Checking if user already has phone identity commitment"))
        // The repository value is wrapped in Hash so the check below can use isEmptyValue on it.
        val userCommitment = com.lanbetor.domain.model.crypto.Hash(service.userRepository.getPhoneIdComm().bind().value)

        // Returning early here skips the wallet lookup and key use whenever a commitment already
        // exists.
        if (!userCommitment.isEmptyValue()) {
            service.logger.debug(LogFormatter.format(LogTag.IdentityCommitmentTag, "No need to update phone identity commitment"))
            return@coroutineBinding Unit
        }

        service.logger.debug(LogFormatter.format(LogTag.IdentityCommitmentTag, "User does not have phone id comm, generating new one and sending to backend"))

        // The wallet is bound twice, first for the lookup and then for validate(), so no
        // commitment is generated unless the active wallet passes validation.
        val activeWallet: LocalWallet =
            service.walletStore.activeWallet().bind().validate().bind()

        // The commitment is derived from the wallet's private key with the PHONE type, and only
        // its value is sent on the next line.
        val phoneCommitment = service.identityCommitmentGenerator.generate(activeWallet.privateKey, VerificationType.PHONE).bind()

        service.userRepository.updatePhoneIdentityCommitment(phoneCommitment.value).bind()
        service.logger.debug(LogFormatter.format(LogTag.IdentityCommitmentTag, "$phoneCommitment phone id comm sent to backend"))
    }
}
