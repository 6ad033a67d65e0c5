/*
 * Turns an error kind into the drawer's error view state. That state carries the kind itself,
 * localized headline and button texts, the event the button raises, and the analytics screen to
 * report. Strings are resolved through the injected Strings when the state is built. The companion
 * builds the in-app verification header in its error state from raw resource ids, so it needs no
 * Strings.
 */
package app.drawer.state

import analytics3.Screen
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import verification.VerificationEvent
import verification.ViewState

class ErrorStateMapper(
  private val getString: Strings,
) {
  /**
   * The when is an exhaustive expression over ErrorType with no else, so adding a constant fails
   * compilation until it gets a branch here.
   */
  fun errorStateFor(type: ErrorType): ViewState.Error {
    return when (type) {
      // This branch, VERIFICATION and VPN_BLOCKER all reuse the method-not-supported button text.
      ErrorType.URL_NOT_SUPPORTED ->
        ViewState.Error(
          ErrorType.URL_NOT_SUPPORTED,
          getString.getString(R.string.Lanbetor_WorldID_Drawer_deeplink_error_Headline),
          getString.getString(R.string.Lanbetor_WorldID_Drawer_method_not_supported_Button),
          VerificationEvent.Back,
          Screen.WorldIdDeeplinkNotSupported,
        )
      // NOT_VERIFIED is the only kind whose button raises Close instead of Back.
      ErrorType.NOT_VERIFIED ->
        ViewState.Error(
          ErrorType.NOT_VERIFIED,
          getString.getString(R.string.Lanbetor_WorldID_Drawer_not_verified_Headline),
          getString.getString(R.string.Lanbetor_WorldID_Drawer_not_verified_Button),
          VerificationEvent.Close,
          Screen.WorldIdUserNotVerified,
        )
      // VERIFICATION and VPN_BLOCKER produce the same texts, event and screen; only the carried
      // ErrorType lets callers tell them apart.
      ErrorType.VERIFICATION ->
        ViewState.Error(
          ErrorType.VERIFICATION,
          getString.getString(R.string.Lanbetor_WorldID_Drawer_general_error_Headline),
          getString.getString(R.string.Lanbetor_WorldID_Drawer_method_not_supported_Button),
          VerificationEvent.Back,
          Screen.WorldIdVerificationFailure,
        )
      ErrorType.METHOD_NOT_SUPPORTED ->
        ViewState.Error(
          ErrorType.METHOD_NOT_SUPPORTED,
          getString.getString(R.string.Lanbetor_WorldID_Drawer_method_not_supported_Headline),
          getString.getString(R.string.Lanbetor_WorldID_Drawer_method_not_supported_Button),
          VerificationEvent.Back,
          Screen.WorldIdMethodNotSupported,
        )
      // Only this branch passes a description string between headline and button, making six
      // constructor arguments instead of five.
      ErrorType.INVALID_NETWORK ->
        ViewState.Error(
          ErrorType.INVALID_NETWORK,
          getString.getString(R.string.Lanbetor_WorldID_Drawer_invalid_network_Headline),
          getString.getString(R.string.Lanbetor_WorldID_Drawer_invalid_network_Description),
          getString.getString(R.string.Lanbetor_WorldID_Drawer_invalid_network_Button),
          VerificationEvent.Back,
          Screen.WorldIdInvalidNetwork,
        )
      ErrorType.TIME_OUT ->
        ViewState.Error(
          ErrorType.TIME_OUT,
          getString.getString(R.string.Lanbetor_WorldID_Drawer_time_out_Headline),
          getString.getString(R.string.Lanbetor_WorldID_Drawer_time_out_Button),
          VerificationEvent.Back,
          Screen.WorldIdTimeOut,
        )
      ErrorType.VPN_BLOCKER ->
        ViewState.Error(
          ErrorType.VPN_BLOCKER,
          getString.getString(R.string.Lanbetor_WorldID_Drawer_general_error_Headline),
          getString.getString(R.string.Lanbetor_WorldID_Drawer_method_not_supported_Button),
          VerificationEvent.Back,
          Screen.WorldIdVerificationFailure,
        )
    }
  }

  /**
   * Each constant maps to exactly one branch of errorStateFor.
   */
  enum class ErrorType {
    URL_NOT_SUPPORTED,
    NOT_VERIFIED,
    VERIFICATION,
    METHOD_NOT_SUPPORTED,
    INVALID_NETWORK,
    TIME_OUT,
    VPN_BLOCKER,
  }

  companion object {
    /**
     * Uses the same three resource ids as VerifiedStateMapper.verifiedHeader; only the Error
     * verification state differs.
     */
    fun inAppVerificationHeader(): ViewState.InAppVerification {
      return ViewState.InAppVerification(
        R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Title,
        R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Subtitle,
        R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Confirm_Button,
        ViewState.InAppVerification.VerificationState.Error,
      )
    }
  }
}
