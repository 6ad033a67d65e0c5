package analytics.settings

/**
 * The backend environment this build talks to, set by "lanbetor.environment" (production unless
 * the settings say otherwise). Deposit and withdraw requests name it by [name].
 */
enum class Session {
    PRODUCTION,
    STAGING,
    ;

    companion object {
        /** The entry named by [value] in any case; any other value is a settings error. */
        fun of(value: String): Session =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("lanbetor.environment: unknown environment '$value'")
    }
}
