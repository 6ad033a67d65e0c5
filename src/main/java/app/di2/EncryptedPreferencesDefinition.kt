package app.di2

object EncryptedPreferencesDefinition : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2
    ): l5.a_2 {
        val context = ac.b_2.p(`$this$single`)
        // The preference file name is fixed; renaming it leaves previously saved values behind.
        return l5.a_2.a("lanbetor_secret_shared_preferences", l5.d_2.a(l5.d_2.a), context)
    }
}
