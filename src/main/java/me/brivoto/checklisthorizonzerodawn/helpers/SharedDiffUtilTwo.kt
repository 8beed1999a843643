/*
 * DiffUtil callback for nullable BaseTwo lists that looks only at list sizes and positions, never
 * at item contents.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil

class SharedDiffUtilTwo(
    private val oldList: List<BaseTwo>?,
    private val newList: List<BaseTwo>?
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        // A null list is sized zero, so null against null produces no updates.
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    // Every position is treated as the same item with changed contents,
    // so each row gets rebound with a payload.
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

    /**
     * The payload Bundle stays empty at an unchanged position; otherwise it records oldPos, e.g.
     * old 4 and new 1 stores 4.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return Bundle().also {
            if (oldItemPosition != newItemPosition) {
                it.putInt("oldPos", oldItemPosition)
            }
        }
    }
}
