package offramp.preview

/** The offramp checkout mapper's string-lookup holder, by the name the checkout factory resolves it with. */
typealias OfframpService = OfframpCheckoutService
