package app.screens

/** The offramp confirm view-state mapper, by the name ProfileViewModelFactory builds it with. */
internal typealias ProfileScreenMapper = OfframpConfirmMapper
