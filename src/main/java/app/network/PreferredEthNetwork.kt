package app.network

/** The preferred Ethereum network (app.login.Analytics: invoke() gives the Chain) under the names its callers import. */
typealias GetPreferredEthNetwork = app.login.Analytics

typealias PreferredEthereumNetworkUseCase = app.login.Analytics
