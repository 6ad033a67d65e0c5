/*
 * Builds the drawer view state for an external app's World ID request from the app's name, logo
 * and request kind and from the user's credential status. The logo, the app name and the headline
 * are each chosen independently. Whether the user already holds the needed credential then picks
 * both the button label and its action: retry when they can verify, otherwise a route to obtain
 * the missing ORB or PHONE credential.
 */
package app.drawer.state

import app.backup.flow.NavigationAction
import app.profile.flow.FlowType
import app.profile.flow.StartUpdateProfileFlow
import app.utils.getInitials
import app.worldid.protocol.CredentialStatus
import app.worldid.protocol.CredentialType as MissingCredential
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import verification.VerificationEvent
import verification.ViewState

class CredentialStateMapper(
  private val getString: Strings,
) {
  fun buildCredentialState(
    name: String,
    description: String,
    logoUrl: String,
    isAppVerified: Boolean,
    isSignInRequest: Boolean,
    credentialStatus: CredentialStatus,
  ): ViewState.ExternalAppVerification {
    val logo =
      when {
        // Verification wins even when logoUrl is empty. An unverified app with a non-empty URL
        // shows the initials of its name instead of the image, so false plus "x" yields
        // Unverified(initials).
        isAppVerified -> ViewState.ExternalAppVerification.AppLogo.Verified(logoUrl)
        logoUrl.isNotEmpty() -> ViewState.ExternalAppVerification.AppLogo.Unverified(name.getInitials())
        else -> ViewState.ExternalAppVerification.AppLogo.Unknown()
      }

    // The fallback label applies only to appName; both headlines below are formatted with the name
    // exactly as passed in.
    val appNameValue = name.ifEmpty { getString.getString(R.string.World_Id_Unknow_App_Label) }

    val headline =
      if (isSignInRequest) {
        getString.formatString(R.string.Lanbetor_WorldID_Drawer_signin_Headline, name)
      } else {
        getString.formatString(R.string.Lanbetor_WorldID_Drawer_action_Headline, name, description)
      }

    val canVerify = credentialStatus.canVerifyWithCredential
    // This text is computed even when canVerify is true, and it depends only on which credential
    // is needed.
    val missingCredentialString =
      when (credentialStatus.neededCredential) {
        MissingCredential.ORB -> getString.getString(R.string.Lanbetor_WorldID_Drawer_Unverified_Label)
        MissingCredential.PHONE -> getString.getString(R.string.World_ID_Verify_Phone_Error_Message)
      }
    // The canVerify cases are checked first, so the needed credential only matters when the user
    // cannot verify yet.
    val requestButtonLabel =
      when {
        canVerify && isSignInRequest -> getString.getString(R.string.Lanbetor_WorldID_Drawer_signin_Button)
        canVerify && !isSignInRequest -> getString.getString(R.string.Lanbetor_WorldID_Drawer_request_Button)
        !canVerify && credentialStatus.neededCredential == MissingCredential.ORB ->
          getString.getString(R.string.Lanbetor_WorldID_Drawer_Unverified_Reqest_Button)
        !canVerify && credentialStatus.neededCredential == MissingCredential.PHONE ->
          getString.getString(R.string.Lanbetor_WorldID_Drawer_Verify_Phone_Button_Title)
        else ->
          getString.getString(R.string.Lanbetor_WorldID_Drawer_request_Button)
      }
    // For PHONE, the update flow gets CombinedSectionMapper as its callback, which maps the
    // finished update to the back and close-modal effects; the else case leaves the button without
    // an action.
    val requestButtonAction =
      when {
        canVerify -> VerificationEvent.Retry
        credentialStatus.neededCredential == MissingCredential.ORB -> NavigationAction.GoToRegion
        credentialStatus.neededCredential == MissingCredential.PHONE ->
          StartUpdateProfileFlow(
            FlowType.UpdatePhoneNumber(),
            callback = CombinedSectionMapper,
          )
        else -> null
      }

    // A freshly built state is never loading.
    return ViewState.ExternalAppVerification(
      logo = logo,
      appName = appNameValue,
      caption = headline,
      isVerified = isAppVerified,
      canVerify = canVerify,
      missingCredentialText = missingCredentialString,
      requestButtonTitle = requestButtonLabel,
      requestAction = requestButtonAction,
      isLoading = false,
    )
  }
}
