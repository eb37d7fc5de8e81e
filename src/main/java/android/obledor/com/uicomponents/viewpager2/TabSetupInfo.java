/*
 * Holds what one pager tab needs: a string resource id for its title, the fragment shown as its
 * page, and whether the title starts in the warning colour. Each constructor fills a different
 * subset of these, and the fields it skips stay null, or false for the notification flag.
 */
package android.obledor.com.uicomponents.viewpager2;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

@SuppressWarnings("unused")
public class TabSetupInfo {
    private Integer titleId;
    private Integer iconId;
    private Fragment fragment;
    private boolean showNotification;

    public TabSetupInfo(@StringRes Integer titleId, Fragment fragment) {
        this.titleId = titleId;
        this.fragment = fragment;
    }

    public TabSetupInfo(@DrawableRes Integer iconId, @StringRes Integer titleId, Fragment fragment) {
        this.iconId = iconId;
        this.titleId = titleId;
        this.fragment = fragment;
    }

    public TabSetupInfo(@StringRes Integer titleId, Fragment fragment, boolean showNotification) {
        this.titleId = titleId;
        this.fragment = fragment;
        this.showNotification = showNotification;
    }
    
    public Fragment getFragment() {
        return fragment;
    }

    public Integer getTitleId() {
        return titleId;
    }

    /**
     * Boxes the primitive flag, so it never returns null.
     */
    public Boolean getShowNotification() {
        return showNotification;
    }
}
