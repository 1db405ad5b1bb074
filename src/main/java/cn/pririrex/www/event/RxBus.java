package cn.pririrex.www.event;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus on one Subject: send posts an object to every current subscriber of
 * toObservable. Subscribers filter by type themselves.
 */
public class RxBus {

    private static final RxBus defaultInstance = new RxBus();

    // Serialized, so send may be called from any thread.
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return defaultInstance;
    }

    public void send(Object o) {
        bus.onNext(o);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
