package app.handlers

import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents

import java.util.concurrent.CountDownLatch

/**
 * Class to deal with multiple callbacks from interfaces
 *
 * Calls the corresponding method for a given callback
 *
 * @property target a [Any] to type cast to the desired type for method execution
 * @property type an [Int] to determine the correct method to be executed where one interface serves several actions */
class MultiCallbackHandler(
    val type: Int,
    val target: Any?
    ) : NavigationBarView.OnItemSelectedListener,
    ComponentFactory<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    Transformer<Any?, Any?> {

    override fun apply(event: Any?): Any? {
        // Only checks the target's type, so a wrong target throws ClassCastException before
        // anything is encoded; type is not consulted here.
        target as EventGDTLogger
        val str: String = SessionEvents.SESSION_EVENT_ENCODER.encode(event as SessionEvent)
        Log.d("EventGDTLogger", "Session Event: $str")
        // Kotlin's toByteArray defaults to UTF-8, so the payload is the logged text in UTF-8.
        return str.toByteArray()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        target as NavController
        return NavigationUI.onNavDestinationSelected(item, target)
    }

    /**
     * The container is never read; the component is the instance given at construction.
     */
    override fun create(container: ComponentContainer): Any? {
        return target
    }

    /**
     * Type 8 handles a report task; any other type treats the target as a latch and ignores the
     * task.
     */
    override fun then(task: Task<Any?>): Any? {
        if (type == 8) {
            target as SessionReportingCoordinator
            return if (task.n()) {
                val resultTask = task.k() as CrashlyticsReportWithSessionId

                Logger.b.b("Crashlytics report successfully enqueued to DataTransport: " + resultTask.c(), null)
                val reportFile = resultTask.b()
                if (reportFile.delete()) {
                    Logger.b.b("Deleted report file: " + reportFile.path, null)
                } else {
                    Logger.b.f(null, "Crashlytics could not delete report file: " + reportFile.path)
                }
                // True is returned even when the report file could not be deleted; a failed delete
                // is only logged.
                true
            } else {
                // This branch logs task.j() with the message and returns false, leaving the report
                // file in place.
                Logger.b.f(task.j(), "Crashlytics report could not be enqueued to DataTransport")
                false
            }
        } else {
            val executor = Utils.a
            target as CountDownLatch
            // Releases one count of the latch; the return value is always null.
            target.countDown()
            return null
        }
    }

    override fun handle(provider: Provider<Any?>) {
        target as CrashlyticsNativeComponentDeferredProxy
        Logger.b.b("Crashlytics native component now available.", null)
        val compo = provider.get()
        target.b.set(compo as CrashlyticsNativeComponent)
    }

    override fun execute(): Any? {
        // Types 1, 2 and 3 pick a specific target class; every other value is taken as a
        // WorkInitializer, so an unexpected type fails with ClassCastException.
        return when(type) {
            1 -> (target as ClientHealthMetricsStore).f()
            2 -> (target as EventStore).l()
            3 -> {
                target as Uploader
                target.i.a()
                null
            }
            else -> {
                target as WorkInitializer
                val contexts = target.b.O()
                val it: Iterator<TransportContext> = contexts.iterator()
                while (it.hasNext()) {
                    // Every context returned by target.b.O() is passed on in turn, each with the
                    // same value 1.
                    target.c.a(it.next(), 1)
                }
                null
            }
        }
    }

    override fun a(view: View?): Boolean {
        target as BottomSheetDragHandleView
        // When target.z is false the click is not consumed and the state is left unchanged.
        return if (!target.z) {
            false
        } else {
            val canHalfExpand = !target.x.v
            // From state 4 or 3 the next state is 6 when x.v is false, otherwise 3 and 4 swap; any
            // other state goes to 3 if target.A holds, else 4.
            target.x.e(when (target.x.f0) {
                4 -> if (canHalfExpand) 6 else 3
                3 -> if (canHalfExpand) 6 else 4
                else -> if (target.A) 3 else 4
            })
            true
        }
    }
}
