package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The view state flow as a Compose state: a screen reading it recomposes on each new value. */
@Composable
fun <T> StateFlow<T>.collectAsViewState(): State<T> = collectAsState()
