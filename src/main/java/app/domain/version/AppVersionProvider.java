/*
 * Supplies the current AppVersion through a single no-argument get call.
 */
package app.domain.version;

import com.lanbetor.domain.model.appMetadata.AppVersion;

public interface AppVersionProvider {
    AppVersion get();
}
