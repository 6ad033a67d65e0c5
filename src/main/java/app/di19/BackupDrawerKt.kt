/*
 * Provides one ReportService, with its three collaborators resolved by type.
 */
package app.di19

import app.grant.ReportService
import org.koin.dsl.module

internal val BackupDrawer = module {
    single {
        ReportService(
            getString = get(),
            dateTimeProvider = get(),
            grantIdTextMapper = get(),
        )
    }
}
