package me.brivoto.checklisthorizonzerodawn.ui.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ActivityExtrasProvider(private val fragment: Fragment) : Function0<CreationExtras?> {
    /**
     * Never assigned here, so invoke always falls back to the activity's default creation extras.
     */
    private var extrasProducer: (() -> CreationExtras?)? = null

    override operator fun invoke(): CreationExtras {
        val factoryPromise: CreationExtras? = extrasProducer?.invoke();
        return factoryPromise ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
