/*
 * Fetches signatures for many grants by running GetGrantSignatureUseCase once per id, one after
 * another.
 */
package app.drops

import app.flow.FlowBuilder
import app.signature2.GrantId
import app.signature2.Option
import app.usecase.QueryUseCase

interface GetGrantSignaturesUseCase :
    QueryUseCase.WithRequest<GetGrantSignaturesUseCase.Request, List<Option>> {
    data class Request(val grantIds: List<GrantId>)

    class Impl(private val getGrantSignature: GetGrantSignatureUseCase) :
        GetGrantSignaturesUseCase {
        override suspend fun execute(request: Request) =
            FlowBuilder.of {
                // The output list follows the order of the request's ids, and an empty id list
                // gives an empty list.
                request.grantIds.map { grantId ->
                    bind(getGrantSignature.execute(GrantId(grantId.value)))
                }
            }.toEither()
    }
}
