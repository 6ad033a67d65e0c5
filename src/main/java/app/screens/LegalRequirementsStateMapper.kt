/*
 * Maps the legal state to its view state. shouldShowSkip picks the Genesis title and subtitle;
 * otherwise it picks the plain legal pair. The loading flag is copied unchanged.
 */
package app.screens

import com.lanbetor.R
import strings.StringsHolder
import app.legal3.LanbetorTradingLegalState
import app.legal3.LanbetorTradingLegalViewState

internal class LegalRequirementsStateMapper(
    private val strings: StringsHolder,
) : (LanbetorTradingLegalState) -> LanbetorTradingLegalViewState {
    override fun invoke(state: LanbetorTradingLegalState): LanbetorTradingLegalViewState =
        LanbetorTradingLegalViewState(
            title =
                if (state.shouldShowSkip) {
                    strings.getString(R.string.Genesis_Legal_Requirements_Title)
                } else {
                    strings.getString(R.string.Legal_Requirements_Title)
                },
            subtitle =
                if (state.shouldShowSkip) {
                    strings.getString(R.string.Genesis_Legal_Requirements_Subtitle)
                } else {
                    strings.getString(R.string.Legal_Requirements_Subtitle)
                },
            isLoading = state.isLoading,
        )
}
