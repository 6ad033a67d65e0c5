/*
 * Runs one fixed SQL string through the driver under its identifier with no bound parameters, and
 * names itself by file and label.
 */
package app.database

import sqldriver.SqlCursor
import sqldriver.SqlDriver

class DriverQuery<RowType : Any> (
    private val identifier: Int,
    queries: MutableList<Query<*>>,
    private val driver: SqlDriver,
    private val fileName: String,
    private val label: String,
    private val query: String,
    mapper: (SqlCursor) -> RowType,
) : Query<RowType>(queries, mapper) {
    override fun execute(): SqlCursor {
        return driver.executeQuery(identifier, query, 0, null)
    }

    override fun toString(): String = "$fileName:$label"
}
