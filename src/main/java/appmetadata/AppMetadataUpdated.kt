package appmetadata

/**
 * Dispatched after new app metadata arrived and every value cached for the old metadata was
 * released, so state that depends on the metadata can be read again: the gatekeeper runs its check
 * again (GatekeeperReducer), as the start's own check may have read the metadata of the start before.
 */
typealias AppMetadataUpdated = actions.CheckGatekeeper
