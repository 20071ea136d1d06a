/*
 * Exposes the same instance under the read-only LiveData type, without copying.
 */
package belvomex.com.charge.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this
