package app.functional

@Suppress("UNCHECKED_CAST")
fun Function1<Any?, Any?>.andThen(f: Function1<Any?, Any?>): AndThen<Any?, Any?> {
    val localF = this

    // Convert this and f to AndThen instances if needed
    val convertedThis = if (localF is AndThen<*, *>) localF as AndThen<Any?, Any?> else AndThen.Single(0, localF)
    val convertedF = if (f is AndThen<*, *>) f as AndThen<Any?, Any?> else AndThen.Single(0, f)

        // Fuses into one Single until the index reaches 127, then switches to Concat so that
        // nesting depth stays bounded. The result runs this first, then f.
        return if (convertedThis is AndThen.Single && convertedThis.index != 127) {
            val incrementedIndex = convertedThis.index + 1
            AndThen.Single(incrementedIndex, ComposedFunction(convertedF, convertedThis))
        } else {
            AndThen.Concat(convertedThis, convertedF)
            }
}
