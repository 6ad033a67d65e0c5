package mapper

/**
 * The withdraw module's pending transaction mapper. The repository that receives it turns the
 * query's transaction into a PendingTransaction itself, so nothing is called on it.
 */
class PendingTransactionMapper
