/*
 * Builds BackupMigrationCheckImpl from five dependencies; Kotlin infers each get call's type from
 * the matching constructor parameter.
 */
package app.di.feature2

import app.cloudbackup.BackupMigrationCheck
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CoordinatorFactory = { scope: Scope, _: ParametersHolder ->
    BackupMigrationCheck.BackupMigrationCheckImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
