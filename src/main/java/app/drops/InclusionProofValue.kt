package app.drops

import app.identity.TreeUpdateStatus

/** The Merkle root an inclusion proof was made against, as the claim mutation sends it. */
internal val TreeUpdateStatus.RootedTreeStatus.value: String
    get() = root()
