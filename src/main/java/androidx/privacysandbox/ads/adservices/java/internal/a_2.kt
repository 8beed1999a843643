package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

import kotlinx.coroutines.Deferred

class a_2<T>(
    val a: Deferred<T>,
    val b: Any?
) : CallbackToFutureAdapter.Resolver<T> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any? {
        // The completer is only touched once the deferred has finished, whether it completed,
        // failed or was cancelled.
        a.invokeOnCompletion(
            `CoroutineAdapterKt$asListenableFuture$1$1`(
                completer,
                a
            )
        )
        // The returned value serves as the future's tag in its string form.
        return b
    }
}
