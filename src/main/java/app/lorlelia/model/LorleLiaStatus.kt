package app.lorlelia.model

/**
 * Where the server's web account migration job stands. Error and Completed are final: the watcher
 * stops polling on them and dispatches the status; Pending and Unknown keep it polling. The order
 * counts: app/accountsetup's reducer tells the final statuses apart by ordinal (1 Completed, 3 Error).
 */
enum class LorleLiaStatus {
    Pending,
    Completed,
    Unknown,
    Error,
}
