/*
 * Builds the event that downloads developer portal metadata for the worldIdUrl of the native
 * verification action given at construction.
 */
package app.verification7

import app.ui.state2.StartNativeWorldIdVerification
import verification.VerificationEvent.DownloadMetadataFromDeveloperPortal

class TransactionResultStateSupplier(
    private val state: StartNativeWorldIdVerification
) : () -> DownloadMetadataFromDeveloperPortal {
    override fun invoke(): DownloadMetadataFromDeveloperPortal {
        return DownloadMetadataFromDeveloperPortal(state.worldIdUrl)
    }
}
