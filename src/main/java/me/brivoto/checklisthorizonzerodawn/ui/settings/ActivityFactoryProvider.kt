package me.brivoto.checklisthorizonzerodawn.ui.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ActivityFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's factory to match the activity-scoped store and extras.
        val activity: FragmentActivity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
