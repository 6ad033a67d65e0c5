package app.ui.components2

/**
 * Handler for events (like actions) to execute them with certain properties.
 */
fun interface EventHandler {
    fun onEvent(event: ActionWrapper)

    /**
     * Builtin event handlers.
     */
    companion object {
        /**
         * Handler to execute events immediately.
         */
        val IMMEDIATE: EventHandler = object : EventHandler {
            override fun onEvent(event: ActionWrapper) {
                event()
            }
        }
    }

    /**
     * Runs an event only if at least [intervalMillis] passed since the previous call;
     * every call, run or not, restarts the interval.
     */
    class ThrottledEventHandler(private val intervalMillis: Long) : EventHandler {
        /**
         * Starts at 0, so the first call always runs because the current time is far past the
         * interval.
         */
        private var lastEventMillis: Long = 0
        override fun onEvent(event: ActionWrapper) {
            if (System.currentTimeMillis() - lastEventMillis >= intervalMillis) {
                event()
            }
            // Updated even when the event is skipped, so calls every 300 ms with a 500 ms interval
            // run only the first.
            lastEventMillis = System.currentTimeMillis()
        }

    }
}
