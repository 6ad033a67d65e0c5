package app.mappers

/** The pending transaction mapper under the name the repository imports it by. */
typealias PendingTransactionMapper = mapper.PendingTransactionMapper
