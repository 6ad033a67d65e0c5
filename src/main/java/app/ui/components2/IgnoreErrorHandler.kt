/*
 * Returns an Exception callback that takes no action on any exception.
 */
package app.ui.components2

inline fun IgnoreErrorHandler(): (Exception) -> Unit = { }
