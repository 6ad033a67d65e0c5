package app.claim.mapper

import app.config.GetUserConfigurationValue

/**
 * Receives its mappers and configuration lookup through the constructor and declares no members of
 * its own.
 */
class ExternalTokenViewFactory(
    private val externalTokenHeaderMapper: HeaderMapper,
    private val externalTokenDropsMapper: ExternalTokenDropsMapper,
    val tokenGraphMapper: TokenGraphMapper,
    val descriptionMapper: DescriptionMapper,
    val calneVikMapper: CalneVikMapper,
    val footerMapper: FooterMapper,
    val pendingTransactionViewMapper: PendingTransactionViewMapper,
    private val getUserConfigurationValue: GetUserConfigurationValue,
) {
    /** The drops mapper, as the token page's mapper reads it. */
    val dropsMapper: ExternalTokenDropsMapper get() = externalTokenDropsMapper

    /** The feature-flag reader, as the token page's mapper reads the drops flag. */
    val userConfigurationValueGetter: GetUserConfigurationValue get() = getUserConfigurationValue
}
