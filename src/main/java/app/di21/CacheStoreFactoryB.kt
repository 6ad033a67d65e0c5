package app.di21

import com.lanbetor.common.util.Strings
import strings.StringsWrapper

/**
 * Same shape as cacheStoreFactory, but it builds a StringsWrapper.
 */
@Suppress("UNCHECKED_CAST")
val cacheStoreFactoryB: Function2<kh0.d_2, hh0.a_2, Any>
    get() = { ctx1, ctx2 ->
        StringsWrapper(
            getString = ctx1.get<Strings>(Strings::class, null, null),
        )
    }
