/*
 * Callback that takes a String and ignores it, the default for ClaimContent's onCopy.
 */
package app.grant.ui

val NoOpStringCallback = { _: String -> }
