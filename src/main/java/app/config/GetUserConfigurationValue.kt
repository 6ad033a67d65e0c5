package app.config

import app.flags.FeatureFlag

/**
 * Reads the value a feature flag has now: the fetched value when one is stored, else the flag's
 * default.
 */
interface GetUserConfigurationValue {
    fun <T> getValue(configurationField: FeatureFlag<out T>): T

    // The other names callers use for the same read.
    operator fun <T> invoke(configurationField: FeatureFlag<out T>): T = getValue(configurationField)
    operator fun <T> get(configurationField: FeatureFlag<out T>): T = getValue(configurationField)
    fun <T> execute(configurationField: FeatureFlag<out T>): T = getValue(configurationField)
    fun isEnabled(configurationField: FeatureFlag<Boolean>): Boolean = getValue(configurationField)
}
