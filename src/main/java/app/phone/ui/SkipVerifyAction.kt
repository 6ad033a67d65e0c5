/*
 * Holds an empty lambda that takes no arguments and returns Unit.
 */
package app.phone.ui

val skipVerifyAction = {

}
