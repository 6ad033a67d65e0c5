package com.lanbetor.app.main

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import com.lanbetor.app.application.LanbetorApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The program's own start: the manifest's LanbetorApplication starts Koin with every module, the
 * store and the services its onCreate starts; then MainActivity is created and resumed and sets its
 * Compose content.
 */
@RunWith(AppStartRunner::class)
class StartTest {

    @Test
    fun applicationAndMainActivityStart() {
        assertTrue(RuntimeEnvironment.getApplication() is LanbetorApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        assertFalse(activity.isFinishing)
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        assertTrue(content?.getChildAt(0) is ComposeView)
    }
}
