package kotlinx.coroutines

/**
 * Handler that is notified with the [Throwable] cause it is given.
 */
internal interface CancelHandler : NotCompleted {
    /**
     * The cause may be null.
     */
    fun b(e: Throwable?)

    /** Adapts a user-supplied function to [CancelHandler]. */
    class UserSupplied(val u: (Throwable?) -> Unit) : CancelHandler {

        // Passes the cause to u unchanged, null included.
        override fun b(e: Throwable?) {
            u(e)
        }

        override fun toString() = "CancelHandler.UserSupplied[${u.javaClass.simpleName}@$hexAddress]"
    }
}
