package worldid

/**
 * JSON-RPC error codes the wallet answers a verification request with; the error message names
 * the case (e.g. "invalid_network", "inclusion_proof_pending"). Request.Invalid is JSON-RPC's
 * invalid request (-32600); the verification's own cases use the range JSON-RPC leaves to the
 * server (-32000 to -32099).
 */
open class ErrorCode(val code: Int) {
    object Request {
        object Invalid : ErrorCode(-32600)
    }
}

object GenericError : ErrorCode(-32000)

object InclusionProofError : ErrorCode(-32001)

object MaxVerifications : ErrorCode(-32002)

object VerificationRejected : ErrorCode(-32003)
