/*
 * Forwards the title, subtitle, body, three button labels, footer and extras unchanged to the
 * dispatcher's track call.
 */
package app.navigation4

class TrackScreenEvent(
    private val viewModel: NavigationRouter,
    private val title: String,
    private val subtitle: String,
    private val body: String,
    private val confirmLabel: String,
    private val cancelLabel: String,
    private val dismissLabel: String,
    private val footer: String,
    private val extras: List<String>
) {
    suspend operator fun invoke() {
        // The arguments are positional strings, so a reordering would still compile but would
        // mislabel the fields.
        viewModel.dispatcher.track(
            title,
            subtitle,
            body,
            confirmLabel,
            cancelLabel,
            dismissLabel,
            footer,
            extras
        )
    }
}
