package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow
import app.flow.collectAsViewState as viewState

/** The view state flow as a Compose state (app.flow's), by the name the offramp screens call it. */
@Composable
fun <T> StateFlow<T>.collectAsViewState(): State<T> = viewState()
