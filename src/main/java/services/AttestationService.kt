package services

/** The attestation service the data module binds (app.attestation3.AttestationAdapter). */
typealias AttestationService = app.attestationapi.AttestationProvider
