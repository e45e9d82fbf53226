package cn.solvitia.commons.util;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Event bus by tag (RxJava 1): post(tag, value) reaches the observables registered for that tag.
 */
public class RxBusWithTag {

    private static final RxBusWithTag INSTANCE = new RxBusWithTag();
    private final Map<String, List<PublishSubject<Object>>> subjects = new ConcurrentHashMap<>();

    public static RxBusWithTag getInstance() {
        return INSTANCE;
    }

    /** Observable of the values posted with the tag. */
    @SuppressWarnings("rawtypes")
    public Observable register(String tag) {
        PublishSubject<Object> subject = PublishSubject.create();
        list(tag).add(subject);
        return subject.doOnUnsubscribe(() -> list(tag).remove(subject));
    }

    /** Like register, but completes after the first value. */
    @SuppressWarnings("rawtypes")
    public Observable registerOneshot(String tag) {
        PublishSubject<Object> subject = PublishSubject.create();
        list(tag).add(subject);
        return subject.take(1).doOnUnsubscribe(() -> list(tag).remove(subject));
    }

    public void post(String tag, Object value) {
        for (PublishSubject<Object> subject : list(tag)) {
            subject.onNext(value);
        }
    }

    private List<PublishSubject<Object>> list(String tag) {
        return subjects.computeIfAbsent(tag, k -> new CopyOnWriteArrayList<>());
    }
}
