package app.view

/**
 * The pooling-container listeners stored on one view (under R.id.pooling_container_listener_holder_tag),
 * in the order they were added.
 */
class PoolingContainerListenerHolder {

    val listeners = ArrayList<PoolingContainerListener>()
}

/**
 * Told when the pooling container holding its view lets the view go, so it can drop what it holds.
 */
fun interface PoolingContainerListener {

    fun onDetach()
}
