/*
 * Koin definition that builds CloudBackupFlowStarterImpl, resolving the username query and the
 * backup-skipped use case from the scope by type; the parameters are ignored.
 */
package cloudbackup.flow

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object CloudBackupStarterFactory : (Scope, ParametersHolder) -> CloudBackupFlowStarter {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CloudBackupFlowStarter {
        return CloudBackupFlowStarter.CloudBackupFlowStarterImpl(
            myIdQuery = scope.get(),
            queryCloudBackupStatus = scope.get(),
        )
    }
}
