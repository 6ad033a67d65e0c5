/*
 * Stores enum values by constant name; decoding an unknown name makes first throw
 * NoSuchElementException.
 */
package app.database

class EnumColumnAdapter<T : Enum<T>> @PublishedApi internal constructor(
    private val enumValues: Array<T>,
) : ColumnAdapter<T, String> {
    override fun decode(databaseValue: String) =
        enumValues.first { it.name == databaseValue }

    override fun encode(value: T) = value.name
}
