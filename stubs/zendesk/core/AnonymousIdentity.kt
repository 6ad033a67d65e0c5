// Stand-in for the Zendesk core SDK (zendesk.core), which no registry here serves.
package zendesk.core

/** An identity without sign-in; requests are kept under its name identifier, if it has one. */
class AnonymousIdentity internal constructor(internal val nameIdentifier: String?) : Identity {
    constructor() : this(null)

    class Builder {
        private var nameIdentifier: String? = null

        fun withNameIdentifier(nameIdentifier: String): Builder = apply { this.nameIdentifier = nameIdentifier }

        fun build(): AnonymousIdentity = AnonymousIdentity(nameIdentifier)
    }
}
