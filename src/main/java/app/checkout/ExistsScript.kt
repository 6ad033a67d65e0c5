package app.checkout

class ExistsScript : (String) -> String {
    override fun invoke(p1: String): String {
        // Escape the selector so it stays inside the single-quoted JS string literal
        val selector = p1.replace("\\", "\\\\").replace("'", "\\'")
        // Evaluates to a JS boolean, because querySelector returns null when nothing matches.
        return "document.querySelector('$selector') != null"
    }
}
