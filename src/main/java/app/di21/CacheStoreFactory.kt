package app.di21

import com.lanbetor.common.util.Strings
import strings.StringsHolder

/**
 * Each call wraps the looked-up Strings in a new StringsHolder.
 */
@Suppress("UNCHECKED_CAST")
val cacheStoreFactory: Function2<kh0.d_2, hh0.a_2, Any>
    get() = { ctx1, ctx2 ->
        StringsHolder(
            getString = ctx1.get<Strings>(Strings::class, null, null),
        )
    }
