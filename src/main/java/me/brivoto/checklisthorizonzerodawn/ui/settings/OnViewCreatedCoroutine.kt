package me.brivoto.checklisthorizonzerodawn.ui.settings

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Wires both buttons to one listener class, told apart by an action code.
 */
internal class OnViewCreatedCoroutine internal constructor(
    private val fragment: BackupRestoreFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    @Throws(Throwable::class)
    override fun invokeSuspend(`$result`: Result<Any?>): Any {
        // The int argument selects the listener's action: 0 for backup, 1 for restore
        fragment.binding!!.backupButton.setOnClickListener(BackupRestoreClickListener(fragment, 0))
        // binding!! throws when binding is null, so this must run after the view binding is set
        // and before it is cleared.
        fragment.binding!!.restoreButton.setOnClickListener(BackupRestoreClickListener(fragment, 1))
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OnViewCreatedCoroutine(fragment, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any {
        (this.create(p1, p2) as OnViewCreatedCoroutine).invokeSuspend(Result.success(Unit))
        return Unit
    }
}
