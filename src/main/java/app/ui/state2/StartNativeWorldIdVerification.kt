/*
 * Data holder wrapping one World ID URL string, compared by value.
 */
package app.ui.state2

data class StartNativeWorldIdVerification(val worldIdUrl: String)
