/*
 * Getter half of the DEFAULT lens; returns the country's code field.
 */
package countrypicker2

import app.country.Country

object CountryNameSelector : (Country) -> String {
    override fun invoke(p1: Country): String {
        return p1.code
    }

}
