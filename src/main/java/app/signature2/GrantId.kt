/*
 * Inline wrapper around a grant id string; it prints as GrantId(value=...).
 */
package app.signature2

@JvmInline
value class GrantId(val value: String) {
  override fun toString(): String {
    return "GrantId(value=${value})"
  }
}
