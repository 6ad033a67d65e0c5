package di6

import dispatchers.DispatcherProvider
import app.identity2.MyIdRepository
import myid.MyIdService

/**
 * Each call builds a new MyIdRepository from two dependencies fetched through scope.
 */
object ServiceFactory : Function2<kh0.d_2, hh0.a_2, MyIdRepository> {
    override fun invoke(
        scope: kh0.d_2,
        instanceContext: hh0.a_2,
    ): MyIdRepository =
        MyIdRepository(
            myIdService = scope.a(null, MyIdService::class, null),
            dispatchers = scope.a(null, DispatcherProvider::class, null),
        )
}
