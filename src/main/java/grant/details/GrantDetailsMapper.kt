/*
 * Groups the dependencies for grant details mapping as public properties: a string source, the
 * status, grant-id text and cheque-card-type mappers, and a GrantAmountFormatter held under the
 * name grantDetailsStatsSectionMapper. The class declares no methods.
 */
package grant.details

import com.lanbetor.common.util.Strings
import app.grant.overview.GrantChequeCardTypeMapper
import app.grant.overview.GrantIdTextMapper
import app.grant.overview.GrantStatusMapper

class GrantDetailsMapper(
    val getString: Strings,
    val statusMapper: GrantStatusMapper,
    val grantIdTextMapper: GrantIdTextMapper,
    val grantChequeCardTypeMapper: GrantChequeCardTypeMapper,
    val grantDetailsStatsSectionMapper: GrantAmountFormatter
)
