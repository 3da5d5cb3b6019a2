/*
 * Defines the contract between a screen and its presenter; it has no state of its own.
 */
package com.taldatec.mars24.base;

/**
 * A presenter starts its work on subscribe and drops its pending calls on unsubscribe.
 */
public interface BasePresenter {
    void subscribe();

    void unsubscribe();
}
