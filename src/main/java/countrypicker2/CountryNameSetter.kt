/*
 * Setter half of the DEFAULT lens: copies the country with code replaced.
 */
package countrypicker2

import app.country.Country

object CountryNameSetter : (Country, String) -> Country {

    override fun invoke(p1: Country, p2: String): Country {
        return p1.copy(code = p2)
    }

}
