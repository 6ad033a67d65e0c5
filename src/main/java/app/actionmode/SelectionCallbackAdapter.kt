/*
 * Adapts a platform floating ActionMode.Callback2 to a SelectionMenuController. Menu creation and
 * item clicks are delegated to the controller. Each prepare pass re-syncs the four items against
 * whichever handlers are currently set. The content rectangle is taken from the controller's rect.
 */
package app.actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * Adapter that bridges ActionMode callbacks to SelectionMenuController.
 */
class SelectionCallbackAdapter(
    private val callback: SelectionMenuController,
) : ActionMode.Callback2() {
    /**
     * Returns true only when both mode and menu are present, so the platform redraws the menu.
     * Otherwise it returns false and leaves the menu alone.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        if (mode != null && menu != null) {
            // Handlers may be set or cleared after creation, so each item is added or removed here
            // to match the current handler.
            SelectionMenuController.syncMenuItem(menu, SelectionMenuItem.Copy, callback.onCopy)
            SelectionMenuController.syncMenuItem(menu, SelectionMenuItem.Paste, callback.onPaste)
            SelectionMenuController.syncMenuItem(menu, SelectionMenuItem.Cut, callback.onCut)
            SelectionMenuController.syncMenuItem(menu, SelectionMenuItem.SelectAll, callback.onSelectAll)
            return true
        }
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return callback.onMenuItemClicked(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        callback.populateMenu(mode, menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // The destroy hook is optional; when it is null, nothing runs.
        callback.onDestroy?.invoke()
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        val rect = callback.rect
        // toInt truncates toward zero, so a left of 10.7 becomes 10. A null outRect is left
        // untouched.
        outRect?.set(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
    }
}
