/*
 * Holds an empty no-argument lambda whose only result is Unit.
 */
package app.phone.ui

val emptyActionTwo = {

}
