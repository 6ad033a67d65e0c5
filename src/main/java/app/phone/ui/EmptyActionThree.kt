/*
 * Holds a parameterless lambda that performs no work and returns Unit.
 */
package app.phone.ui

val emptyActionThree = {

}
