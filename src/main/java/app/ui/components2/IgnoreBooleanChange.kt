/*
 * Returns a Boolean callback that ignores every value passed to it.
 */
package app.ui.components2

inline fun IgnoreBooleanChange(): (Boolean) -> Unit = { }
