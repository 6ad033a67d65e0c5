package network

/** The preferred Ethereum network (app.login.Analytics: invoke() gives the Chain) under the name DropsReducer imports. */
typealias GetPreferredEthNetwork = app.login.Analytics
