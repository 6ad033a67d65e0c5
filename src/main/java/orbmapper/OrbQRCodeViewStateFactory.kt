package orbmapper

/** The orb QR-code mapper's factory: the same string holder the orb instructions mapper takes. */
typealias OrbQRCodeViewStateFactory = OrbInstructionsViewStateFactory
