/*
 * Maps the Orb verification state to the data custody consent screen, which offers an agree option
 * and a decline option. Each option is selected only when dataCustody is the matching subtype. The
 * continue button is enabled once either option is chosen. Any other dataCustody value leaves both
 * options unselected and the button disabled. The consent contract is passed through unchanged.
 */
package app.screens

import com.lanbetor.R
import com.lanbetor.common.util.StringProvider
import app.orb.verification.DataCustody
import app.orb.verification.OrbVerificationState
import consent2.OrbDataCustodyViewState

class OrbDataCustodyViewStateMapper(private val stringProvider: StringProvider) :
    Function1<OrbVerificationState, OrbDataCustodyViewState> {
    override fun invoke(state: OrbVerificationState): OrbDataCustodyViewState {
        // The two item ids are fixed literals, so they stay the same on every call whatever the
        // state.
        return OrbDataCustodyViewState(
            title = stringProvider.getString(R.string.Orb_Verification_Data_Custody_Title),
            fallbackSubtitle = stringProvider.getString(R.string.Orb_Verification_Data_Custody_Subtitle),
            continueButtonText = stringProvider.getString(R.string.Orb_Verification_Continue_Button),
            isContinueButtonEnabled = state.dataCustody is DataCustody.Accepted || state.dataCustody is DataCustody.Declined,
            acceptedDataCustodyItem = OrbDataCustodyViewState.DataCustodyItem(
                id = "orb_data_custody_accepted",
                text = stringProvider.getString(R.string.Orb_Verification_Data_Custody_Agree_Button_Label),
                isSelected = state.dataCustody is DataCustody.Accepted,
            ),
            declinedDataCustodyItem = OrbDataCustodyViewState.DataCustodyItem(
                id = "orb_data_custody_declined",
                text = stringProvider.getString(R.string.Orb_Verification_Data_Custody_Do_Not_Agree_Button_Label),
                isSelected = state.dataCustody is DataCustody.Declined,
            ),
            dataConsentContract = state.dataConsentContract,
        )
    }
}
