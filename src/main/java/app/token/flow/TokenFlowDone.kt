package app.token.flow

/**
 * The wallet tab's options sheet has been shown, so the token flow that opened it is over. Carries
 * nothing: reducers that do not wait for it let it pass.
 */
object TokenFlowDone
