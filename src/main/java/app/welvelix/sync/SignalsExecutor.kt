package app.welvelix.sync

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The threads device signals are read on, so readings can run side by side. */
object SignalsExecutor {
    val executor: ExecutorService = Executors.newCachedThreadPool()
}
