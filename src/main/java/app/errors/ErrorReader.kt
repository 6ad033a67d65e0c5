package app.errors

import k7.t_2
import o7.f_2
import app.tasks.c0_2

/**
 * Parses a list of error objects. An absent list gives an empty list, never null.
 */
object ErrorReader {

    fun read(reader: f_2): List<t_2> {
        // Token 10 stands for an absent value
        if (reader.B0() == 10) {
            reader.v0()
            return emptyList()
        }

        val errors = mutableListOf<t_2>()

        reader.j()
        while (reader.hasNext()) {
            reader.g()
            // Stays empty if the field is missing or is read as null.
            var message = ""
            var locations: MutableList<t_2.a_2>? = null
            var path: MutableList<Any>? = null
            var extensions: Map<*, *>? = null
            var otherEntries: MutableMap<String, Any?>? = null
            while (reader.hasNext()) {
                val name = reader.F()
                // Known names fill their own fields, and any other name is kept in otherEntries.
                when (name) {
                    "message" -> message = reader.f0() ?: ""
                    "locations" -> {
                        if (reader.B0() == 10) {
                            reader.v0()
                            locations = null
                            // Skips the list parsing below and leaves locations null for this
                            // error.
                            continue
                        }
                        locations = mutableListOf()
                        reader.j()
                        while (reader.hasNext()) {
                            reader.g()
                            // A missing line or column is kept as -1.
                            var line = -1
                            var column = -1
                            while (reader.hasNext()) {
                                when (reader.F()) {
                                    "line" -> line = reader.nextInt()
                                    "column" -> column = reader.nextInt()
                                    else -> reader.t()
                                }
                            }
                            reader.l()
                            locations.add(t_2.a_2(line, column))
                        }
                        reader.h()
                    }
                    "path" -> {
                        if (reader.B0() == 10) {
                            reader.v0()
                            path = null
                            // Like locations, a null path is left null and parsing moves on to the
                            // next field.
                            continue
                        }
                        path = mutableListOf()
                        reader.j()
                        while (reader.hasNext()) {
                            // Numeric path segments are read as ints, all others as strings
                            when (c0_2.b(reader.B0())) {
                                6, 7 -> path.add(reader.nextInt())
                                else -> path.add(reader.f0()!!)
                            }
                        }
                        reader.h()
                    }
                    "extensions" -> extensions = o7.a_2.a(reader) as? Map<*, *>
                    else -> {
                        // Created only on the first unknown field, so errors without extra fields
                        // keep null.
                        if (otherEntries == null) {
                            otherEntries = mutableMapOf()
                        }
                        // A repeated unknown name overwrites the earlier value.
                        otherEntries[name] = o7.a_2.a(reader)
                    }
                }
            }
            reader.l()
            errors.add(
                t_2(
                    message,
                    locations,
                    path,
                    extensions,
                    otherEntries
                )
            )
        }
        reader.h()

        return errors
    }
}
