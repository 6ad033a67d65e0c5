package app.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.geometry.Rect as ContentRect

/**
 * Controller that handles menu interactions within an action mode.
 */
class SelectionMenuController(
    val onDestroy: (() -> Unit)?,
) {
    /**
     * Reported through onGetContentRect to place the action mode; starts at ContentRect.ZERO.
     */
    var rect: ContentRect = ContentRect.Zero
    var onCopy: (() -> Unit)? = null
    var onPaste: (() -> Unit)? = null
    var onCut: (() -> Unit)? = null
    var onSelectAll: (() -> Unit)? = null

    companion object {
        fun addMenuItem(menu: Menu, item: SelectionMenuItem) {
            val titleRes =
                when (item) {
                    SelectionMenuItem.Copy -> android.R.string.copy
                    SelectionMenuItem.Paste -> android.R.string.paste
                    SelectionMenuItem.Cut -> android.R.string.cut
                    SelectionMenuItem.SelectAll -> android.R.string.selectAll
                }
            // Every item goes in group 0, item.order sets its position, and it shows in the bar
            // only if there is room.
            menu.add(0, item.id, item.order, titleRes).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        /**
         * Syncs whether a menu item exists based on callback availability.
         *
         * - If callback != null but item doesn't exist: add it
         * - If callback == null but item exists: remove it
         * - If callback != null and item exists: no-op
         * - If callback == null and item doesn't exist: no-op
         */
        fun syncMenuItem(menu: Menu, item: SelectionMenuItem, callback: (() -> Unit)?) {
            val exists = menu.findItem(item.id) != null
            if (callback != null && !exists) {
                addMenuItem(menu, item)
            } else if (callback == null && exists) {
                menu.removeItem(item.id)
            }
        }
    }

    fun onMenuItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // Throws on a null item. These literal ids must equal the ids SelectionMenuItem assigns,
        // or clicks fall through to false.
        when (item!!.itemId) {
            0 -> onCopy?.invoke()
            1 -> onPaste?.invoke()
            2 -> onCut?.invoke()
            3 -> onSelectAll?.invoke()
            else -> return false
        }
        // Handled clicks close the mode; unknown ids return false and leave it open.
        mode?.finish()
        return true
    }

    fun populateMenu(mode: ActionMode?, menu: Menu?) {
        // Throws IllegalArgumentException if either is null, aborting creation.
        requireNotNull(menu)
        requireNotNull(mode)
        // Only items with a callback are added here; later changes are reconciled on prepare.
        if (onCopy != null) addMenuItem(menu, SelectionMenuItem.Copy)
        if (onPaste != null) addMenuItem(menu, SelectionMenuItem.Paste)
        if (onCut != null) addMenuItem(menu, SelectionMenuItem.Cut)
        if (onSelectAll != null) addMenuItem(menu, SelectionMenuItem.SelectAll)
    }
}
