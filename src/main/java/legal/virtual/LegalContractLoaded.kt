package legal.virtual

import app.contract.DorbeFenLegalContract

/**
 * Carries the loaded DorbeFenLegalContract as a single-field message.
 */
data class LegalContractLoaded(
    val contract: DorbeFenLegalContract
)
