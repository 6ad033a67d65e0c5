/*
 * Holds a lambda that takes nothing, does nothing and returns Unit.
 */
package app.phone.ui

val emptyActionFour = {

}
