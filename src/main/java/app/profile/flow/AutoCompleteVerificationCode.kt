/*
 * Holds a verification code string as a single typed value.
 */
package app.profile.flow

data class AutoCompleteVerificationCode(val code: String)
