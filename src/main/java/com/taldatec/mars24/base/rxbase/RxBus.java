package com.taldatec.mars24.base.rxbase;

import a.a.a.b.a_2;
import a.a.d.d_2;
import a.a.f_2;
import a.a.i.b_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tag-based bus: each register call adds its own subject under the tag, and post hands content to
 * every subject under that tag.
 */
public class RxBus {

    private ConcurrentHashMap<Object, List<b_2>> subjectMapper = new ConcurrentHashMap<>();

    // 单例RxBus
    private static RxBus instance;

    /**
     * Lazy singleton; synchronized so concurrent first calls create only one instance.
     */
    public static synchronized RxBus getInstance() {
        if (null == instance) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {
    }

    public RxBus OnEvent(f_2<?> observable, d_2<Object> dNext) {
        observable.a(a_2.xr()).a(dNext, new d_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        // Returns the singleton so calls can be chained.
        return getInstance();
    }

    public <T> f_2<T> register(Object tag) {
        List<b_2> subjectList = subjectMapper.get(tag);
        if (null == subjectList) {
            subjectList = new ArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        a.a.i.a_2<T> subject = a.a.i.a_2.xX();
        subjectList.add(subject);
        return subject;
    }

    public void unregister(Object tag) {
        List<b_2> subjectList = subjectMapper.get(tag);
        if (null != subjectList) {
            // Drops every subject under the tag at once.
            subjectMapper.remove(tag);
        }
    }

    public RxBus unregister(Object tag, f_2<?> observable) {
        if (null == observable) {
            return getInstance();
        }
        List<b_2> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            subjects.remove((b_2) observable);
            // The tag entry is removed once its last subject is gone.
            if (isEmpty(subjects)) {
                subjectMapper.remove(tag);
            }
        }
        return getInstance();
    }

    public void post(Object content) {
        // Uses the content's class name as the tag, so receivers must register with that exact
        // string; null content throws NullPointerException.
        post(content.getClass().getName(), content);
    }

    public void post(Object tag, Object content) {
        List<b_2> subjectList = subjectMapper.get(tag);
        if (!isEmpty(subjectList)) {
            for (b_2 subject : subjectList) {
                subject.aQ(content);
            }
        }
    }

    public static boolean isEmpty(Collection<b_2> collection) {
        return null == collection || collection.isEmpty();
    }
}
