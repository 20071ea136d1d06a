/*
 * Wraps the Room charges DAO for the UI. Reads are returned as LiveData straight from the DAO.
 * Writes are queued on one background thread, so inserts and updates leave the main thread and run
 * in the order they were called. The queue is shut down when the ViewModel is cleared, and calls
 * after that are rejected.
 */
package belvomex.com.charge

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import belvomex.com.charge.data.database.room.getDatabase
import belvomex.com.charge.data.database.room.dao.ChargesDao
import belvomex.com.charge.data.repositories.network.api.dto.Charge
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

class ChargesViewModel @Inject constructor(@ApplicationContext context: Context) :
    ViewModel() {

    private var chargesDao: ChargesDao = getDatabase(context).chargesDao()
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()


    internal fun getAllCharges(): LiveData<List<Charge>> {
        return chargesDao.getAll()
    }


    internal fun insertCharges(charges: List<Charge>) {
        executorService.execute {
            chargesDao.insert(charges)
        }
    }

    internal fun updateCharges(charge: Charge) {
        executorService.execute {
            chargesDao.update(charge)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Writes already queued still finish, but the executor accepts no new tasks after this.
        executorService.shutdown()
    }
}
