/*
 * Singleton function objects, each reading or rewriting one field of a VerifySuccess. The setters
 * return a data-class copy with only that field changed and leave the input untouched. Getter and
 * setter pairs exist for logoUrl, isSignIn, isStaging and isVerified; name has a getter and no
 * setter.
 */
package app.lenses

import app.verification2.ProofVerifier.VerifyResult.VerifySuccess

// Getters and setters of a successful verification's metadata fields, for the lenses
// WalletConnectAction composes with app.optics.ResultOptic.

object LogoUrlGetter : (VerifySuccess) -> String {
    override fun invoke(metadata: VerifySuccess): String = metadata.logoUrl
}

/**
 * copy keeps every other field: a verified staging result stays verified and staging, with only
 * its logo URL replaced.
 */
object LogoUrlSetter : (VerifySuccess, String) -> VerifySuccess {
    override fun invoke(metadata: VerifySuccess, value: String): VerifySuccess = metadata.copy(logoUrl = value)
}

object NameGetter : (VerifySuccess) -> String {
    override fun invoke(metadata: VerifySuccess): String = metadata.name
}

object SignInGetter : (VerifySuccess) -> Boolean {
    override fun invoke(metadata: VerifySuccess): Boolean = metadata.isSignIn
}

/**
 * Setting isSignIn to the value it already holds still returns a new, equal copy.
 */
object SignInSetter : (VerifySuccess, Boolean) -> VerifySuccess {
    override fun invoke(metadata: VerifySuccess, value: Boolean): VerifySuccess = metadata.copy(isSignIn = value)
}

object StagingAppGetter : (VerifySuccess) -> Boolean {
    override fun invoke(metadata: VerifySuccess): Boolean = metadata.isStaging
}

object StagingAppSetter : (VerifySuccess, Boolean) -> VerifySuccess {
    override fun invoke(metadata: VerifySuccess, value: Boolean): VerifySuccess = metadata.copy(isStaging = value)
}

object VerifiedGetter : (VerifySuccess) -> Boolean {
    override fun invoke(metadata: VerifySuccess): Boolean = metadata.isVerified
}

object VerifiedSetter : (VerifySuccess, Boolean) -> VerifySuccess {
    override fun invoke(metadata: VerifySuccess, value: Boolean): VerifySuccess = metadata.copy(isVerified = value)
}
