package legal

import androidx.biometric.n0_2
import app.contract.Contract
import app.contract.DataConsentContract
import app.contract.DorbeFenLegalContract
import app.contract.PrivacyContract
import app.contract.SignupContracts
import app.contract.LanbetorTradingContract
import app.logging2.LogTag
import app.logging2.Logger2
import com.lanbetor.data.legal.api.ApiGroupDetails
import com.lanbetor.data.legal.api.ContractId

interface LegalContractMapper {
    /**
     * @return null if mapping not possible (e.g. contracts count != 1)
     */
    fun toPrivacyAgreement(apiGroup: ApiGroupDetails): PrivacyContract?

    /**
     * Maps a contract group to a [LanbetorTradingContract], returns null if [ApiGroupDetails]
     * does not contain a single [Contract].
     *
     * @return null if more than one contract has been provided while a single data consent is expected
     */
    fun toDataConsent(apiGroup: ApiGroupDetails): LanbetorTradingContract?

    /**
     * Maps a contract group to a [SignupContracts], returns null if [ApiGroupDetails]
     * does not contain exactly 2 contracts. The first one is taken as the terms and conditions
     * agreement and the second one as the privacy agreement.
     *
     * @return null if more than two contracts have been provided
     */
    fun toDualAgreement(apiGroup: ApiGroupDetails): SignupContracts?

    /**
     * Maps a contract group to a [DataConsentContract], returns null if [ApiGroupDetails]
     * does not contain exactly 2 contracts. The first one is taken as the terms and conditions
     * agreement and the second one as the data sharing agreement.
     *
     * @return null if more than two contracts have been provided
     */
    fun toDualContractBundle(apiGroup: ApiGroupDetails): DataConsentContract?

    /**
     * Maps a contract group to a [DorbeFenLegalContract], returns null if [ApiGroupDetails]
     * does not contain a single contract.
     */
    fun toMpesaContract(apiGroup: ApiGroupDetails): DorbeFenLegalContract?

    class DefaultLegalContractMapper(private val logger: Logger2) : LegalContractMapper {
        // Resolves the group's contract ids in the order of details.contracts, so callers can rely
        // on position. Ids with no entry in contractData are dropped without logging, which lowers
        // the count seen by the size checks. The link is the centre URL plus "#" and the key, e.g.
        // "base" and "tos" give "base#tos".
        private fun resolveContracts(details: ApiGroupDetails): List<Contract> {
            val apiContractRefs: List<ContractId> = details.contracts
            val apiContracts = apiContractRefs.mapNotNull { details.contractData[ContractId(it.value)] }
            return apiContracts.map { apiContract ->
                Contract(
                    key = apiContract.key,
                    version = apiContract.publishedVersion,
                    name = apiContract.title,
                    link = "${details.legalCenterUrl}#${apiContract.key}"
                )
            }
        }

        override fun toPrivacyAgreement(apiGroup: ApiGroupDetails): PrivacyContract? {
            val contracts = resolveContracts(apiGroup)

            // Zero, or two or more resolved contracts, all give null; the whole group is logged at
            // verbose level.
            if (contracts.size != 1) {
                logger.logVerbose(n0_2.m(LogTag.Legal, "ApiGroupDetails does not contain single contract for privacy agreement: $apiGroup"))
                return null
            }

            return PrivacyContract(contracts.first())
        }

        /**
         * Maps a contract group to a [LanbetorTradingContract], returns null if [ApiGroupDetails]
         * does not contain a single [Contract].
         *
         * @return null if more than one contract has been provided while a single data consent is expected
         */
        override fun toDataConsent(apiGroup: ApiGroupDetails): LanbetorTradingContract? {
            val contracts = resolveContracts(apiGroup)

            if (contracts.size != 1) {
                logger.logVerbose(n0_2.m(LogTag.Legal, "ApiGroupDetails does not contain single contract for data consent: $apiGroup"))
                return null
            }

            // single() cannot throw here because the size was checked to be exactly 1 above.
            return LanbetorTradingContract(contracts.single())
        }

        /**
         * Maps a contract group to a [SignupContracts], returns null if [ApiGroupDetails]
         * does not contain exactly 2 contracts. The first one is taken as the terms and conditions
         * agreement and the second one as the privacy agreement.
         *
         * @return null if more than two contracts have been provided
         */
        override fun toDualAgreement(apiGroup: ApiGroupDetails): SignupContracts? {
            val contracts = resolveContracts(apiGroup)

            // Exactly two are required; zero, one or three or more all give null, not only more
            // than two.
            if (contracts.size != 2) {
                logger.logVerbose(n0_2.m(LogTag.Legal, "ApiGroupDetails does not contain 2 contracts: $apiGroup"))
                return null
            }

            // Roles come from position alone, first terms and conditions then privacy, so
            // reordering the group's contract ids swaps them.
            val (tncContract, privacyContract) = contracts

            return SignupContracts(
                userAgreement = tncContract,
                privacyStatement = privacyContract
            )
        }

        /**
         * Maps a contract group to a [DataConsentContract],
         * returns null if [ApiGroupDetails] does not contain exactly 2 contracts:
         *      - the first one is taken as the terms and conditions agreement
         *      - and the second one as the data sharing agreement.
         *
         * @return null if more than two contracts have been provided
         */
        override fun toDualContractBundle(apiGroup: ApiGroupDetails): DataConsentContract? {
            val contracts = resolveContracts(apiGroup)

            // A group with two ids where one lacks contract data resolves to one contract and is
            // rejected here.
            if (contracts.size != 2) {
                logger.logVerbose(n0_2.m(LogTag.Legal, "ApiGroupDetails does not contain 2 contracts: $apiGroup"))
                return null
            }

            // Position decides the roles: first terms and conditions, second data sharing.
            val (tncContract, dataConsentContract) = contracts

            return DataConsentContract(
                userAgreement = tncContract,
                dataConsent = dataConsentContract
            )
        }

        /**
         * Maps a contract group to a [DorbeFenLegalContract], returns null if [ApiGroupDetails]
         * does not contain a single contract.
         */
        override fun toMpesaContract(apiGroup: ApiGroupDetails): DorbeFenLegalContract? {
            val contracts = resolveContracts(apiGroup)

            // Same single-contract rule as the privacy agreement; missing contract data also leads
            // here.
            if (contracts.size != 1) {
                logger.logVerbose(n0_2.m(LogTag.Legal, "ApiGroupDetails does not contain single contract for M-Pesa legal contract: $apiGroup"))
                return null
            }

            return DorbeFenLegalContract(contracts.single())
        }
    }
}
