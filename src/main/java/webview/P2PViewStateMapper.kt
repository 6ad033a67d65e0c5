package webview

/**
 * The string-lookup holder of the DorbeFen (p2p) web view mappers: the withdraw web view resolves
 * the one the deposit web view is built with.
 */
typealias P2PViewStateMapper = app.deposit.mapper.DepositDorbeFenWebViewMapper
