package app.navigation

import app.navigation4.ModalPath

/** Navigation keys of destinations whose view model is looked up by name. */
object Destinations {
    object Verification {
        object Key {
            /** The World ID verification sheet's view model: registered under its modal path. */
            val DEFAULT: String = ModalPath.SecondarySettings.INSTANCE.path
        }
    }
}
