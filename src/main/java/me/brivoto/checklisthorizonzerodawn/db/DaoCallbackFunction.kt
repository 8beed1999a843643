/*
 * Holds one of many small actions behind a single function object, and an integer `type` fixed at
 * construction picks which one runs. Types 0 to 15 pass the entity held in `context` to the
 * matching upsert default body of the DAO in `ref`, along with the continuation received as
 * `param`. Type 16, and any other value, treat `param` as a list of rows and update a
 * `DetailFragment`'s views and its recycler adapter. The casts of `ref`, `context` and `param`
 * must match the chosen type, or a `ClassCastException` is thrown at call time.
 */
package me.brivoto.checklisthorizonzerodawn.db

import android.view.View
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import kotlin.coroutines.Continuation
import me.brivoto.checklisthorizonzerodawn.adapters.BaseOneRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.adapters.BaseTwoRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.helpers.SharedDiffUtilOne
import me.brivoto.checklisthorizonzerodawn.helpers.SharedDiffUtilTwo
import me.brivoto.checklisthorizonzerodawn.ui.main.DetailFragment

/**
 * `ref` and `context` are stored untyped and are cast on each call, not at construction, so a
 * wrong pairing only fails when `invoke` runs.
 */
class DaoCallbackFunction(
    private val ref: Any,
    private val type: Int,
    private val context: Any
) : (Any?) -> Any? {
    // Types 0-15 run the interface's default body; param is then the coroutine continuation
    override fun invoke(param: Any?): Any? = when(type) {
        // Whatever the upsert default body returns is passed back unchanged as the result of
        // `invoke`.
        0 -> ZeroDawnDao.DefaultImpls.upsertSideQuest(ref as ZeroDawnDao_Impl, context as SideQuest, param as Continuation<Unit>)
        1 -> ZeroDawnDao.DefaultImpls.upsertFrozenWildsDatapoint(ref as ZeroDawnDao_Impl, context as FrozenWildsDatapoint, param as Continuation<Unit>)
        2 -> ZeroDawnDao.DefaultImpls.upsertMachine(ref as ZeroDawnDao_Impl, context as Machine, param as Continuation<Unit>)
        3 -> ZeroDawnDao.DefaultImpls.upsertFrozenWildsQuest(ref as ZeroDawnDao_Impl, context as FrozenWildsQuest, param as Continuation<Unit>)
        4 -> ZeroDawnDao.DefaultImpls.upsertOutfit(ref as ZeroDawnDao_Impl, context as Outfit, param as Continuation<Unit>)
        5 -> ZeroDawnDao.DefaultImpls.upsertErrand(ref as ZeroDawnDao_Impl, context as Errand, param as Continuation<Unit>)
        6 -> ZeroDawnDao.DefaultImpls.upsertAchievement(ref as ZeroDawnDao_Impl, context as Achievement, param as Continuation<Unit>)
        7 -> ZeroDawnDao.DefaultImpls.upsertLocationActivity(ref as ZeroDawnDao_Impl, context as LocationActivity, param as Continuation<Unit>)
        8 -> ZeroDawnDao.DefaultImpls.upsertDatapoint(ref as ZeroDawnDao_Impl, context as Datapoint, param as Continuation<Unit>)
        9 -> ZeroDawnDao.DefaultImpls.upsertFrozenWildsCollectible(ref as ZeroDawnDao_Impl, context as FrozenWildsCollectible, param as Continuation<Unit>)
        10 -> ZeroDawnDao.DefaultImpls.upsertFrozenWildsLocationActivity(ref as ZeroDawnDao_Impl, context as FrozenWildsLocationActivity, param as Continuation<Unit>)
        11 -> ZeroDawnDao.DefaultImpls.upsertFrozenWildsMachine(ref as ZeroDawnDao_Impl, context as FrozenWildsMachine, param as Continuation<Unit>)
        12 -> ZeroDawnDao.DefaultImpls.upsertCollectible(ref as ZeroDawnDao_Impl, context as Collectible, param as Continuation<Unit>)
        13 -> ZeroDawnDao.DefaultImpls.upsertFrozenWildsOutfitWeapon(ref as ZeroDawnDao_Impl, context as FrozenWildsOutfitWeapon, param as Continuation<Unit>)
        14 -> ZeroDawnDao.DefaultImpls.upsertWeapon(ref as ZeroDawnDao_Impl, context as Weapon, param as Continuation<Unit>)
        15 -> ZeroDawnDao.DefaultImpls.upsertMainQuest(ref as ZeroDawnDao_Impl, context as MainQuest, param as Continuation<Unit>)
        // Type 16 pairs a `DetailFragment` with a `BaseOneRecyclerAdapter`, and this branch always
        // returns `Unit`.
        16 -> (param as List<Any>).let { it ->
            (ref as DetailFragment).apply {
                // On an empty list, only visibility changes; the adapter keeps its previous items.
                if (it.isEmpty()) {
                    binding!!.emptyView.visibility = View.VISIBLE
                    binding!!.itemsView.visibility = View.GONE
                } else {
                    binding!!.emptyView.visibility = View.GONE
                    binding!!.itemsView.visibility = View.VISIBLE
                    (this@DaoCallbackFunction.context as BaseOneRecyclerAdapter).apply adapter@{
                        // The diff compares the old items with the new list before the old list is
                        // cleared, since clearing first would diff against an empty list.
                        items?.let { list ->
                            DiffUtil.calculateDiff(SharedDiffUtilOne(list, it)).apply {
                                // `clear` and then `addAll` keep the adapter's existing list
                                // object and copy the new rows into it.
                                items?.clear()
                                items?.addAll(it)
                                // Dispatching after the contents change makes the notifications
                                // describe the list the adapter now holds. For example, old [a, b]
                                // and new [a, c] produce an update at position 1 only.
                                dispatchUpdatesTo(AdapterListUpdateCallback(this@adapter))
                            }
                        } ?: run {
                            // With no list yet, the incoming list is stored by reference and fully
                            // redrawn, and later updates then clear and refill that same object.
                            items = it as MutableList<Any>
                            notifyDataSetChanged()
                        }
                    }
                }
            }
            Unit
        }
        else -> (param as List<Any>).let { it ->
            (ref as DetailFragment).apply {
                if (it.isEmpty()) {
                    binding!!.emptyView.visibility = View.VISIBLE
                    binding!!.itemsView.visibility = View.GONE
                } else {
                    binding!!.emptyView.visibility = View.GONE
                    binding!!.itemsView.visibility = View.VISIBLE
                    (this@DaoCallbackFunction.context as BaseTwoRecyclerAdapter).apply adapter@{
                        // The same order applies as in type 16: diff first, then replace the
                        // contents, then dispatch.
                        items?.let { list ->
                            DiffUtil.calculateDiff(SharedDiffUtilTwo(list, it)).apply {
                                items?.clear()
                                items?.addAll(it)
                                dispatchUpdatesTo(AdapterListUpdateCallback(this@adapter))
                            }
                        } ?: run {
                            // On the first delivery the list is adopted directly, with no diff
                            // computed.
                            items = it as MutableList<Any>
                            notifyDataSetChanged()
                        }
                    }
                }
            }
            Unit
        }
    }
}
