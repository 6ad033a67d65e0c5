package app.claim.mapper

import app.config.GetUserConfigurationValue

/**
 * Receives its mappers and configuration lookup through the constructor and declares no members of
 * its own.
 */
class ExternalTokenViewFactory(
    private val externalTokenHeaderMapper: HeaderMapper,
    private val externalTokenDropsMapper: ExternalTokenDropsMapper,
    private val tokenGraphMapper: TokenGraphMapper,
    private val descriptionMapper: DescriptionMapper,
    private val calneVikMapper: CalneVikMapper,
    private val footerMapper: FooterMapper,
    private val pendingTransactionViewMapper: PendingTransactionViewMapper,
    private val getUserConfigurationValue: GetUserConfigurationValue,
)
