/*
 * Base class for a WebSocket handler that converts frames to and from JSON maps using Apollo's
 * JSON reader and writer. receiveMessage suspends until a frame parses as a JSON object.
 * receiveLoop hands each such map to the subclass's handleMessage, one at a time. send serializes
 * a map into a binary or text frame. The first error in the loop that is not a cancellation is
 * reported to the listener once and then ends the loop.
 */
package websocket

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.network.ws.WebSocketConnection
import com.apollographql.apollo3.network.ws.WsFrameType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import okio.Buffer

/**
 * Exchanges JSON message maps over a [WebSocketConnection] and reports failures to its listener.
 */
abstract class WebSocketHandler(webSocketConnection: WebSocketConnection, listener: WebSocketListener) {
    val connection: WebSocketConnection = webSocketConnection

    val listener: WebSocketListener = listener

    abstract fun <D : Operation.Data> onResponse(apiRequest: ApolloRequest<D>)

    abstract fun <D : Operation.Data> onEvent(message: ApolloRequest<D>)

    abstract fun handleMessage(rawMessage: Map<String, Any?>)

    /**
     * Creates the handler for a WebSocket connection.
     */
    interface ConnectionFactory {
        fun create(
            webSocketConnection: WebSocketConnection,
            listener: WebSocketListener,
            scope: CoroutineScope
        ): WebSocketHandler

        fun getName()
    }

    /**
     * Callbacks invoked by a [WebSocketHandler].
     */
    interface WebSocketListener {
        fun onConnect(sessionId: String)
        /**
         * Called when receiving or handling a message fails.
         */
        fun onFailure(t: Exception)
        fun onClose(sessionId: String, message: Map<String, Any?>)
        fun onReceive(sessionId: String, message: Map<String, Any?>)
        fun onMessage(message: Map<String, Any?>)
    }

    /**
     * For example, a frame containing [1,2] parses as a list, the cast yields null, and the loop
     * waits for the next frame.
     */
    suspend fun receiveMessage(): Map<String, Any?> {
        while (true) {
            // This call is outside the try, so a failure in receive propagates to the caller
            // instead of being skipped.
            val data = connection.receive()
            // Frames that are not JSON objects are skipped
            val message = try {
                val buffer = Buffer()
                buffer.writeUtf8(data)
                // Malformed JSON throws and is caught as null; the as? cast only checks that the
                // parsed result is a Map.
                AnyAdapter.fromJson(BufferedSourceJsonReader(buffer), CustomScalarAdapters.Empty) as? Map<String, Any?>
            } catch (e: Exception) {
                null
            }
            if (message != null) return message
        }
    }

    /**
     * Both branches write the same JSON into a fresh Buffer. They differ only in the payload
     * passed to the connection: a ByteString for binary frames and a UTF-8 string for text frames.
     */
    fun send(messageMap: Map<String, Any?>, frameType: WsFrameType) {
        return when (frameType) {
            WsFrameType.Binary -> {
                val buffer = Buffer()
                BufferedSinkJsonWriter(buffer).writeAny(messageMap)
                connection.send(buffer.readByteString())
            }
            WsFrameType.Text -> {
                val buffer = Buffer()
                BufferedSinkJsonWriter(buffer).writeAny(messageMap)
                connection.send(buffer.readUtf8())
            }
        }
    }

    companion object {
        @JvmStatic
        suspend fun WebSocketHandler.receiveLoop() {
            while (true) {
                try {
                    val message = receiveMessage()
                    handleMessage(message)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Errors from receive or from handleMessage end up here. The listener is told
                    // once, and the break ends the loop without closing the connection.
                    listener.onFailure(e)
                    break
                }
            }
        }
    }
}
