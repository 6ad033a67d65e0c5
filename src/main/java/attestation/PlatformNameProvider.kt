package attestation

/** The value of the x-attest-platform header sent with every GraphQL request. */
interface PlatformNameProvider {
    operator fun invoke(): String

    /**
     * Names this platform while the attestation check is enabled, and no platform otherwise, so
     * the backend does not ask this client for attestation.
     */
    class ConditionalPlatformName(private val isAttestationCheckEnabled: () -> Boolean) : PlatformNameProvider {
        override fun invoke(): String = if (isAttestationCheckEnabled()) PLATFORM_ANDROID else PLATFORM_NONE
    }

    companion object {
        const val PLATFORM_ANDROID = "android"
        const val PLATFORM_NONE = "none"
    }
}
