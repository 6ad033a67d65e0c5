/*
 * Lists, as an SQLiteEventStore function, the transport contexts that have at least one stored
 * event, and filters events down to error events; the companion turns handled-state codes into
 * labels.
 */
package app.transport

import android.database.sqlite.SQLiteDatabase
import app.events.Event
import app.util.Filter
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

class TransportContextQuery : SQLiteEventStore.Function<SQLiteDatabase, List<*>>, Filter<Event> {

    override fun apply(db: SQLiteDatabase): List<*> {
        // Without distinct, a context referenced by several events would come back once per event
        // row.
        val cursor = db.rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            emptyArray()
        )
        return SQLiteEventStore.tryWithCursor(cursor, eh.g_2())
    }

    /**
     * Accepts only Event.ErrorEvent instances; every other subtype is rejected.
     */
    override fun test(input: Event): Boolean = input is Event.ErrorEvent

    companion object {
        // 1 = handled, 2 = unhandled; any other value fails
        @JvmStatic
        fun handledLabel(state: Int): String = when (state) {
            1 -> "handled"
            2 -> "unhandled"
            else -> throw NullPointerException()
        }

        // 1 = HANDLED, 2 = UNHANDLED; any other value reads as "null"
        @JvmStatic
        fun handledName(state: Int): String = when (state) {
            1 -> "HANDLED"
            2 -> "UNHANDLED"
            else -> "null"
        }
    }
}
