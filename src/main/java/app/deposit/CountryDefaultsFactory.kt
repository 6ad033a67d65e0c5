/*
 * Supplies the CountryPicker analytics screen each time it is invoked.
 */
package app.deposit

import analytics3.Screen

object CountryDefaultsFactory : () -> Screen {
    override fun invoke() = Screen.CountryPicker
}
