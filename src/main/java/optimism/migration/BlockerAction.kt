package optimism.migration

/**
 * Actions on the migration blocker: Confirm shows it, Hide dismisses it, Show opens support;
 * Noop and Ignore leave it as it is.
 */
enum class BlockerAction {
    Hide,
    Show,
    Confirm,
    Noop,
    Ignore,
}
