/*
 * Holds a no-argument lambda with an empty body, returning Unit.
 */
package app.phone.ui

val emptyAction = {

}
