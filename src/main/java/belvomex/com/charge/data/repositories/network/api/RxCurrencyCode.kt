package belvomex.com.charge.data.repositories.network.api

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The selected currency code: value reads and sets it, and observable replays the latest code to
 * each new subscriber and then every change.
 */
class RxCurrencyCode(initial: String) {

    private val subject: BehaviorSubject<String> = BehaviorSubject.createDefault(initial)

    var value: String
        get() = subject.value ?: ""
        set(value) = subject.onNext(value)

    val observable: Observable<String>
        get() = subject
}
