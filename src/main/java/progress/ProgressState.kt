package progress

import app.notify.NotificationChannelHelper
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The start-up step LanbetorApplication runs once in onCreate, right after Koin has started and
 * before the connection clients start: it creates the app's notification channel, so that the
 * system settings list it from the first start and push notifications posted later find it.
 * Creating a channel that already exists changes nothing, so a second call is harmless.
 */
class ProgressState(private val notificationChannelHelper: NotificationChannelHelper) {

    fun initialize() {
        notificationChannelHelper.createChannel()
    }

    companion object {
        /** Binds the start-up step; its channel helper comes from the module that binds it. */
        val module: Module = module {
            single { ProgressState(get()) }
        }
    }
}
