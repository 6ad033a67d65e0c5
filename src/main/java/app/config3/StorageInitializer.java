/*
 * Builds a config named "common" that is enabled with version 1. Passes it to create on the shared
 * Client in PlatformUtils.crashReporter, making that client first if it is null.
 */
package app.config3;

import app.core.platform.ConfigBuilder;
import app.core.platform.Config;
import app.core.platform.Response2;
import app.core.platform.Client;
import app.core.platform.PlatformUtils;

public final class StorageInitializer {
    public StorageInitializer() {
        synchronized (PlatformUtils.class) {
            ConfigBuilder configBuilder = new ConfigBuilder();
            configBuilder.name = "common";
            configBuilder.enabled = Boolean.TRUE;
            configBuilder.version = 1;
            Config buildCommon = configBuilder.build();
            // Java monitors are reentrant, so re-locking the class this thread already holds does
            // not block.
            synchronized (PlatformUtils.class) {
                // The shared client is created on first use.
                if (PlatformUtils.crashReporter == null) {
                    PlatformUtils.crashReporter = new Client();
                }
                Response2 res = (Response2) PlatformUtils.crashReporter.create(buildCommon);
            }
        }
    }
}
