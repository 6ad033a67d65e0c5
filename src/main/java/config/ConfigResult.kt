/*
 * Pairs a parsed Config with the status reported alongside it.
 */
package config

class ConfigResult(
    val config: Config,
    val configStatus: ConfigStatus,
)
