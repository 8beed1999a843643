/*
 * Suspends while passing the id, checked flag and checklist id unchanged to repo.updateItem.
 */
package me.brivoto.checklisthorizonzerodawn.db

suspend fun updateSearchItemCoroutine(repo: RoomRepo, id: Int, isChecked: Boolean, checklistId: Int) {
    repo.updateItem(id, isChecked, checklistId)
}
