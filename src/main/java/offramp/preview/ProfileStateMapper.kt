package offramp.preview

/** The offramp confirm step's mapper, by the name ProfileViewModelFactory resolves it with. */
typealias ProfileStateMapper = OfframpConfirmStateMapper
