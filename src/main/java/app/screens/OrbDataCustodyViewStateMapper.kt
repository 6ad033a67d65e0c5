package app.screens

import com.lanbetor.R
import com.lanbetor.common.util.StringProvider
import com.lanbetor.orbverification.redux.DataCustody
import app.orb.verification.OrbVerificationState
import consent2.OrbDataCustodyViewState

/**
 * Maps the orb verification state to the data-custody screen. All copy comes from string
 * resources, so only the choice state and the consent contract depend on the input.
 */
class OrbDataCustodyViewStateMapper(private val stringProvider: StringProvider) :
    Function1<OrbVerificationState, OrbDataCustodyViewState> {
    override fun invoke(state: OrbVerificationState): OrbDataCustodyViewState {
        return OrbDataCustodyViewState(
            title = stringProvider.getString(R.string.Orb_Verification_Data_Custody_Title),
            subtitle = stringProvider.getString(R.string.Orb_Verification_Data_Custody_Subtitle),
            continueButtonLabel = stringProvider.getString(R.string.Orb_Verification_Continue_Button),
            dataCustodyEnabled = state.dataCustody is DataCustody.Accepted || state.dataCustody is DataCustody.Declined,
            agreeDataCustodyItem = OrbDataCustodyViewState.DataCustodyItem(
                id = "orb_data_custody_accepted",
                label = stringProvider.getString(R.string.Orb_Verification_Data_Custody_Agree_Button_Label),
                isChecked = state.dataCustody is DataCustody.Accepted,
            ),
            declineDataCustodyItem = OrbDataCustodyViewState.DataCustodyItem(
                id = "orb_data_custody_declined",
                label = stringProvider.getString(R.string.Orb_Verification_Data_Custody_Do_Not_Agree_Button_Label),
                isChecked = state.dataCustody is DataCustody.Declined,
            ),
            consentContract = state.dataConsentContract,
        )
    }
}
