/*
 * Hosts one application page inside a full-screen, transparent dialog. While the view is created,
 * the page is looked up by tag, a BaseCoordinator is started on the dialog's child fragment
 * manager, and the page is pushed into the dialog's own container. Toolbar menu clicks go to the
 * supplied ToolbarOptionSelectedInterface when one is set; otherwise the close item asks the
 * activity to close the dialog. The close menu id is added to the page's menu list when that list
 * is empty, and is removed from the pushed fragment's page list on dismiss. The setters must run
 * before the view is created, because onCreateView reads the tag, manager and page arguments.
 */
package com.obledor.android.ebankitdemo.baseComponents;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.ToolbarInterface;
import com.obledor.android.ebankitdemo.interfaces.ToolbarOptionSelectedInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.coordinators.BaseCoordinator;
import com.obledor.android.ebankitdemo.navigation.helpers.AllApplicationPages;
import com.obledor.android.ebankitdemo.navigation.helpers.ApplicationPageManager;
import com.obledor.android.ebankitdemo.navigation.helpers.ToolbarHelper;
import com.obledor.android.ebankitdemo.objects.ApplicationPage;
import com.obledor.android.ebankitdemo.objects.ToolbarPageConfigs;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class BaseDialogFragment extends DialogFragment implements Serializable {

    public static final String TAG = BaseDialogFragment.class.getSimpleName();
    public static final String APPLICATION_PAGE_TAG = "APPLICATION_PAGE_TAG";
    public static final String APPLICATION_PAGE_HELPER_TAG = "APPLICATION_PAGE_HELPER_TAG";
    public static final String TOOLBAR_INTERFACE_TAG = "TOOLBAR_INTERFACE_TAG";
    protected ApplicationPageManager applicationPageManager;
    protected ApplicationPage applicationPage = null;
    protected BaseCoordinator baseCoordinator;
    private ToolbarOptionSelectedInterface toolbarOptionSelectedInterface;
    private DialogInterface.OnKeyListener onKeyListener;
    private ApplicationPageTag pageTag;
    protected ToolbarHelper toolbarHelper;
    private Toolbar toolbar;
    private Object pageArgs;
    private Class pageArgsClass;
    private BaseFragment fragmentInstance;

    public BaseDialogFragment() {
    }

    /**
     * The values are held in plain fields, not in the arguments Bundle, so they exist only on the
     * instance this factory returns.
     */
    public static BaseDialogFragment newInstance(ApplicationPageTag applicationPageTag, ApplicationPageManager applicationPageManager, ToolbarOptionSelectedInterface toolbarOptionSelectedInterface, DialogInterface.OnKeyListener onKeyListener) {
        BaseDialogFragment baseDialogFragment = new BaseDialogFragment();
        baseDialogFragment.setPageTag(applicationPageTag);
        baseDialogFragment.setApplicationPageManager(applicationPageManager);
        baseDialogFragment.setToolbarOptionSelectedInterface(toolbarOptionSelectedInterface);
        baseDialogFragment.onKeyListener = onKeyListener;
        return baseDialogFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_base_fragment, container, false);

        // Without a manager, the page comes from the static AllApplicationPages lookup instead.
        if (applicationPageManager != null)
            applicationPage = applicationPageManager.getApplicationPage(pageTag);
        else
            applicationPage = AllApplicationPages.getApplicationPage(pageTag);

        //close
        List<Integer> listIds = applicationPage.getToolbarPageConfigs().getListMenuIds();
        // An empty menu list gets the close action, so the toolbar always offers a way out. The
        // returned list is modified directly, and onDismiss takes the id out again.
        if (listIds.isEmpty())
            listIds.add(R.id.action_close);

        // The toolbar must be found before startCoordinator, because the ToolbarHelper created
        // there wraps it.
        toolbar = view.findViewById(R.id.dialog_toolbar);
        toolbar.inflateMenu(R.menu.menu_dialog);
        toolbar.setOnMenuItemClickListener(getMenuClickListener());

        // The coordinator must exist before showPage pushes the page through it. getDialog() is
        // expected to be non-null here, since startCoordinator calls requireNonNull on it.
        startCoordinator();

        showPage();

        return view;

    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling by back press or an outside touch goes through the same close path as the
        // close menu item.
        handleActionMenuClose();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomActionBarTheme) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // Each ACTION_DOWN cancels and restarts the session countdown timer, so touches
                // inside the dialog count as user activity. The event is then dispatched as usual.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    // On user interaction, restart the session
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                return super.dispatchTouchEvent(ev);
            }
        };

        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Installs the key listener given to newInstance; it stays null when none was given.
        dialog.setOnKeyListener(onKeyListener);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // A full-size window with a transparent background and zero dim leaves only the
                // inflated layout visible. wlp.y = 1 moves the window one pixel from its gravity
                // position.
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setLayout(width, height);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(Gravity.CENTER_HORIZONTAL);
                window.setDimAmount(0.00f);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.y = 1;
                window.setAttributes(wlp);
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This relies on showPage having set fragmentInstance. Example: a list of [action_close]
        // becomes [] and is then written back through setListMenuIds.
        List<Integer> listIds = fragmentInstance.getApplicationPage().getToolbarPageConfigs().getListMenuIds();
        if (listIds.contains(R.id.action_close)) {
            // Removing by the found index keeps the resource id from being read as a position by
            // remove(int).
            int index = listIds.indexOf(R.id.action_close);
            listIds.remove(index);
        }
        fragmentInstance.getApplicationPage().getToolbarPageConfigs().setListMenuIds(listIds);
    }

    public void setPageArgs(Object pageArgs) {
        this.pageArgs = pageArgs;
    }

    public void setPageArgsClass(Class pageArgsClass) {
        this.pageArgsClass = pageArgsClass;
    }

    public BaseCoordinator getBaseCoordinator() {
        return baseCoordinator;
    }


    public void setToolbarOptionSelectedInterface(ToolbarOptionSelectedInterface toolbarOptionSelectedInterface) {
        this.toolbarOptionSelectedInterface = toolbarOptionSelectedInterface;
    }

    public void setApplicationPageManager(ApplicationPageManager applicationPageManager) {
        this.applicationPageManager = applicationPageManager;
    }

    public void setPageTag(ApplicationPageTag pageTag) {
        this.pageTag = pageTag;
    }

    /**
     * Needs toolbarHelper and toolbar, so it only works after onCreateView has run.
     */
    public void showBackIcon() {
        toolbarHelper.setDisplayBackAsUpEnabled();
        toolbar.setNavigationOnClickListener(v -> {
            handleActionMenuClose();
        });
    }

    private Toolbar.OnMenuItemClickListener getMenuClickListener() {
        return item -> {

            // When an interface is set, every item id, close included, goes to it together with
            // the pushed fragment's arguments, and close is not handled here.
            if (toolbarOptionSelectedInterface != null)
                toolbarOptionSelectedInterface.onOptionSelected(item.getItemId(), fragmentInstance.getOptionSelectedArguments());
            else {
                if (item.getItemId() == R.id.action_close) {
                    handleActionMenuClose();
                }
            }

            // Returning true marks every click as consumed.
            return true;

        };
    }

    /**
     * Only a PrivateActivityWithNavigation host closes the dialog; with any other activity the
     * call does nothing.
     */
    protected void handleActionMenuClose() {
        if (getActivity() instanceof PrivateActivityWithNavigation)
            ((BaseActivity) getActivity()).closeBaseDialog();
    }

    private void startCoordinator() {
        toolbarHelper = new ToolbarHelper(toolbar, Objects.requireNonNull(getDialog()).getWindow());
        // The child fragment manager and nav_host_dialog_container keep the pushed pages inside
        // the dialog. The dialog's toolbar interface sends the coordinator's toolbar updates to
        // this dialog's toolbar.
        baseCoordinator = new BaseCoordinator(getChildFragmentManager(), getDialogToolbarInterface(), applicationPageManager, R.id.nav_host_dialog_container);
    }


    private ToolbarInterface getDialogToolbarInterface() {
        return new ToolbarInterface() {
            @Override
            public void onToolbarNavigationUpdate(boolean backNavigationVisibility) {
                // true shows the back arrow; false removes the navigation icon.
                if (backNavigationVisibility)
                    toolbarHelper.setDisplayBackAsUpEnabled();
                else
                    toolbarHelper.clearNavigationIcon();
            }

            @Override
            public void onToolbarResourcesUpdate(ToolbarPageConfigs toolbarPageConfigs) {
                toolbarHelper.updateToolbarResources(toolbarPageConfigs);
            }
        };
    }

    private void showPage() {

        // Pushes the resolved page's tag with pageArgs and pageArgsClass. The returned fragment
        // supplies menu-click arguments and is read again in onDismiss.
        fragmentInstance = baseCoordinator.pushPageTag(null, applicationPage.getPageTag(),
                true, true, null, pageArgs,
                pageArgsClass, null);

        // Applies the toolbar menu for the fragment that was just pushed.
        baseCoordinator.updateToolbarMenuForExistingFragment();
    }

}
