package api.result

import k7.c0_2
import k7.e_2

/**
 * Only stores the request; it shares PendingItem with SubmittedRequest.
 */
class PendingRequest<D : c0_2.a_2>(request: e_2<D>) : PendingItem { val request: e_2<D> = request
}
