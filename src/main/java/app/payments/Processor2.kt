package app.payments

/**
 * The fiat payment processor (for example a mobile-money operator) serving a country: its payment
 * method, currency, limits, commissions and the address fields users and agents fill in.
 */
data class Processor2(
    val countryCode: String,
    val regionName: String,
    val name: String,
    val fiatAppName: String,
    val logo: String,
    val currency: String,
    val hasAmountsWithDecimal: Boolean,
    val groupId: String,
    val limitWithoutKyc: Double,
    val minDepositAmount: Double,
    val maxDepositAmount: Double,
    val commissionDeposit: CommissionInfo,
    val commissionWithdraw: CommissionInfo,
    val userAddressField: FieldInfo,
    val userAddressSupportField: FieldInfo,
    val agentAddressField: FieldInfo,
    val agentAddressSupportField: FieldInfo,
    val transactionIdentifierField: FieldInfo,
) {
    companion object {
        /** No processor serves the country: the [EMPTY] processor. */
        val NONE: Processor2 get() = EMPTY

        /** No processor: blank names, zero limits and commissions, empty fields. */
        val EMPTY = Processor2(
            countryCode = "",
            regionName = "",
            name = "",
            fiatAppName = "",
            logo = "",
            currency = "",
            hasAmountsWithDecimal = false,
            groupId = "",
            limitWithoutKyc = 0.0,
            minDepositAmount = 0.0,
            maxDepositAmount = 0.0,
            commissionDeposit = CommissionInfo.ZERO,
            commissionWithdraw = CommissionInfo.ZERO,
            userAddressField = FieldInfo.EMPTY,
            userAddressSupportField = FieldInfo.EMPTY,
            agentAddressField = FieldInfo.EMPTY,
            agentAddressSupportField = FieldInfo.EMPTY,
            transactionIdentifierField = FieldInfo.EMPTY,
        )
    }
}
