/*
 * Provides a process-wide event bus keyed by tag. register hands out a new PublishSubject added to
 * that tag's list, post pushes a value into every subject under the tag, and the unregister
 * methods drop one subject or the whole tag. OnEvent subscribes a consumer on the main thread and
 * only prints errors.
 */
package com.taldatec.mars24.base.rxbase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxBus {

    /**
     * Each tag maps to a copy-on-write list, so posting can iterate while other threads add or
     * remove subjects.
     */
    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    // 单例RxBus
    private static RxBus instance;

    public static synchronized RxBus getInstance() {
        if (null == instance) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {
    }

    public RxBus OnEvent(Observable<?> observable, Consumer<Object> onNext) {
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        return getInstance();
    }

    public <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (null == subjectList) {
            subjectList = new CopyOnWriteArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        io.reactivex.subjects.PublishSubject<T> subject = io.reactivex.subjects.PublishSubject.create();
        subjectList.add(subject);
        return subject;
    }

    public void unregister(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (null != subjectList) {
            // Removes the whole tag, so every observable registered under it stops receiving
            // posts, not only the caller's.
            subjectMapper.remove(tag);
        }
    }

    public RxBus unregister(Object tag, Observable<?> observable) {
        if (null == observable) {
            return getInstance();
        }
        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // Removal matches only the object that register returned; once the list is empty, the
            // tag is dropped too.
            subjects.remove((Subject) observable);
            if (isEmpty(subjects)) {
                subjectMapper.remove(tag);
            }
        }
        return getInstance();
    }

    public void post(Object content) {
        // Uses the content's fully qualified class name as the tag, e.g. a String is posted under
        // java.lang.String.
        post(content.getClass().getName(), content);
    }

    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (!isEmpty(subjectList)) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }

    public static boolean isEmpty(Collection<Subject> collection) {
        return null == collection || collection.isEmpty();
    }
}
