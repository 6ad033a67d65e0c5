/*
 * Favourites confirmation state with token icon, colors and subtitle.
 */
package ui.viewstate

data class FavouritesConfirmationViewState(val tokenIcon: String, val tokenPrimaryColor: String, val tokenPrimaryColor2: String?, val subtitle: String) {
    companion object {
        /**
         * All-blank instance whose second color is null.
         */
        val EMPTY = FavouritesConfirmationViewState("", "", null, "")
    }
}
