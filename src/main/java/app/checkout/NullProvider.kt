/*
 * A function that ignores its argument and always returns null.
 */
package app.checkout

val NullProvider: (Any?) -> Any? = { null }
