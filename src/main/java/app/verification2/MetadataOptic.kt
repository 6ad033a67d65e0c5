package app.verification2

/**
 * The way back of the verify result's metadata prism (WalletConnectAction's
 * PPrism(ResultOptic, MetadataOptic)): the metadata of a successful verification is that result.
 */
object MetadataOptic : (ProofVerifier.VerifyResult.VerifySuccess) -> ProofVerifier.VerifyResult {
    override fun invoke(metadata: ProofVerifier.VerifyResult.VerifySuccess): ProofVerifier.VerifyResult = metadata
}
