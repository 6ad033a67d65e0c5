// The first commit's name in package e1 for Compose's MutableState.
package e1

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
