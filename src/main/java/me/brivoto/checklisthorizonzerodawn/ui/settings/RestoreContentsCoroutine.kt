package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class RestoreContentsCoroutine internal constructor(
    private val launcher: ActivityResultLauncher<Intent>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    @Throws(Throwable::class)
    override fun invokeSuspend(`$result`: Result<Any?>): Any {
        // Opens the system document picker so the user can choose a restore file.
        val intent: Intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // Limits the picker to documents that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("text/plain")
        // The picker filters on this list, so it repeats the single type set above.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/plain"))
        // The chosen document comes back through the launcher's registered callback, not here.
        launcher.launch(intent)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RestoreContentsCoroutine(launcher, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any {
        (this.create(p1, p2) as RestoreContentsCoroutine).invokeSuspend(Result.success(Unit))
        return Unit
    }
}
