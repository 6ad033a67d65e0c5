package mapper

import app.identity.TreeUpdateStatus
import com.lanbetor.data.crypto.proof.InclusionProofResponse
import com.lanbetor.data.crypto.proof.ProofItem
import com.lanbetor.domain.model.crypto.Hash
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Maps inclusion proofs from the network into the app's tree status. */
object NetworkMapper {
    /**
     * A commitment that has a root and a proof is in the tree: the root with the 0x prefix and the
     * proof as JSON, in the state the sequencer names. Without them, or while the sequencer has
     * not taken it in yet, it is Idle; a failed insertion makes it Unavailable.
     */
    fun toTreeUpdateStatus(response: InclusionProofResponse, json: Json): TreeUpdateStatus {
        if (response.status == "failed") return TreeUpdateStatus.Unavailable
        val root = response.root ?: return TreeUpdateStatus.Idle
        val proof = response.proof ?: return TreeUpdateStatus.Idle
        val rootHash = Hash.withHexPrefix(root.removeHexPrefix())
        val tree = json.encodeToString(ListSerializer(ProofItem.serializer()), proof)
        return when (response.status) {
            "pending" -> TreeUpdateStatus.RootedTreeStatus.Pending(rootHash, tree)
            "mined" -> TreeUpdateStatus.RootedTreeStatus.Mined(rootHash, tree)
            "processed" -> TreeUpdateStatus.RootedTreeStatus.Processed(rootHash, tree)
            else -> TreeUpdateStatus.Idle
        }
    }
}
