/*
 * Static helpers that dismiss DialogFragments held by a FragmentManager. One closes every dialog
 * except a given container and can walk child managers; the other closes only a top dialog that
 * repeats the class of the fragment below it. Both use dismissAllowingStateLoss, so they can run
 * after the host's state has been saved.
 */
package android.obledor.com.uicomponents.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.Objects;

public class DialogUtils {

    public static void dismissAllDialogs(FragmentManager fragmentManager, Fragment container, boolean isNested) {
        if (fragmentManager == null || container == null) {
            return;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                // The container is skipped, so a dialog can call this to close the others while it
                // stays open.
                if (fragment != container) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
            // Recursion runs for every fragment, dialog or not, and passes that fragment in as the
            // new container.
            if (isNested) {
                DialogUtils.dismissAllDialogs(fragment.getChildFragmentManager(), fragment, true);
            }
        }
    }

    /**
     * Dismisses the last dialog added when it has the same class as the fragment added before it,
     * so that two identical dialogs are not displayed at the same time.
     */
    public static void dismissDuplicatedDialog(FragmentManager parentFragmentManager) {
        if (null == parentFragmentManager) {
            return;
        }
        List<Fragment> activeFragments = parentFragmentManager.getFragments();
        if (activeFragments.size() < 2) {
            return;
        }
        // getFragments lists fragments in the order they were added, so these are the newest two.
        // For example, two instances of the same dialog class added in a row leave only the older
        // one showing.
        Fragment topFragment = activeFragments.get(activeFragments.size() - 1);
        Fragment secondToTopFragment = activeFragments.get(activeFragments.size() - 2);
        if (topFragment instanceof DialogFragment && Objects.equals(topFragment.getClass(), secondToTopFragment.getClass())) {
            ((DialogFragment) topFragment).dismissAllowingStateLoss();
        }
    }

}
