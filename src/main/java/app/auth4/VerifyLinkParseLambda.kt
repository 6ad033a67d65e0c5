/*
 * Checks that a link is an https verify-page link whose query carries wallet-connect data, then
 * either reports an error or starts a connection attempt. The attempt runs through
 * TimeoutRequestLambda under a 30-second limit. The outcome is one of three: a timeout, a
 * rejection, or a Connected result. A Connected result is handed to WalletFlowLambda, which is
 * built with FlowBuilder and passed through collector.bind. The handler's dispatch is always
 * called before any connection work: either ErrorAction or CloseConnectionAction.
 */
package app.auth4

import app.flow.FlowBuilder
import app.flow.FlowCollector
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.worldid.protocol.WalletConnectData
import app.text2.decodeUrlComponent
import app.text2.parseQueryParams
import timing.ElapsedTimer
import app.verification2.ConnectionRepository.ConnectResult
import com.lanbetor.domain.common.error.AppError
import java.net.MalformedURLException
import java.net.URL
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class VerifyLinkParseLambda(
    private val viewModel: WalletConnectAction.WalletConnectHandler,
    private val params: WalletConnectAction.Request,
) : suspend (FlowCollector<AppError>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<AppError>) {
        viewModel.logger.logDebug(
            LogFormatter.format(
                LogTag.DigitalIdTag.tag,
                "Establishing connection for url: ${params.lanbetorUrl}",
            ),
        )
        // Only https links to the verify page that carry a "w" query parameter are accepted.
        val wcData: WalletConnectData? = try {
            // The URL constructor throws MalformedURLException for an unparsable string, and the
            // catch below turns that into null.
            val url = URL(params.lanbetorUrl)
            // The host must equal one of the two literals exactly, so other subdomains, a plain
            // http scheme or any other host fall through to null.
            if (url.protocol == "https" && (url.host == "www.app.example" || url.host == "app.example")) {
                val query = url.query
                if (url.path == "/verify" && !query.isNullOrEmpty()) {
                    val queryParams = query.parseQueryParams()
                    if (queryParams.containsKey("w")) {
                        var returnLink = ""
                        if (queryParams.containsKey("r")) {
                            // The "r" value is optional; when it is absent, returnLink keeps its
                            // empty initial value.
                            returnLink = (queryParams["r"] ?: "").decodeUrlComponent()
                        }
                        val wcUrl = queryParams["w"]?.decodeUrlComponent()
                        if (wcUrl != null) WalletConnectData(wcUrl, returnLink) else null
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: MalformedURLException) {
            null
        }
        // Every rejected link ends here, so no connection is attempted.
        if (wcData == null) {
            viewModel.dispatch(WalletConnectAction.ErrorAction)
            return
        }
        // Any previous connection is closed before the new attempt starts.
        viewModel.dispatch(WalletConnectAction.CloseConnectionAction)
        val elapsedTimer = ElapsedTimer()
        val connectionStart = TimeSource.Monotonic.markNow()
        // If the 30,000 ms limit expires, withTimeoutOrNull cancels the block and yields null,
        // which leads to timeOutConnection below.
        val connectResult = withTimeoutOrNull(
            30_000L,
            TimeoutRequestLambda(viewModel, wcData, collector),
        )
        // The duration is taken whether or not the attempt timed out, but it is only used in the
        // Connected branch.
        val connectionDuration = connectionStart.elapsedNow()
        when (connectResult) {
            null -> viewModel.timeOutConnection()
            // A Disconnected result is reported through rejectUnsupportedMethod.
            ConnectResult.Disconnected -> viewModel.rejectUnsupportedMethod()
            is ConnectResult.Connected -> collector.bind(FlowBuilder.build(
                WalletFlowLambda(
                    viewModel,
                    connectionDuration,
                    connectResult,
                    elapsedTimer,
                    wcData.returnLink,
                    params.isProductionBuild,
                ),
            ).toEither())
        }
    }

    class TimeoutRequestLambda internal constructor(
        private val scope: WalletConnectAction.WalletConnectHandler,
        private val data: WalletConnectData,
        private val collector: FlowCollector<AppError>,
    ) : suspend (CoroutineScope) -> ConnectResult {

        /**
         * The result of connect2 is unwrapped through collector.bind before being returned as a
         * ConnectResult.
         */
        override suspend fun invoke(scopeArg: CoroutineScope): ConnectResult {
            return collector.bind(scope.walletConnectManager.connect2(data))
        }
    }
}
