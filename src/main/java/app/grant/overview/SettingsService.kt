package app.grant.overview

/**
 * The grants overview's settings service, a dependency-free singleton of the grants modules
 * (app/di19 SyncedGrantsActivityModule and appModule). No caller in the tree reads a member of it
 * yet, so it has none.
 */
class SettingsService
