/*
 * Groups the user-agreement and privacy-statement contracts into one value.
 */
package app.contract

data class SignupContracts(
    val userAgreement: Contract,
    val privacyStatement: Contract,
)
