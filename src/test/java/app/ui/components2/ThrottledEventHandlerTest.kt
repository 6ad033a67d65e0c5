/*
 * Two events within a 60 000 ms throttle run the action once, then IMMEDIATE runs both of its two,
 * so the count goes from 1 to 3.
 */
package app.ui.components2

import org.junit.Assert.assertEquals
import org.junit.Test

class ThrottledEventHandlerTest {

    @Test
    fun secondEventInsideTheIntervalIsDroppedButImmediateRunsEvery() {
        var runs = 0
        val event = ActionWrapper { runs++ }
        val throttled = EventHandler.ThrottledEventHandler(60_000L)
        throttled.onEvent(event)
        throttled.onEvent(event)
        assertEquals(1, runs)

        EventHandler.IMMEDIATE.onEvent(event)
        EventHandler.IMMEDIATE.onEvent(event)
        assertEquals(3, runs)
    }
}
