/*
 * Builds the Security screen from a fixed set of five page tags rather than from a MenuUtils menu
 * list. getOptions keeps each tag that the page manager grants general access to. It turns each
 * kept tag into a picker action with an icon, the target page's toolbar title and a click that
 * navigates to that page.
 */
package com.obledor.android.ebankitdemo.Private.myProfile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.pickerActionAdapters.PickerActionAdapter;
import com.obledor.android.ebankitdemo.components.pickerActionAdapters.PickerActionSetupInfo;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.ToolbarPageConfigs;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SecurityFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_security, container, false);

        RecyclerView recyclerView = root.findViewById(R.id.securityOptionsListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new PickerActionAdapter(getOptions()));

        return root;
    }

    private List<PickerActionSetupInfo> getOptions() {
        List<PickerActionSetupInfo> options = new ArrayList<>();

        // Options keep this array's order with inaccessible tags dropped. For example, if only
        // password change and OTP are accessible, the list holds those two in that order; if none
        // are accessible, it is empty.
        for (ApplicationPageTag tag : new ApplicationPageTag[]{ApplicationPageTag.CHANGE_JALROTRA_CODE_PAGE_TAG, ApplicationPageTag.CHANGE_PASSWORD_PAGE_TAG, ApplicationPageTag.MANAGE_BIOMETRIC_AUTHENTICATION_PAGE_TAG, ApplicationPageTag.MANAGE_DEVICES_PAGE_TAG, ApplicationPageTag.OTP_PAGE_TAG}) {
            if (getApplicationPageManager().hasGeneralAccess(tag)) {
                // The label comes from the target page's toolbar title, so the option text matches
                // the title of the screen it opens.
                final ToolbarPageConfigs toolbarConfigs = getApplicationPageManager().getApplicationPage(tag).getToolbarPageConfigs();
                final int icon;

                switch (tag) {
                    case CHANGE_JALROTRA_CODE_PAGE_TAG:
                        icon = R.drawable.ic_security_change_username;
                        break;
                    case CHANGE_PASSWORD_PAGE_TAG:
                        icon = R.drawable.ic_security_change_password;
                        break;
                    case MANAGE_BIOMETRIC_AUTHENTICATION_PAGE_TAG:
                        icon = R.drawable.ic_security_biometric_auth;
                        break;
                    case MANAGE_DEVICES_PAGE_TAG:
                        icon = R.drawable.ic_security_manage_devices;
                        break;
                    case OTP_PAGE_TAG:
                        icon = R.drawable.ic_security_otp;
                        break;
                    // Each of the five tags in the array has its own case, so this loop never
                    // reaches the -1 fallback.
                    default:
                        icon = -1;
                }

                // The lambda captures this iteration's tag, so each option opens its own page.
                options.add(new PickerActionSetupInfo(icon, toolbarConfigs.getTitle(), v -> goToPage(tag, null, null)));
            }
        }

        return options;
    }
}
