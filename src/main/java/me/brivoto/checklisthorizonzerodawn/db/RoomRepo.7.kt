package me.brivoto.checklisthorizonzerodawn.db

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomRepo(val dao: ZeroDawnDao) {

	suspend fun restoreData(data: String, crashlytics: FirebaseCrashlytics) {
		// The caller stays suspended until the whole restore block returns.
		withContext(Dispatchers.IO) {
			// this@RoomRepo passes the repository itself, not the CoroutineScope receiver that
			// withContext provides.
			restoreDataBlock(data, this@RoomRepo, crashlytics)
		}
	}

	suspend fun sanitizeString(text: String): String {
		return withContext(Dispatchers.Default) {
			sanitizeStringBlock(this@RoomRepo, text)
		}
	}

	// Sets the state of an item in the category chosen by operation; unknown operations do nothing.
	suspend fun updateItem(id: Int, state: Boolean, operation: Int) {
		when (operation) {
			0 -> dao.updateCategory0Item(id, state)
			1 -> dao.updateCategory1Item(id, state)
			2 -> dao.updateCategory2Item(id, state)
			3 -> dao.updateCategory3Item(id, state)
			4 -> dao.updateCategory4Item(id, state)
			5 -> dao.updateCategory5Item(id, state)
			6 -> dao.updateCategory6Item(id, state)
			7 -> dao.updateCategory7Item(id, state)
			8 -> dao.updateCategory8Item(id, state)
			9 -> dao.updateCategory9Item(id, state)
			10 -> dao.updateCategory10Item(id, state)
			11 -> dao.updateCategory11Item(id, state)
			12 -> dao.updateCategory12Item(id, state)
			13 -> dao.updateCategory13Item(id, state)
			14 -> dao.updateCategory14Item(id, state)
			15 -> dao.updateCategory15Item(id, state)
			else -> Unit
		}
	}

	suspend fun updateSearchItem(id: Int, state: Boolean, operation: Int) {
		// updateItem runs on whatever dispatcher its caller uses, so this wrapper moves the DAO
		// write onto IO.
		withContext(Dispatchers.IO) {
			updateItem(id, state, operation)
		}
	}
}
