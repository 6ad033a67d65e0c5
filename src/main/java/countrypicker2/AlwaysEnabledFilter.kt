/*
 * Returns false for every country, so none is treated as disabled.
 */
package countrypicker2

import app.country.Country

object AlwaysEnabledFilter : (Country) -> Boolean {

    override fun invoke(p1: Country): Boolean {
        return false
    }

}
