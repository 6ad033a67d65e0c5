package optimism.migration

/**
 * What the migration blocker shows: nothing decided yet (Initial), the blocker itself (Visible),
 * nothing because it was dismissed (Hidden), or the support page (Support).
 */
enum class BlockerStep {
    Initial,
    Visible,
    Hidden,
    Support,
}
