package com.taldatec.mars24.utils;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {

    /**
     * Child 0 is cast to BottomNavigationMenuView. Its private field "labelVisibilityMode" is set
     * by reflection to LABEL_VISIBILITY_LABELED (always labelled). If the field is absent, the
     * exception is only printed and the items keep shifting.
     */
    public static void disableShiftMode(BottomNavigationView navigationView) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            Field labelVisibilityMode = menuView.getClass().getDeclaredField("labelVisibilityMode");
            labelVisibilityMode.setAccessible(true);
            labelVisibilityMode.setInt(menuView, LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
            labelVisibilityMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShifting(false);
                // set once again checked value, so view will be updated
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

}
