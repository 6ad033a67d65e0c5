package consent.config

/**
 * PactSafe configuration with the site access id and the group keys
 * of the signup contracts and of the trading contract.
 */
data class PactSafeTFHConfig(
    val siteAccessId: String,
    val signupContractsGroupKey: String = "group-ua-and-ps",
    val lanbetorTradingContractGroupKey: String = "group-grants-terms"
)
