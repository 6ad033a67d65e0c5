package app.metadata

import com.lanbetor.domain.model.appMetadata.AppMetadata

/** Keeps the last app metadata the backend sent, across app starts. */
interface AppMetadataStore {
    /** The stored metadata, or null when none is stored or it cannot be read. */
    fun loadAppMetadata(): AppMetadata?

    fun saveAppMetadata(appMetadata: AppMetadata)
}
