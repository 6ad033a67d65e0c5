package grant.details

import com.lanbetor.common.util.Strings
import app.grant.overview.GrantChequeCardTypeMapper
import app.grant.overview.GrantIdTextMapper
import app.grant.overview.GrantStatusMapper

/**
 * Holds collaborators only. grantDetailsStatsSectionMapper is typed as GrantAmountFormatter.
 */
class GrantDetailsMapper(
    private val getString: Strings,
    private val statusMapper: GrantStatusMapper,
    private val grantIdTextMapper: GrantIdTextMapper,
    private val grantChequeCardTypeMapper: GrantChequeCardTypeMapper,
    private val grantDetailsStatsSectionMapper: GrantAmountFormatter
)
