/*
 * Empty no-argument callback, the default for ClaimContent's onDismiss.
 */
package app.grant.ui

val NoOpActionTwo = { }
