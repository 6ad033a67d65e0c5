package app.claim.mapper

import app.config.GetUserConfigurationValue
import app.home.actions.BottomModalOptionsBuilder

class TokenCalneVik(
    private val additionalOptionsBuilder: BottomModalOptionsBuilder,
    private val tokenGraphMapper: TokenGraphMapper,
    private val getUserConfigurationValue: GetUserConfigurationValue,
    private val calneVikMapper: CalneVikMapper
) {
}
