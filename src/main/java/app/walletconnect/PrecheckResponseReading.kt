package app.walletconnect

import app.identity.Nullifier
import app.verification2.ProofVerifier.VerifyResult.AlreadyVerified
import app.verification2.ProofVerifier.VerifyResult.VerifySuccess
import app.worldid.protocol.ActionId
import com.lanbetor.data.worldId.api.PrecheckResponse

// PrecheckResponse keeps the snake_case JSON keys as property names; PrecheckRepository reads
// them under their camelCase names.
internal val PrecheckResponse.canUserVerify: String? get() = can_user_verify
internal val PrecheckResponse.isVerified: Boolean? get() = is_verified
internal val PrecheckResponse.verifiedAppLogo: String? get() = verified_app_logo
internal val PrecheckResponse.logoUrl: String? get() = logo_url
internal val PrecheckResponse.isStaging: Boolean? get() = is_staging
internal val PrecheckResponse.signInWithWorldId: Boolean? get() = sign_in_with_world_id

/** The precheck's names for an already-verified result: the action's description and the app name. */
internal operator fun AlreadyVerified.Companion.invoke(actionName: String, currentAction: String) =
    AlreadyVerified(description = actionName, name = currentAction)

/** The precheck's names for a verifiable result, mapped onto the fields VerifySuccess keeps. */
internal operator fun VerifySuccess.Companion.invoke(
    actionName: String,
    currentAction: String,
    verifiedActionId: String,
    isVerified: Boolean,
    logoUrl: String,
    engine: String,
    isStaging: Boolean,
    id: String,
    isWallet: Boolean,
    verifiedExternalNullifier: String,
) = VerifySuccess(
    description = actionName,
    name = currentAction,
    actionName = verifiedActionId,
    isVerified = isVerified,
    logoUrl = logoUrl,
    engine = engine,
    isStaging = isStaging,
    actionId = ActionId(id),
    isSignIn = isWallet,
    externalNullifier = Nullifier(verifiedExternalNullifier),
)
