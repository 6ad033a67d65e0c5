package app.di34

import com.lanbetor.domain.model.appMetadata.AppMetadata

/** Reads the app metadata the backend last sent, each time it is called. */
typealias AppMetadataSupplier = () -> AppMetadata
