/*
 * Shows the pre-login menu as a list and hands every choice to the parent PreLoginManagerFragment,
 * which performs the navigation. The parent is stored in managerFragment when the fragment is
 * created. Each option's action, the settings button and the loading view all use that parent, so
 * it must be set before onCreateView runs. onCreate and onResume switch the window to a light
 * status bar in the app background color and leave fullscreen mode. onDestroy restores the base
 * status bar color and turns the light-icon flag back off.
 */
package com.obledor.android.ebankitdemo.Public.preLogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.pickerActionAdapters.PickerActionAdapter;
import com.obledor.android.ebankitdemo.components.pickerActionAdapters.PickerActionSetupInfo;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PreLoginOptionsFragment extends BaseFragment {

    private PreLoginManagerFragment managerFragment;

    public static PreLoginOptionsFragment newInstance() {
        return new PreLoginOptionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is cast without a check, so this fragment has to be hosted inside
        // PreLoginManagerFragment.
        managerFragment = (PreLoginManagerFragment) getParentFragment();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startToolbar(BaseActivity.ToolbarIcon.backBlack);
            // An empty title leaves only the back icon in the toolbar.
            setActionBarTitle("");
        }
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            window.setStatusBarColor(getActivity().getColor(R.color.appBackgroundColor));
            // This call replaces all system UI flags with the light-status-bar flag alone, which
            // gives dark status icons on the light background.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Clearing fullscreen keeps the recolored status bar visible.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pre_login_options, container, false);
        if (getParentFragment() != null && getParentFragment() instanceof PreLoginManagerFragment) {
            managerFragment = (PreLoginManagerFragment) getParentFragment();
            setActionBarTitle("");
        }
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.preLoginOptionsListView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // The option list is rebuilt every time the view is created, so the session checks in
        // getOptions are read again each time.
        PickerActionAdapter pickerActionAdapter = new PickerActionAdapter(getOptions());
        recyclerView.setAdapter(pickerActionAdapter);
        // The parent's loading view is hidden only once the list adapter is attached.
        managerFragment.hideLoadingView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the manager asks to keep its toolbar, the window styling is skipped. The settings
        // button below is still wired up in that case.
        if (!managerFragment.isToMaintainToolbar()) {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                setActionBarTitle("");
                Window window = getActivity().getWindow();
                window.setStatusBarColor(getActivity().getColor(R.color.appBackgroundColor));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            showSettings();
            // The settings button belongs to the activity's layout, not to this fragment's view,
            // so its listener is set again on every resume.
            getActivity().findViewById(R.id.toolbar_settings_ib).setOnClickListener(v -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.SETTINGS));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            BaseActivity.setStatusBarColor(getActivity());
            View decorView = getActivity().getWindow().getDecorView();
            int uiOptions = decorView.getSystemUiVisibility();
            // Only the light-status-bar bit is removed, and any other flags are kept. For example,
            // LIGHT_STATUS_BAR plus one other flag leaves just that other flag set.
            uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Options appear in the order they are added: loyalty cards, for you, contacts and branches,
     * plus the login entry when its condition holds.
     */
    private List<PickerActionSetupInfo> getOptions() {
        List<PickerActionSetupInfo> optionsList = new ArrayList<>();

        PickerActionSetupInfo loyaltyCardsOption = new PickerActionSetupInfo(R.drawable.ic_more_loyalty_cards, getString(R.string.loyaltyCards_menu), true, action -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.LOYALTY_CARDS));
        optionsList.add(loyaltyCardsOption);

        PickerActionSetupInfo forYouOption = new PickerActionSetupInfo(R.drawable.ic_menu_for_you, getString(R.string.preLogin_forYouTitle), action -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.FOR_YOU_LOGIN));
        optionsList.add(forYouOption);

        PickerActionSetupInfo contactsOption = new PickerActionSetupInfo(R.drawable.ic_menu_contacts, getString(R.string.contacts_contacts), action -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.CONTACTS));
        optionsList.add(contactsOption);

        PickerActionSetupInfo branchesOption = new PickerActionSetupInfo(R.drawable.ic_menu_branches_atms, getString(R.string.preLogin_branchesTitle), action -> managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.BRANCHES));
        optionsList.add(branchesOption);

        // Different-user login is offered only with OAuth enabled and a non-empty custom login
        // value; otherwise the list has four entries.
        if (SessionInformation.getSingleton().isOauthEnable() && !TextUtils.isEmpty(CustomLogin.getValue())) {
            PickerActionSetupInfo loginOption = new PickerActionSetupInfo(R.drawable.ic_login_different_user, getString(R.string.login_withADifferentUser), action -> {
                // The session is marked as a different-user login before the LOGIN screen is
                // requested.
                SessionInformation.getSingleton().setOtherUserLogin(true);
                managerFragment.goToScreen(PreLoginManagerFragment.PreLoginScreenType.LOGIN);
            });
            optionsList.add(loginOption);
        }

        return optionsList;
    }

}
