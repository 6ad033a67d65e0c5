package config

/**
 * Status of a fetched config: only an active one is stored by the fetch task.
 */
sealed class ConfigStatus

object ActiveConfigStatus : ConfigStatus()

class InactiveConfigStatus : ConfigStatus()
