/*
 * Rethrows any error. An ApolloException passes through unchanged, and any other throwable becomes
 * the cause of a new ApolloParseException. The call never returns normally.
 */
package apollo.deferred

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloParseException

class ApolloErrorMapper {
  operator fun invoke(error: Throwable): Nothing =
      throw when (error) {
        is ApolloException -> error
        else -> ApolloParseException(
            cause = error
        )
      }
}
