/*
 * One static instance wraps a single subject: post pushes an event into it, and toObserverable
 * returns a stream filtered to one type.
 */
package com.fenvoza.ebook.app.common.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: what is posted reaches every current subscriber of its type.
 */
public class RxBus {
    private static final RxBus instance = new RxBus();
    /**
     * Serialized, so posts from several threads reach subscribers one at a time. A PublishSubject
     * gives new subscribers no past events.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<Object, Object>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObserverable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
