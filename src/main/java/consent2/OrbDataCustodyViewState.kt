package consent2

import com.lanbetor.R
import app.contract.DataConsentContract

/**
 * subtitleId defaults to the consent-link subtitle resource. fallbackSubtitle is the subtitle the
 * data custody screen shows when there is no consent contract.
 */
data class OrbDataCustodyViewState(
    val title: String,
    val subtitleId: Int = R.string.Orb_Verification_Data_Custody_Subtitle_With_Consent_Link,
    val continueButtonText: String,
    val isContinueButtonEnabled: Boolean,
    val declinedDataCustodyItem: DataCustodyItem,
    val acceptedDataCustodyItem: DataCustodyItem,
    val dataConsentContract: DataConsentContract?,
    val fallbackSubtitle: String
) {
    data class DataCustodyItem(
        val id: String,
        val text: String,
        val isSelected: Boolean
    )
}
