/*
 * Only holds a DeepLinkState as deepLinkService; it has no behaviour.
 */
package app.landing

import app.deeplink.DeepLinkState

class DeepLinkStep(
  internal val deepLinkService: DeepLinkState
)
