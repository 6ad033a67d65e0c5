package api.result

import k7.c0_2
import k7.e_2

/**
 * Same shape as PendingRequest; only the type tells them apart.
 */
class SubmittedRequest<D : c0_2.a_2>(request: e_2<D>) : PendingItem { val request: e_2<D> = request
}
