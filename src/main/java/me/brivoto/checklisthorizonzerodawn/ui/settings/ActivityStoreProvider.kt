package me.brivoto.checklisthorizonzerodawn.ui.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

/**
 * Shares view models with the host activity; requireActivity throws when the fragment is detached.
 */
class ActivityStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore?> {
    override operator fun invoke(): ViewModelStore {
        val storeOwner: ViewModelStoreOwner = fragment.requireActivity()
        val store: ViewModelStore = storeOwner.viewModelStore
        return store
    }
}
