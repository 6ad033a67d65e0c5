/*
 * A two-argument composable lambda that renders ActivityDetailsTopBar with the stored dismiss
 * callback and title.
 */
package app.activity

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ContentLambda(flags: Int, title: String, onDismiss: () -> Unit) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {

    val flags = flags
    val title = title
    val onDismiss = onDismiss


    /**
     * The incoming changed value is not forwarded; the stored flags with bit 1 set are passed
     * instead.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        ActivityDetailsTopBar(
            onDismiss,
            title,
            composer,
            flags or 1,
        )
    }
}
