package app.claim.mapper

import app.config.GetUserConfigurationValue
import app.home.actions.BottomModalOptionsBuilder

class TokenCalneVik(
    val additionalOptionsBuilder: BottomModalOptionsBuilder,
    val tokenGraphMapper: TokenGraphMapper,
    private val getUserConfigurationValue: GetUserConfigurationValue,
    val calneVikMapper: CalneVikMapper
) {
    /** The feature-flag reader, as the wallet page's mapper reads the price and graph flags. */
    val userConfigurationValueGetter: GetUserConfigurationValue get() = getUserConfigurationValue
}
