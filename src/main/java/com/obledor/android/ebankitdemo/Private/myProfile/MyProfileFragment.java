/*
 * Builds the My Profile screen from the session singleton. It shows the user photo, customer name
 * and last access date, plus a change-profile button, a list of picker actions from the menu
 * entries for the MY_PROFILE page tag, and a logout button. loadUserPhoto chooses between the
 * session photo and a fallback drawable.
 */
package com.obledor.android.ebankitdemo.Private.myProfile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.pickerActionAdapters.PickerActionAdapter;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.BitmapUtils;
import com.obledor.android.ebankitdemo.utils.MenuUtils;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyProfileFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_profile, container, false);

        // The selected profile supplies the last access date, so it must not be null when this
        // view is built.
        final UserProfile userProfile = SessionInformation.getSingleton().getUserProfileSelected();
        loadUserPhoto(root.findViewById(R.id.userProfilePictureIv), SessionInformation.getSingleton().getProfilePicture());

        ((TextView) root.findViewById(R.id.userNameTv)).setText(SessionInformation.getSingleton().getCustomerName());
        ((TextView) root.findViewById(R.id.lastAccessTv)).setText(String.format("%s: %s", getString(R.string.main_menu_last_access), GlobalizationDateUtils.convertServerDateToDisplay(userProfile.getLastAccessDate())));

        // The content description joins the name and the same last-access line with a line
        // separator, so accessibility services read the whole card as one item.
        root.findViewById(R.id.profile_container_ll).setContentDescription(SessionInformation.getSingleton().getCustomerName() + System.lineSeparator() + String.format("%s: %s", getString(R.string.main_menu_last_access), GlobalizationDateUtils.convertServerDateToDisplay(userProfile.getLastAccessDate())));

        // The button is shown only when the session holds two or more profiles. With one profile
        // it is set to GONE and takes no space.
        if (SessionInformation.getSingleton().getUserProfiles().size() > 1) {
            root.findViewById(R.id.changeProfileButton).setVisibility(View.VISIBLE);
            root.findViewById(R.id.changeProfileButton).setOnClickListener(v -> goToPage(ApplicationPageTag.CHANGE_PROFILE_PAGE_TAG, null, null));
        } else
            root.findViewById(R.id.changeProfileButton).setVisibility(View.GONE);

        RecyclerView recyclerView = root.findViewById(R.id.profileOptionsListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new PickerActionAdapter(parseMobileMenuItemsToPickerActionSetupInfo(MenuUtils.getMobileMenuListWithAccessForApplicationPageTag(ApplicationPageTag.MY_PROFILE_PAGE_TAG, getApplicationPageManager(), true), new ArrayList<>(), new ArrayList<>())));

        root.findViewById(R.id.logoutButton).setOnClickListener(v -> {
            // Logout only works when the host is a PrivateActivityWithNavigation, which owns the
            // logout dialog; on any other host the click does nothing.
            if (getActivity() instanceof PrivateActivityWithNavigation) {
                ((PrivateActivityWithNavigation) getActivity()).showLogoutDialog();
            }
        });

        return root;
    }

    /**
     * Bitmap.sameAs compares size, config and pixels, so a session photo identical to the
     * list-sized default drawable counts as no photo. In that case, or when the photo is null, the
     * larger default drawable is shown; otherwise the session bitmap is used as is.
     */
    private void loadUserPhoto(CircleImageView photo, Bitmap userPhotoFromCore) {
        Bitmap defaultPhoto = BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), R.drawable.ic_user_photo_list_60);

        if (userPhotoFromCore == null || defaultPhoto.sameAs(userPhotoFromCore))
            photo.setImageBitmap(BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getContext(), R.drawable.ic_user_photo_60));
        else
            photo.setImageBitmap(userPhotoFromCore);
    }
}
