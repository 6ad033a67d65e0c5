// Stand-in for the Zendesk support SDK (zendesk.support), which no registry here serves: the
// request types the app reads and writes.
package zendesk.support

import java.util.Date

enum class RequestStatus { New, Open, Pending, Hold, Solved, Closed }

/** A request to create: its first comment is the description. */
class CreateRequest {
    var subject: String? = null
    var description: String? = null
    var tags: List<String>? = null
    var customFields: List<CustomField>? = null
}

/** The value of one of the account's custom ticket fields. */
class CustomField(val id: Long, val value: Any?)

class Attachment(val contentUrl: String?)

class User(val id: Long?, val name: String?, val photo: Attachment?)

class Comment(val body: String, val authorId: Long?, val createdAt: Date?)

/** A request as it stands, with its conversation. */
class Request internal constructor(
    val id: String?,
    val subject: String?,
    val status: RequestStatus?,
    internal val comments: List<Comment>,
    /** The agents who commented, the latest first. */
    val lastCommentingAgents: List<User>,
    internal val tags: List<String>,
    internal val customFields: List<CustomField>,
) {
    val lastComment: Comment? get() = comments.lastOrNull()
}

/** Unread comments, by request id, for the requests that have any. */
class RequestUpdates(val requestUpdates: Map<String, Int>?)
