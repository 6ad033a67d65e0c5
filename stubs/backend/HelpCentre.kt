package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

// Part of the backend stand-in (stubs/backend, see BackendStandIn): the help centre's web pages.

/**
 * The help centre (Zendesk's, whose pages the app's help-centre screen shows in its web view at
 * the Zendesk URL + "/hc"): `GET /zendesk/hc` is a plain page listing the seed "helpCentreArticles",
 * each linked to its own page at `/zendesk/hc/articles/<id>` (its title and body); any other
 * address under it is the list.
 */
class HelpCentre(backend: BackendStandIn) : Area(backend) {
    val articles: List<JsonObject> = (backend.seed("helpCentreArticles") as? JsonArray).orEmpty().map { it.asObject() }

    init {
        backend.page("/zendesk/hc") { url ->
            val home = url.substringBefore('?').substringBefore("/articles/")
            val article = articles.firstOrNull { url.substringBefore('?') == "$home/articles/${it.text("id")}" }
            if (article != null) html(article.text("title"), "<p>${article.text("body")}</p><a href=\"$home\">All articles</a>")
            else html("Help centre", articles.joinToString("", "<ul>", "</ul>") { "<li><a href=\"$home/articles/${it.text("id")}\">${it.text("title")}</a></li>" })
        }
    }

    private fun html(title: String?, body: String) = "<!DOCTYPE html><html><head><title>$title</title></head><body><h1>$title</h1>$body</body></html>"
}
