package app.checkout

class ClickScript : (String) -> String {
    override fun invoke(p1: String): String {
        // Escape the selector so it stays inside the single-quoted JS string literal
        val selector = p1.replace("\\", "\\\\").replace("'", "\\'")
        // The ?. makes a missing element a no-op instead of a script error.
        return "document.querySelector('$selector')?.click()"
    }
}
