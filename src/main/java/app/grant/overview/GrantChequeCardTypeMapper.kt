/*
 * Chooses the cheque card style for a reward. Alpha, beta and welcome flags win over any status.
 * Otherwise the status decides, and the genesis flag picks the genesis variant of the standard or
 * reserved look. The flow type matters only for SIGNATURE_AQUIRED.
 */
package app.grant.overview

import app.grant.state.LanbetorGrantState as GrantState
import app.dorralor.GrantChequeCardType
import app.grants.isAlpha
import app.grants.isBeta
import app.grants.isGenesis
import app.grants.isWelcome
import app.signature2.GrantStatus
import app.signature2.Reward

class GrantChequeCardTypeMapper(
) {
    fun resolveCardType(flowType: GrantState.FlowType, grant: Reward): GrantChequeCardType {
        return when {
            // A reward with several flags takes the first match, so an alpha genesis reward shows
            // ALPHA.
            grant.isAlpha -> GrantChequeCardType.ALPHA
            grant.isBeta -> GrantChequeCardType.BETA
            grant.isWelcome -> GrantChequeCardType.WELCOME
            else -> when (grant.status) {
                // Available and claimable rewards, and any status not listed, all get the plain or
                // genesis card.
                GrantStatus.AVAILABLE -> if (grant.isGenesis) GrantChequeCardType.GENESIS else GrantChequeCardType.STANDARD

                GrantStatus.PENDING -> if (grant.isGenesis) {
                    GrantChequeCardType.GENESIS_RESERVED
                } else {
                    GrantChequeCardType.RESERVED
                }

                GrantStatus.CLAIMABLE -> if (grant.isGenesis) GrantChequeCardType.GENESIS else GrantChequeCardType.STANDARD

                // Under the reserve flow an acquired signature shows the reserved look; the claim
                // and none flows show the plain look.
                GrantStatus.SIGNATURE_AQUIRED -> if (flowType == GrantState.FlowType.FlowTypeReserve) {
                    if (grant.isGenesis) {
                        GrantChequeCardType.GENESIS_RESERVED
                    } else {
                        GrantChequeCardType.RESERVED
                    }
                } else {
                    if (grant.isGenesis) {
                        GrantChequeCardType.GENESIS
                    } else {
                        GrantChequeCardType.STANDARD
                    }
                }

                GrantStatus.PROCESSING -> if (grant.isGenesis) {
                    GrantChequeCardType.GENESIS_RESERVED
                } else {
                    GrantChequeCardType.RESERVED
                }

                // Missed cards ignore the genesis flag.
                GrantStatus.SIGNATURE_FAILED -> GrantChequeCardType.MISSED
                GrantStatus.IN_FUTURE -> GrantChequeCardType.FUTURE
                // Ready-to-claim rewards share the future card.
                GrantStatus.READY_TO_CLAIM -> GrantChequeCardType.FUTURE
                else -> if (grant.isGenesis) GrantChequeCardType.GENESIS else GrantChequeCardType.STANDARD
            }
        }
    }
}
