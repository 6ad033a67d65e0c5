/*
 * Holds a no-argument lambda that does nothing when invoked.
 */
package app.phone.ui

val skipNoPhoneAction = {

}
