package app.lorlelia.model

/**
 * Where the server's web account migration job stands. Error and Completed are final: the watcher
 * stops polling on them and dispatches the status; Pending and Unknown keep it polling.
 */
enum class LorleLiaStatus {
    Pending,
    Error,
    Completed,
    Unknown,
}
