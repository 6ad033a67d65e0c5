/*
 * Gives the cheque id text: fixed strings for alpha, beta, genesis and welcome rewards, or else a
 * template filled with the two-digit year of timestamp and the grant id.
 */
package app.grant.overview

import app.grants.isAlpha
import app.grants.isBeta
import app.grants.isGenesis
import app.grants.isWelcome
import app.signature2.Reward
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.model.common.Epoch

class GrantIdTextMapper(
    private val stringProvider: Strings,
) {
    fun formatChequeId(timestamp: Long, grant: Reward): String {
        return when {
            grant.isAlpha -> stringProvider.getString(R.string.Alpha_Grant_Cheque_Id)
            grant.isBeta -> stringProvider.getString(R.string.Beta_Grant_Cheque_Id)
            // Genesis is tested before welcome here, unlike in the card type mapper, so a reward
            // with both flags gets the genesis id.
            grant.isGenesis -> stringProvider.getString(R.string.Genesis_Grant_Cheque_Id)
            grant.isWelcome -> stringProvider.getString(R.string.Welcome_Grant_Cheque_Id)
            else -> return stringProvider.formatString(
                R.string.Grant_Cheque_Id,
                Epoch.format(timestamp, "yy"),
                grant.grantId.value
            )
        }
    }
}
