package me.brivoto.checklisthorizonzerodawn.helpers

/**
 * Search item data model.
 */
data class BaseSearch(val rowId: Int, val name: String, var isChecked: Boolean, val category: Int, val categoryTitle: String, val subCategory: Int, val subCategoryTitle: String)
