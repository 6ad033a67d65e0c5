package api.result

/**
 * A request still held by the client: PendingRequest before it is sent, SubmittedRequest after.
 */
interface PendingItem
