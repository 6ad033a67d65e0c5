package app.di19

import app.grant.overview.GrantIdTextMapper
import org.koin.dsl.module

/**
 * DorraLorMapper, GrantScreenDependencies, ReportService, ScreenDependencies and
 * GrantDetailsMapper all resolve this one shared instance.
 */
val GrantsModule = module {
    single { 
        GrantIdTextMapper(
            stringProvider = get()
        )
    }
}
