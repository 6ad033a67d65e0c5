package functional

/** [value] itself. */
fun <T> identity(value: T): T = value
