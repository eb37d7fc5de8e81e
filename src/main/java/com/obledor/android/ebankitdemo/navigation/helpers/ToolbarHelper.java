/*
 * Applies a per-page ToolbarPageConfigs to a Toolbar, an optional AppBarLayout and TabLayout, and
 * the window's status bar. updateToolbarResources is the main entry: it sets the title or logo,
 * hides the fixed set of option items and then shows the ones the config lists, appends custom
 * items, colours the bar, and toggles tabs and elevation. setupCollapseToolbar places a header
 * fragment in the collapse frame and installs an offset listener that swaps between the start and
 * end titles. setCollapseTitles and the config's title feed those titles, and isExpanded records
 * which one is showing. View references, the collapse titles and the listener are transient, so
 * they are left out of the serialized form.
 */
package com.obledor.android.ebankitdemo.navigation.helpers;

import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.objects.CustomToolbarItem;
import com.obledor.android.ebankitdemo.objects.ToolbarPageConfigs;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ToolbarHelper implements Serializable {
    private transient Toolbar toolbar;
    private transient AppBarLayout appBarLayout;
    private transient TabLayout tabLayout;
    private transient Window window;
    private ToolbarPageConfigs lastToolbarPageConfigs;
    private String cartCounter;
    private String messageCounter;

    /**
     * Title shown while the app bar is expanded. It is seeded from the first titled config only,
     * because later configs leave it alone once it is non-null.
     */
    private transient SpannedString collapseStartTitle = null;
    /**
     * Title shown once the app bar is collapsed. It defaults to the start title until
     * setCollapseTitles supplies another.
     */
    private transient SpannedString collapseEndTitle = null;
    /**
     * Non-null only between setupCollapseToolbar and the teardown in updateToolbarResources, so it
     * also marks whether the collapse behaviour is active.
     */
    private transient AppBarLayout.OnOffsetChangedListener collapseListener;
    /**
     * Tracks the last expanded or collapsed state the listener saw, so setCollapseTitles can apply
     * the matching title at once.
     */
    private boolean isExpanded = true;
    private transient BaseFragment baseFragment;
    private transient FragmentManager fragmentManager;
    /**
     * Remembers the header fragment already removed, so a later config without collapse animation
     * does not commit a second remove of the same fragment.
     */
    private BaseFragment previouslyRemovedFragment;
    /**
     * Items added through addCustomToolbarOptions. They are re-checked on every
     * updateToolbarResources call until clearCustomItems empties the list.
     */
    private ArrayList<CustomToolbarItem> customToolbarItems = new ArrayList<>();

    /**
     * Leaves appBarLayout and tabLayout null, so the tab and elevation branches do nothing, and
     * the collapse setup needs the AppBarLayout constructor.
     */
    public ToolbarHelper(Toolbar toolbar, Window window) {
        this.toolbar = toolbar;
        this.window = window;
    }

    public ToolbarHelper(Toolbar toolbar, AppBarLayout appBarLayout, TabLayout tabLayout,
                         Window window) {
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.window = window;
    }

    /**
     * Supports tabs but has no AppBarLayout, so elevation updates are skipped.
     */
    public ToolbarHelper(Toolbar toolbar, TabLayout tabLayout,
            Window window) {
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.window = window;
    }

    /**
     * Sets a back arrow with a localized content description so screen readers announce it.
     */
    public void setDisplayBackAsUpEnabled() {
        toolbar.setNavigationIcon(R.drawable.ic_navbar_back);
        toolbar.setNavigationContentDescription(MobileApplicationClass.getInstance().getResources().getString(R.string.general_back));
    }

    public void clearNavigationIcon() {
        toolbar.setNavigationIcon(null);
    }

    /**
     * Called for each page change. Any field the config leaves null (navigation icon, title) keeps
     * whatever the previous page set.
     */
    public void updateToolbarResources(ToolbarPageConfigs toolbarPageConfig) {
        //Set up Title
        switch (toolbarPageConfig.getToolbarTitleType()) {
            case None:
                toolbar.setTitle(null);
                toolbar.setLogo(null);
                break;
            case Icon:
                toolbar.setTitle(null);
                toolbar.setLogo(toolbarPageConfig.getIconIdRes());
                break;
            case Title:
                // A custom title wins over the plain title. If both are empty, setTitle is not
                // called and the previous page's title stays visible.
                if (!TextUtils.isEmpty(toolbarPageConfig.getCustomTitle())) {
                    toolbar.setTitle(toolbarPageConfig.getCustomTitle());
                    if (collapseStartTitle == null) {
                        collapseStartTitle = new SpannedString(toolbarPageConfig.getCustomTitle());
                    }
                } else if (!TextUtils.isEmpty(toolbarPageConfig.getTitle())) {
                    toolbar.setTitle(toolbarPageConfig.getTitle());
                    if (collapseStartTitle == null) {
                        collapseStartTitle = new SpannedString(toolbarPageConfig.getTitle());
                    }
                }
                if (collapseEndTitle == null) {
                    collapseEndTitle = collapseStartTitle;
                }
                // Compares by reference, so an equal but distinct config object still reapplies
                // the text appearance. A null title style falls back to the default appearance.
                if (lastToolbarPageConfigs == null || lastToolbarPageConfigs != toolbarPageConfig) {
                    if (toolbarPageConfig.getTitleStyle() != null) {
                        toolbar.setTitleTextAppearance(MobileApplicationClass.getInstance().getContext(), toolbarPageConfig.getTitleStyle());
                    } else {
                        toolbar.setTitleTextAppearance(MobileApplicationClass.getInstance().getContext(), R.style.EbkToolbarTitleDefaultAppearance);
                    }
                }
                toolbar.setLogo(null);
                break;
        }

        //Show Options Menu Itens
        updateOptionsMenuVisibility(toolbarPageConfig.getListMenuIds());

        // The findItem check keeps each custom id to one menu entry, so calling this method again
        // does not add copies. Each item is always shown as an action.
        for (CustomToolbarItem x : customToolbarItems){
            MenuItem toolbarItem = toolbar.getMenu().findItem(x.getId());
            if(toolbarItem == null){
                toolbar.getMenu().add(0, x.getId(), 0, x.getTitle())
                        .setIcon(x.getIcon(MobileApplicationClass.getInstance().getContext()))
                        .setOnMenuItemClickListener(x.getCallback())
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }

        // The bitmap is wrapped in a BitmapDrawable. With no custom icon, the existing navigation
        // icon is kept.
        if(toolbarPageConfig.getCustomNavigationIcon()!=null) {
            toolbar.setNavigationIcon(new BitmapDrawable(MobileApplicationClass.getInstance().getResources(), toolbarPageConfig.getCustomNavigationIcon()));
            toolbar.setNavigationContentDescription(MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.ExportData_AuditProfilePicture));
        }

        // getBackgroundColor is a colour resource id, not an ARGB value. The same id is resolved
        // again for the status bar, so both bars always match.
        if (toolbarPageConfig.getBackgroundColor() != null) {
            toolbar.setBackgroundColor(MobileApplicationClass.getInstance().getResources().getColor(toolbarPageConfig.getBackgroundColor()));
            setStatusBarColor(toolbarPageConfig.getBackgroundColor());
        } else {
            toolbar.setBackgroundColor(MobileApplicationClass.getInstance().getResources().getColor(R.color.appBackgroundColor));
            setStatusBarColor(R.color.appBackgroundColor);

        }

        if (tabLayout != null && toolbarPageConfig.isShowTabs()) {
            tabLayout.setVisibility(View.VISIBLE);
        } else if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }

        // Without collapse animation, the header fragment is removed and the title swapping stops.
        // fragmentManager is null until setupCollapseToolbar runs, so the removal is skipped
        // before any collapse setup.
        if (!toolbarPageConfig.hasCollapseAnimation()) {
            if (fragmentManager != null && (previouslyRemovedFragment == null || previouslyRemovedFragment != baseFragment)) {
                fragmentManager.beginTransaction().remove(baseFragment).commit();
                previouslyRemovedFragment = baseFragment;
            }

            if (collapseListener != null) {
                // A non-null listener implies setupCollapseToolbar already used appBarLayout, so
                // it is non-null here.
                appBarLayout.removeOnOffsetChangedListener(collapseListener);
                collapseListener = null;
            }
        }

        // With touch exploration on, title swapping is turned off even for collapsing pages, and
        // the toolbar keeps its current title. The header fragment is not removed here.
        if(AccessibilityUtils.isAccessibilityTouchExplorationEnabled(MobileApplicationClass.getInstance().getContext())) {
            if (collapseListener != null) {
                appBarLayout.removeOnOffsetChangedListener(collapseListener);
                collapseListener = null;
            }
        }

        // Elevation comes from a dimension resource when the config asks for it. Otherwise it is
        // reset to 0, so a raised bar from the previous page does not carry over.
        if(appBarLayout!=null && toolbarPageConfig.isHasElevation()){
            appBarLayout.setElevation(MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelOffset(R.dimen.toolbarElevation));
        }else if(appBarLayout!=null){
            appBarLayout.setElevation(0);
        }

    }

    /**
     * Replaces whatever fragment is in collapseFrameLayout on every call. The listener is created
     * only once, so repeated calls swap the header without stacking listeners. It expects the
     * AppBarLayout constructor to have been used.
     */
    public void setupCollapseToolbar(FragmentManager fragmentManager, BaseFragment baseFragment) {
        this.fragmentManager = fragmentManager;
        this.baseFragment = baseFragment;
        fragmentManager.beginTransaction().replace(R.id.collapseFrameLayout, this.baseFragment).commit();

        if (collapseListener == null) {
            toolbar.setTitle(collapseStartTitle);
            collapseListener = new AppBarStateChangedListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    // States other than expanded and collapsed leave both the title and isExpanded
                    // unchanged, so the title flips only at the two ends of the scroll.
                    if (state.equals(State.EXPANDED)) {
                        isExpanded = true;
                        toolbar.setTitle(collapseStartTitle);
                    } else if (state.equals(State.COLLAPSED)) {
                        isExpanded = false;
                        toolbar.setTitle(collapseEndTitle);
                    }
                }
            };
            appBarLayout.addOnOffsetChangedListener(collapseListener);
        }

    }

    /**
     * Applies the new titles at once. For example, with isExpanded false, endTitle becomes the
     * visible title now, and startTitle appears on the next full expansion.
     */
    public void setCollapseTitles(SpannedString startTitle, SpannedString endTitle) {
        collapseEndTitle = endTitle;
        collapseStartTitle = startTitle;
        SpannedString title;
        if (isExpanded) {
            title = collapseStartTitle;
        } else {
            title = collapseEndTitle;

        }
        toolbar.setTitle(title);
    }

    public void addCustomToolbarOptions(ArrayList<CustomToolbarItem> customToolbarItems) {
        this.customToolbarItems.addAll(customToolbarItems);
    }

    public void clearCustomItems(){
        customToolbarItems.clear();
    }

    /**
     * color is a resource id. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor
     * to take effect on the window.
     */
    private void setStatusBarColor(int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(MobileApplicationClass.getInstance().getContext().getResources().getColor(color));
    }

    /**
     * Hiding everything first stops items from the previous page lingering. Ids outside the nine
     * known ones are ignored, and a repeated id just shows the same item again.
     */
    private void updateOptionsMenuVisibility(List<Integer> listMenuItems) {
        hideAllOptionsMenu();
        for (int menuItemId : listMenuItems) {
            switch (menuItemId) {
                case R.id.action_cart:
                    showCartMenuItem();
                    break;
                case R.id.action_favourite:
                    showFavouriteMenuItem();
                    break;
                case R.id.action_messages:
                    showMessagesMenuItem();
                    break;
                case R.id.action_options:
                    showOptionsMenuItem();
                    break;
                case R.id.action_search:
                    showSearchMenuItem();
                    break;
                case R.id.action_view_list:
                    showViewListMenuItem();
                    break;
                case R.id.action_view_timeline:
                    showViewTimelineMenuItem();
                    break;
                case R.id.action_voice:
                    showVoiceMenuItem();
                    break;
                case R.id.action_close:
                    showCloseMenuItem();
                    break;
            }
        }
    }

    private void hideAllOptionsMenu() {
        hideOptionsItem(R.id.action_cart);
        hideOptionsItem(R.id.action_favourite);
        hideOptionsItem(R.id.action_messages);
        hideOptionsItem(R.id.action_options);
        hideOptionsItem(R.id.action_search);
        hideOptionsItem(R.id.action_view_list);
        hideOptionsItem(R.id.action_view_timeline);
        hideOptionsItem(R.id.action_voice);
        hideOptionsItem(R.id.action_close);
    }


    /**
     * findItem returns null when the current menu was not inflated with this id, so missing items
     * are skipped silently.
     */
    private void hideOptionsItem(Integer menuResID) {
        if (toolbar.getMenu().findItem(menuResID) != null) {
            toolbar.getMenu().findItem(menuResID).setVisible(false);
        }
    }

    private void showOptionsItem(Integer menuResID) {
        if (toolbar.getMenu().findItem(menuResID) != null) {
            toolbar.getMenu().findItem(menuResID).setVisible(true);
        }
    }

    /**
     * The cart appears only when the session flag allows it. Its badge is refreshed each time it
     * is shown.
     */
    private void showCartMenuItem() {
        Boolean shouldDisplayCart = SessionInformation.getSingleton().isShouldDisplayCart();
        if (shouldDisplayCart) {
            showOptionsItem(R.id.action_cart);
            updateActionViewCounter(CounterType.Cart);
        }
    }

    private void showFavouriteMenuItem() {
        showOptionsItem(R.id.action_favourite);
    }

    private void showMessagesMenuItem() {
        showOptionsItem(R.id.action_messages);
        updateActionViewCounter(CounterType.Message);
    }

    private void showOptionsMenuItem() {
        showOptionsItem(R.id.action_options);
    }

    private void showSearchMenuItem() {
        showOptionsItem(R.id.action_search);
    }

    private void showViewListMenuItem() {
        showOptionsItem(R.id.action_view_list);
    }

    private void showViewTimelineMenuItem() {
        showOptionsItem(R.id.action_view_timeline);
    }

    private void showVoiceMenuItem() {
        showOptionsItem(R.id.action_voice);
    }

    private void showCloseMenuItem() {
        showOptionsItem(R.id.action_close);
    }


    /**
     * Rebuilds the badge and the accessibility text from the SessionInformation counters on every
     * call. For example, with a message counter of 3, the badge reads "3" and the description gets
     * a third line: unreadMessages1 + " 3 " + unreadMessages2. A null or zero counter hides the
     * badge and keeps only the two-line label.
     */
    private void updateActionViewCounter(CounterType counterType) {

        switch (counterType) {
            case Cart:
                MenuItem cartMenuItem = toolbar.getMenu().findItem(R.id.action_cart);
                View cartActionView = cartMenuItem.getActionView();
                TextView cartTextView = cartActionView.findViewById(R.id.cart_badge_text);
                Integer cartCounter = SessionInformation.getSingleton().getCartCounter();
                String cartCategory = MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.transactionCart_title) + System.lineSeparator() + MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.accessibilityGeneral_button);
                if (cartCounter != null && cartCounter > 0) {
                    cartTextView.setText(String.valueOf(cartCounter));
                    cartTextView.setVisibility(View.VISIBLE);
                    cartCategory += System.lineSeparator() + MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.accessibilityToolbar_transactionCartMessages1) + " " + String.valueOf(cartCounter) + " " + MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.accessibilityToolbar_transactionCartMessages2);
                } else {
                    cartTextView.setVisibility(View.GONE);
                }
                final MenuItem finalCartMenuItem = cartMenuItem;
                // A custom action view takes the click itself, so the menu's normal selection
                // callback is not reached. This forwards the item to the first visible fragment in
                // the top activity instead, and only that one fragment receives it.
                cartActionView.setOnClickListener(v -> {
                    for (Fragment f : MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager().getFragments()) {
                        if (f.isVisible()) {
                            f.onOptionsItemSelected(finalCartMenuItem);
                            break;
                        }
                    }
                });
                cartActionView.setContentDescription(cartCategory);
                break;
            case Message:
                MenuItem messagesMenuItem = toolbar.getMenu().findItem(R.id.action_messages);
                View messagesActionView = messagesMenuItem.getActionView();
                TextView messagesTextView = messagesActionView.findViewById(R.id.messages_badge_text);
                Integer messagesCounter = SessionInformation.getSingleton().getMessagesCounter();
                String messageCategory = MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.accessibilityToolbar_messages) + System.lineSeparator() + MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.accessibilityGeneral_button);
                if (messagesCounter != null && messagesCounter > 0) {
                    messagesTextView.setText(String.valueOf(messagesCounter));
                    messagesTextView.setVisibility(View.VISIBLE);
                    messageCategory += System.lineSeparator() + MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.accessibilityToolbar_unreadMessages1) + " " + String.valueOf(messagesCounter) + " " + MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.accessibilityToolbar_unreadMessages2);
                } else {
                    messagesTextView.setVisibility(View.GONE);
                }
                final MenuItem finalMessagesMenuItem = messagesMenuItem;
                // Same forwarding as the cart listener: only the first visible fragment receives
                // the messages item.
                messagesActionView.setOnClickListener(v -> {
                    for (Fragment f : MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager().getFragments()) {
                        if (f.isVisible()) {
                            f.onOptionsItemSelected(finalMessagesMenuItem);
                            break;
                        }
                    }
                });
                messagesActionView.setContentDescription(messageCategory);
                break;
        }
    }

    /**
     * Selects which menu item, badge view and SessionInformation counter updateActionViewCounter
     * works on.
     */
    private enum CounterType {
        Cart, Message
    }

}
