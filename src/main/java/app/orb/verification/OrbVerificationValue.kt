package app.orb.verification

/**
 * Where the orb verification flow stands.
 *
 * The guided steps run Start, Home, Verify, Complete and then Enabled (or Disabled when orb
 * verification is turned off). The pager's pages are the same steps under their screens' names,
 * one for one: Route (the start screen, Find Operators), Instructions, Verification (going back
 * from it clears the privacy requirements), DataCustody (going back from it clears the data
 * custody choice), ScanQr and NotAvailable. A verification at the orb ends in a Result, or in a
 * Terminal state when it is cancelled or fails on the orb.
 */
sealed interface OrbVerificationValue {
    object Start : Route

    object Home : OrbVerificationValue

    /** Verifying at the orb. */
    object Verify : OrbVerificationValue {
        /** Waiting for the orb. */
        object Idle : OrbVerificationValue

        /** The verification session ended without a verified user. */
        data class Error(val reason: ErrorReason) : OrbVerificationValue
    }

    object Complete : OrbVerificationValue

    /** Orb verification is on; the flow can be left. */
    sealed class Enabled : ScanQr {
        object Default : Enabled()
    }

    /** Orb verification is turned off for this user. */
    object Disabled : OrbVerificationValue

    /** The step the flow returns to when claiming is reset. */
    object Default : OrbVerificationValue

    object Step {
        /** The first screen of the flow once the user chose to verify: the QR step. */
        val Default get() = Enabled.Default
    }

    /** The page of [Start]; the pager's is-checks read it as a type. */
    sealed interface Route : OrbVerificationValue

    /** The page of [Enabled]. */
    sealed interface ScanQr : OrbVerificationValue

    /** The pages' names for the guided steps. */
    companion object {
        val Route get() = Start
        val Instructions get() = Home
        val Verification get() = Verify
        val DataCustody get() = Complete
        val ScanQr get() = Enabled.Default

        /** No orb is available where the user is. */
        val NotAvailable get() = Disabled
    }

    /** How a verification at the orb ended. */
    sealed interface Result : OrbVerificationValue {
        object Succeeded : Result

        data class Failed(val reason: FailureReason) : Result
    }

    /** The verification stopped before it could end in a result. */
    sealed interface Terminal : OrbVerificationValue {
        object Cancelled : Terminal

        data class Error(val reason: ErrorReason) : Terminal
    }

    /** Why the orb did not verify the user. */
    enum class ErrorReason {
        /** The session expired before the user was found unique. */
        UniqueFailed,

        /** The user is already verified with another account. */
        NotUnique,

        Failed,
    }

    /** Why a verification result is a failure. */
    enum class FailureReason {
        /** The zero-knowledge proof of the user's verification did not check out. */
        VerifyWithZkpFailed,
    }
}

/** The page of the verification pager that shows [this] step. */
fun OrbVerificationValue.pageIndex(): Int = when (this) {
    OrbVerificationValue.Route -> 0
    OrbVerificationValue.Instructions -> 1
    OrbVerificationValue.Verification -> 2
    OrbVerificationValue.DataCustody -> 3
    else -> 4
}
