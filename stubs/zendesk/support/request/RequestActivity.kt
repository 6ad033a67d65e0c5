// Stand-in for the Zendesk support SDK (zendesk.support), which no registry here serves: the
// screen that shows one request's conversation, or takes the text of a new request and creates
// it, with the tags and custom fields it was opened with, through Support's request provider.
package zendesk.support.request

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Request
import zendesk.support.Support

/**
 * Shows one request as plain text, its subject, then its number and status, then each comment
 * body, and marking it read each time it renders; without a request id it offers a message box
 * whose text becomes a new request, with the subject taken from its first line up to 50
 * characters. Unlike the Zendesk SDK screen, which lets the user reply inside an existing
 * conversation, this stub offers no way to add a comment once a request exists.
 */
class RequestActivity : Activity() {
    private class Config(val requestId: String?, val tags: List<String>, val customFields: List<CustomField>)

    class Builder internal constructor() {
        private var requestId: String? = null
        private var tags: List<String> = emptyList()
        private var customFields: List<CustomField> = emptyList()

        /** Replaces the tags a new request gets. */
        fun withTags(vararg tags: String): Builder = apply { this.tags = tags.toList() }

        fun withCustomFields(customFields: List<CustomField>): Builder = apply { this.customFields = customFields.toList() }

        /** Shows that request instead of a new one. */
        fun withRequestId(requestId: String): Builder = apply { this.requestId = requestId }

        fun show(context: Context) {
            val key = UUID.randomUUID().toString()
            configs[key] = Config(requestId, tags, customFields)
            val intent = Intent(context, RequestActivity::class.java).putExtra(EXTRA_CONFIG, key)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var configKey: String
    private var requestId: String? = null
    private lateinit var conversation: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configKey = intent.getStringExtra(EXTRA_CONFIG) ?: ""
        val config = configs[configKey] ?: Config(null, emptyList(), emptyList())
        requestId = savedInstanceState?.getString(STATE_REQUEST_ID) ?: config.requestId

        conversation = TextView(this)
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ScrollView(context).apply { addView(conversation) }, LinearLayout.LayoutParams(-1, 0, 1f))
        }
        if (requestId == null) {
            val message = EditText(this).apply { hint = "How can we help?" }
            val send = Button(this).apply { text = "Send" }
            send.setOnClickListener { create(config, message.text.toString(), message, send) }
            layout.addView(message)
            layout.addView(send)
        }
        setContentView(layout)
        render()
    }

    override fun onResume() {
        super.onResume()
        shown = WeakReference(this)
        render()
    }

    override fun onPause() {
        if (shown?.get() === this) shown = null
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_REQUEST_ID, requestId)
    }

    override fun onDestroy() {
        if (isFinishing) configs.remove(configKey)
        super.onDestroy()
    }

    private fun create(config: Config, text: String, message: EditText, send: Button) {
        val provider = Support.INSTANCE.provider()?.requestProvider()
        if (provider == null) {
            conversation.text = "Support is not initialised."
            return
        }
        val request = CreateRequest().apply {
            subject = text.trim().lines().first().take(SUBJECT_LENGTH)
            description = text
            tags = config.tags
            customFields = config.customFields
        }
        provider.createRequest(request, object : ZendeskCallback<Request>() {
            override fun onSuccess(result: Request?) {
                requestId = result?.id
                message.visibility = View.GONE
                send.visibility = View.GONE
                render()
            }

            override fun onError(error: ErrorResponse?) {
                conversation.text = error?.reason ?: "The request could not be sent."
            }
        })
    }

    private fun render() {
        val id = requestId ?: return
        val request = Support.INSTANCE.provider()?.requestProvider()?.read(id)
        conversation.text = request?.let { r ->
            listOfNotNull(r.subject, "#${r.id} · ${r.status}")
                .plus(r.comments.map { it.body })
                .joinToString("\n\n")
        } ?: "Request $id was not found."
    }

    companion object {
        private const val EXTRA_CONFIG = "zendesk.support.request.config"
        private const val STATE_REQUEST_ID = "requestId"
        private const val SUBJECT_LENGTH = 50
        private val configs = ConcurrentHashMap<String, Config>()
        private var shown: WeakReference<RequestActivity>? = null

        @JvmStatic
        fun builder(): Builder = Builder()

        internal fun isShowing(requestId: String): Boolean = shown?.get()?.requestId == requestId

        internal fun refreshIfShowing(requestId: String) {
            shown?.get()?.takeIf { it.requestId == requestId }?.render()
        }
    }
}
