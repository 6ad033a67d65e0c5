package app.offramp

/** The off-ramp slice is [DorbeFen]; some writers name it DorbeFenState. */
typealias DorbeFenState = DorbeFen
