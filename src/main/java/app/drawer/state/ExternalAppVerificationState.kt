package app.drawer.state

import verification.ViewState

/**
 * The external-app verification view under the names CredentialStateMapper gives its fields: the
 * app name and caption, whether the app is verified and the user's credential can verify, the
 * missing-credential text and the request button. A request without an action gets Unit, as the
 * empty view does.
 */
internal operator fun ViewState.ExternalAppVerification.Companion.invoke(
    logo: ViewState.ExternalAppVerification.AppLogo?,
    appName: String,
    caption: String,
    isVerified: Boolean,
    canVerify: Boolean,
    missingCredentialText: String,
    requestButtonTitle: String,
    requestAction: Any?,
    isLoading: Boolean,
): ViewState.ExternalAppVerification =
    ViewState.ExternalAppVerification(
        logo = logo,
        name = appName,
        description = caption,
        isAppVerified = isVerified,
        canVerifyWithCredential = canVerify,
        credentialRequirementText = missingCredentialText,
        verifyButtonTitle = requestButtonTitle,
        verifyButtonAction = requestAction ?: Unit,
        isLoading = isLoading,
    )
