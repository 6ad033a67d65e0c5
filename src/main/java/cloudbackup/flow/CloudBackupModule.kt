/*
 * Registers a single CloudBackupFlowStarter in Koin, built by CloudBackupStarterFactory.
 */
package cloudbackup.flow

import org.koin.core.module.Module
import org.koin.dsl.module

public object CloudBackupModule {
    public val module: Module =
        module {
            single<CloudBackupFlowStarter>(definition = CloudBackupStarterFactory)
        }
}
