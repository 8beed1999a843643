package me.brivoto.checklisthorizonzerodawn.ui.settings

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import me.brivoto.checklisthorizonzerodawn.R

/**
 * Shows the copied-success message once; the arity of 2 fits the (scope, continuation) lambda
 * shape.
 */
internal class OnCreateCoroutine internal constructor(
    private val fragment: BackupRestoreFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    @Throws(Throwable::class)
    override fun invokeSuspend(`$result`: Result<Any?>): Any {
        // requireContext throws if the fragment is detached, so this must run while attached.
        fragment.showMessage(fragment.requireContext().getString(R.string.copied_success_message))
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each start gets a fresh instance on the same fragment.
        return OnCreateCoroutine(fragment, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any {
        (this.create(p1, p2) as OnCreateCoroutine).invokeSuspend(Result.success(Unit))
        return Unit
    }
}
