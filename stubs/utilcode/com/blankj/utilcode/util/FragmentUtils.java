// Stand-in for the old blankj utilcode FragmentUtils (com.blankj.utilcode.util): adds fragments to a
// container and switches which one shows.
package com.blankj.utilcode.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void add(FragmentManager fm, Fragment add, int containerId) {
        fm.beginTransaction().add(containerId, add, add.getClass().getName()).commitAllowingStateLoss();
    }

    /** Adds all fragments to the container and shows only the one at showIndex. */
    public static void add(FragmentManager fm, Fragment[] adds, int containerId, int showIndex) {
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < adds.length; i++) {
            transaction.add(containerId, adds[i], adds[i].getClass().getName() + i);
            if (i != showIndex) {
                transaction.hide(adds[i]);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows the fragment at showIndex and hides the others (all added to one FragmentManager). */
    public static void showHide(int showIndex, Fragment... fragments) {
        FragmentTransaction transaction = fragments[showIndex].getParentFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == showIndex) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
