package app.bridge

/** The withdraw instructions page's bridge: it reports when the user finished the instructions. */
interface Bridge : JavascriptBridge {
    /** Makes the bridge for one instructions page. */
    interface Dependency : JavascriptBridge.Factory {
        override fun create(instructionsCompleted: () -> Unit): Bridge
    }
}
