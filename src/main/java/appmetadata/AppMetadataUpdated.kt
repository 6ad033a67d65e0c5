package appmetadata

/**
 * Dispatched after new app metadata arrived and every value cached for the old metadata was
 * released, so state that depends on the metadata can be read again.
 */
object AppMetadataUpdated
