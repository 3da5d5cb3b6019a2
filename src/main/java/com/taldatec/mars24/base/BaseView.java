/*
 * The generic view side of a view/presenter pair, typed by its presenter.
 */
package com.taldatec.mars24.base;

/**
 * A view of a contract; its presenter hands itself over through setPresenter.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
