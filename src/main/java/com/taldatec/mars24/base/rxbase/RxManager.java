/*
 * on registers with the shared RxBus under a tag and keeps the returned observable by that tag,
 * and add collects other disposables. clear disposes them and unregisters every kept observable,
 * so one call in a screen's onDestroy ends everything. Because the map is keyed by tag,
 * registering the same tag twice keeps only the second observable, and clear unregisters only that
 * one.
 */
package com.taldatec.mars24.base.rxbase;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a screen's subscriptions and its RxBus events together, so that clear() ends all of them.
 */
public class RxManager {
    private final RxBus rxBus = RxBus.getInstance();
    private final Map<String, Observable<?>> observables = new HashMap<>();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Receives, on the main thread, every object posted under the tag from now on.
     */
    @SuppressWarnings("unchecked")
    public <T> void on(String eventName, Consumer<T> action) {
        Observable<T> observable = rxBus.register(eventName);
        observables.put(eventName, observable);
        // The consumer cast is unchecked, so objects posted under this tag must have the type the
        // action expects, or a ClassCastException is raised inside it.
        rxBus.OnEvent(observable, (Consumer<Object>) action);
    }

    public void post(String tag, Object content) {
        rxBus.post(tag, content);
    }

    public void add(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void clear() {
        // CompositeDisposable.clear disposes its contents but stays usable, so the manager can
        // take new subscriptions after clear.
        compositeDisposable.clear();
        for (Map.Entry<String, Observable<?>> entry : observables.entrySet()) {
            rxBus.unregister(entry.getKey(), entry.getValue());
        }
        observables.clear();
    }
}
