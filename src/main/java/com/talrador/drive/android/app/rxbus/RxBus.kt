/*
 * Relays any published object to current listeners of its class; PublishSubject replays nothing,
 * so late listeners miss earlier events.
 */
package com.talrador.drive.android.app.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus{

    private val publisher = PublishSubject.create<Any>()

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)

    fun publish(event: Any) {
        publisher.onNext(event)
    }
}
