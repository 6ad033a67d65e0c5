/*
 * Turns a successful or already-verified result into the drawer's result view state, choosing the
 * icon, its colors, the localized title, the button label and the analytics screen separately for
 * each case. The result type also decides whether the button is enabled and whether the modal
 * closes by itself. The companion builds the in-app header in its verified state.
 */
package app.drawer.state

import analytics3.Screen
import app.ui.components2.IconColors
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import verification.ViewState

class VerifiedStateMapper(
  private val getString: Strings,
) {
  enum class VerificationResult {
    SUCCESS,
    ALREADY_VERIFIED,
  }

  /**
   * Each property comes from its own when on the same type, so a SUCCESS result always gets the
   * checkmark, the Primary colors, the success title and the success screen together.
   */
  fun verifiedStateFor(type: VerificationResult): ViewState.VerificationResult {
    val icon =
      when (type) {
        // The else here covers ALREADY_VERIFIED, while the other whens name both constants
        // explicitly; only those fail to compile when a constant is added, so a new result would
        // fall into this else and get the undo icon.
        VerificationResult.SUCCESS -> R.drawable.ic_checkmark_inverted
        else -> R.drawable.ic_undo_circle
      }
    val iconColors =
      when (type) {
        VerificationResult.SUCCESS -> IconColors.Primary
        VerificationResult.ALREADY_VERIFIED -> IconColors.Secondary
      }
    val title =
      when (type) {
        VerificationResult.SUCCESS -> getString.getString(R.string.Lanbetor_WorldID_Drawer_sucessfull_Headline)
        VerificationResult.ALREADY_VERIFIED ->
          getString.getString(R.string.Lanbetor_WorldID_Drawer_Aleardy_Verified_Headline)
      }
    val primaryButtonTitle =
      when (type) {
        VerificationResult.SUCCESS -> getString.getString(R.string.Lanbetor_WorldID_Drawer_Verified_Label)
        VerificationResult.ALREADY_VERIFIED ->
          getString.getString(R.string.Lanbetor_WorldID_Drawer_already_verified_Cancel)
      }
    val screen =
      when (type) {
        VerificationResult.SUCCESS -> Screen.WorldIdVerificationSuccess
        VerificationResult.ALREADY_VERIFIED -> Screen.WorldIdAlreadyVerified
      }
    // The primary button (Cancel) is enabled only for ALREADY_VERIFIED; a SUCCESS result shows it
    // disabled and closes the modal by itself.
    val isAlreadyVerified = type == VerificationResult.ALREADY_VERIFIED
    // This flag drives autoCloseModal, which is the exact opposite of primaryButtonEnabled.
    val isSuccess = type == VerificationResult.SUCCESS

    return ViewState.VerificationResult(
      iconRes = icon,
      iconThemeColors = iconColors,
      title = title,
      primaryButtonTitle = primaryButtonTitle,
      primaryButtonEnabled = isAlreadyVerified,
      screenAnalytics = screen,
      autoCloseModal = isSuccess,
      resultType = type,
    )
  }

  companion object {
    /**
     * Passes the same resource ids as ErrorStateMapper.inAppVerificationHeader with the Verified
     * state instead of Error.
     */
    fun verifiedHeader(): ViewState.InAppVerification {
      return ViewState.InAppVerification(
        R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Title,
        R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Subtitle,
        R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Confirm_Button,
        ViewState.InAppVerification.VerificationState.Verified,
      )
    }
  }
}
