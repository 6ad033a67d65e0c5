/*
 * Either a user's grant with signature image bytes (Some), or nothing (None).
 */
package app.signature2

public sealed interface Option {

  public data class Some(
    public val userId: String,
    public val grantId: GrantId,
    public val signatureImageData: ByteArray,
  ) : Option

  public object None : Option

}
