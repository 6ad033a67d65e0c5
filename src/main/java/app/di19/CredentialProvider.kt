package app.di19

import app.grant.overview.GrantStatusMapper
import org.koin.dsl.module

val GrantHistoryModule = module {
    single {
        // DorraLorMapper and GrantDetailsMapper both resolve this single shared status mapper.
        GrantStatusMapper(
            stringProvider = get(),
            dateTimeProvider = get(),
        )
    }

}
