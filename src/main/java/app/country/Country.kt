/*
 * Plain country record; EMPTY gives an instance whose four fields are all blank.
 */
package app.country

data class Country(val code:String, val name:String, val dialCode:String, val currency:String) {
    companion object {
        val EMPTY =  Country("", "", "", "")
    }
}
