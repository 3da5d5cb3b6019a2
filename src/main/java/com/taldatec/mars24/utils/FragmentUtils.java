/*
 * Adds a fragment to the given container and commits; commit schedules the transaction, so the
 * fragment is not yet attached when this returns.
 */
package com.taldatec.mars24.utils;

import android.support.v4.app.Fragment;

public class FragmentUtils {

    public static void addFragment(android.support.v4.app.FragmentManager manager, Fragment fragment, int frameId) {
        android.support.v4.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

}
