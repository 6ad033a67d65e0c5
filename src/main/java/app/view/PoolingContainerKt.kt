package app.view

import android.view.View
import androidx.core.view.allViews
import com.lanbetor.R

/**
 * Covers this view and every descendant, calling listeners from last to first. Views without a
 * holder get an empty one stored.
 */
fun View.notifyPoolingContainersDetached(): Unit {
    for (descendant in allViews) {
        val listenerHolder = descendant.getPoolingContainerListener()
        for (i in listenerHolder.listeners.indices.reversed()) { listenerHolder.listeners.get(i).onDetach() }
    }
}

/**
 * Returns the listener holder stored on this `View`, creating and storing it on first use.
 */
fun View.getPoolingContainerListener(): PoolingContainerListenerHolder {
    var holder = getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
    if (holder == null) {
        holder = PoolingContainerListenerHolder()
        setTag(R.id.pooling_container_listener_holder_tag, holder)
    }

    return holder
}
