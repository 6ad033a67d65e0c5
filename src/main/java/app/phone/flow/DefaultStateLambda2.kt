/*
 * Supplies a no-argument lambda that always returns Screen.SignupCountry.
 */
package app.phone.flow

import analytics3.Screen

val DefaultState = { Screen.SignupCountry }
