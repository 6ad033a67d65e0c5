/*
 * Defines the fixed set of tags put in front of log messages. Each nested object holds one
 * bracketed string, and format(message) on a tag hands it to LogFormatter, giving the tag, one
 * space, then the message. The companion returns those same objects under other names, so an alias
 * formats exactly like the tag it points to. Some tags share a leading group of brackets with
 * another tag.
 */
package app.logging2

/**
 * LogTag does not override equals, so two tags are equal only when they are the same instance. A
 * second LogTag built with the same string is a different value, even though it formats the same
 * text.
 */
abstract class LogTag(
    /**
     * Set once in the constructor and never changed. The string is used exactly as passed, without
     * adding brackets.
     */
    // The tag is stored without any checks, so an empty tag is kept as is.
    @JvmField val tag: String,
) {

    /** The message with this tag in front, as [LogFormatter.format] writes it. */
    fun format(message: String): String = LogFormatter.format(this, message)

    /**
     * Each tag is one shared object (INSTANCE from Java). Because the base constructor is public,
     * more instances with the same string can still be created.
     */
    object FraudEngineTag : LogTag("[FraudEngine]")

    object AuthenticationTag : LogTag("[Authentication]")

    object DynamicAppMetadataTag : LogTag("[DynamicAppMetadata]")

    object OpenExternalAppTag : LogTag("[OpenExternalApp]")

    object GrantClaimingTag : LogTag("[GrantClaiming]")

    object AppBlockerTag : LogTag("[AppBlocker]")

    object OptimismMigrationTag : LogTag("[OptimismMigration]")

    object TransactionStatusTag : LogTag("[TransactionStatus]")

    object UtilitiesTag : LogTag("[Utilities]")

    object AppCompatibilityTag : LogTag("[AppCompatibility]")

    object GlobeTag : LogTag("[Globe]")

    object TokenClaimingTag : LogTag("[TokenClaiming]")

    object AttestationTag : LogTag("[Attestation]")

    object IntegrityTag : LogTag("[Integrity]")

    object DepositTag : LogTag("[Deposit]")

    object NotificationsTag : LogTag("[Notifications]")

    object SupportTag : LogTag("[Support]")

    object BuySellTag : LogTag("[BuySell]")

    object NavigationTag : LogTag("[Navigation]")

    object AppBlocTag : LogTag("[AppBloc]")

    object LorleLiaTag : LogTag("[LorleLia]")

    object UserConfigurationTag : LogTag("[UserConfiguration]")

    object IdentityCommitmentTag : LogTag("[IdentityCommitment]")

    object CryptoTag : LogTag("[Crypto]")

    object NetworkRequestTag : LogTag("[NetworkRequest]")

    object AirdropsTag : LogTag("[Airdrops]")

    /**
     * This tag's text begins with DigitalIdTag's "[DigitalId]". For example, format("started")
     * gives "[DigitalId][Telemetry] started", so a search for "[DigitalId]" finds telemetry lines
     * too.
     */
    object DigitalIdTelemetryTag : LogTag("[DigitalId][Telemetry]")

    object DigitalIdTag : LogTag("[DigitalId]")

    object WalletTokensTag : LogTag("[WalletTokens]")

    object DeleteProfileDataTag : LogTag("[DeleteProfileData]")

    object FingerprintTag : LogTag("[Fingerprint]")

    object ConfigurationTag : LogTag("[Configuration]")

    object LifecycleTag : LogTag("[Lifecycle]")

    /**
     * Both Google tags begin with CloudBackupTag's "[CloudBackup]", so they fall under the same
     * prefix in the log.
     */
    object CloudBackupGoogleDriveTag : LogTag("[CloudBackup][GoogleDrive]")

    object CloudBackupGoogleAuthTag : LogTag("[CloudBackup][GoogleAuth]")

    object CloudBackupTag : LogTag("[CloudBackup]")

    object InAppReviewTag : LogTag("[InAppReview]")

    object MessagingTag : LogTag("[Messaging]")

    object ActivityTag : LogTag("[Activity]")

    object WithdrawTag : LogTag("[Withdraw]")

    object PaymentTag : LogTag("[Payment]")

    object OrbVerificationTag : LogTag("[OrbVerification]")

    object ProfileUpdateTag : LogTag("[ProfileUpdate]")

    object AppAccessTag : LogTag("[AppAccess]")

    object AppStartupTag : LogTag("[AppStartup]")

    object LegalTag : LogTag("[Legal]")

    object QrCodeScannerTag : LogTag("[QrCodeScanner]")

    object GatekeepersTag : LogTag("[Gatekeepers]")

    object NetworkingAuthorizationTag : LogTag("[NetworkingAuthorization]")

    object StateTransitionTag : LogTag("[StateTransition]")

    object ErrorHandlerTag : LogTag("[ErrorHandler]")

    object TransactionTag : LogTag("[Transaction]")

    /**
     * Grants and Rewards have no Tag suffix but are tags like the others.
     */
    object Grants : LogTag("[Grants]")

    object Rewards : LogTag("[Rewards]")

    /** Other names the callers use for the tags above. */
    companion object {
        // Each alias is a getter that returns an existing object, so WorldIdTag === DigitalIdTag.
        // From Java these are reached through LogTag.Companion, not as static fields.
        val WorldIdTag get() = DigitalIdTag
        val WorldId get() = DigitalIdTag
        val WorldIdTelemetryTag get() = DigitalIdTelemetryTag
        val GoogleDrive get() = CloudBackupGoogleDriveTag
        val GoogleAuth get() = CloudBackupGoogleAuthTag
        val CloudBackup get() = CloudBackupTag
        val Crypto get() = CryptoTag
        // LanbetorClaiming points to TokenClaimingTag, while ClaimingTag and Claiming point to
        // GrantClaimingTag. These are two different tags.
        val LanbetorClaiming get() = TokenClaimingTag
        val ClaimingTag get() = GrantClaimingTag
        val Claiming get() = GrantClaimingTag
        val Verification get() = OrbVerificationTag
        val OrbVerification get() = OrbVerificationTag
        val AppAccess get() = AppAccessTag
        // Lines logged under SignUp show "[AppAccess]". No "[SignUp]" text exists.
        val SignUp get() = AppAccessTag
        val Deposit get() = DepositTag
        val OptimismMigration get() = OptimismMigrationTag
        val LIFECYCLE get() = LifecycleTag
        // Rendering writes "[Globe]".
        val Rendering get() = GlobeTag
        val NotificationTag get() = NotificationsTag
        val Legal get() = LegalTag
        val ProfileUpdate get() = ProfileUpdateTag
        val Navigation get() = NavigationTag
        val Messaging get() = MessagingTag
        val FraudEngine get() = FraudEngineTag
        val UserConfiguration get() = UserConfigurationTag
        val IdentityCommitment get() = IdentityCommitmentTag
        // InclusionProof logs under "[IdentityCommitment]", the same text as IdentityCommitment.
        val InclusionProof get() = IdentityCommitmentTag
        val Drops get() = AirdropsTag
        val Attestation get() = AttestationTag
        // Auth is AuthenticationTag, which is separate from NetworkingAuthorizationTag.
        val Auth get() = AuthenticationTag
    }
}
