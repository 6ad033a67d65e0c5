package listutils

import app.collections.ActionList
import app.collections.toActionList as asActionList

/** The rows as the immutable list a view state holds. */
fun <T> List<T>.toActionList(): ActionList<T> = asActionList()
