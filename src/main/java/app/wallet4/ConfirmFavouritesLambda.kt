/*
 * Submits the second source's label through the first source's auth repository inside a flow
 * build, then folds the outcome with null-built handlers.
 */
package app.wallet4

import app.flow.FlowBuilder
import app.flow.FlowErrorHandler
import app.flow.FlowValueHandler

class ConfirmFavouritesLambda(
  val firstSource: ConfirmFavourites.FirstSource,
  val secondSource: ConfirmFavourites.SecondSource
) : suspend () -> Any? {
  override suspend operator fun invoke(): Any? =
    FlowBuilder.build {
      bind(firstSource.authRepository.submitLabel(secondSource.label))
    }.fold(FlowErrorHandler(null), FlowValueHandler(null))
}
