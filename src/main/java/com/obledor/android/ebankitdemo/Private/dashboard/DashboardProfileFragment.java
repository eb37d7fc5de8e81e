/*
 * Shows the dashboard profile header: the customer photo, the customer name, the selected
 * profile's name, and a change-profile button that is hidden when the session has a single
 * profile. Each time the view is created it asks the injected CustomerImagePresenter for the
 * picture. The presenter answers through onCustomerImageSuccess or onCustomerImageFailed. These
 * decode the Base64 image or fall back to a default drawable, and store the result in
 * SessionInformation and CustomLogin. refreshCustomerProfilePicture redraws the picture already
 * cached in the session.
 */
package com.obledor.android.ebankitdemo.Private.dashboard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obledor.android.core.features.presenters.customerImage.CustomerImagePresenter;
import com.obledor.android.core.features.views.customerImage.CustomerImageView;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.utils.BitmapUtils;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;

import de.hdodenhof.circleimageview.CircleImageView;

import moxy.presenter.InjectPresenter;

public class DashboardProfileFragment extends BaseFragment implements CustomerImageView {

    private final static String TAG = DashboardProfileFragment.class.getSimpleName();
    /**
     * This is the hash of the class object, so it stays the same for the whole process; it is
     * passed as the tag of every BaseInput this fragment sends.
     */
    private static final Integer COMPONENT_TAG = DashboardProfileFragment.class.hashCode();

    public static DashboardProfileFragment newInstance() {
        return new DashboardProfileFragment();
    }

    private CircleImageView dashboardProfilePictureIv;

    /**
     * Package-private so the generated presenters binder can assign it; it is set before the view
     * is created, so it can be used from onCreateView.
     */
    @InjectPresenter
    CustomerImagePresenter customerImagePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance and its fields survive configuration changes, but the view is
        // still rebuilt, so onCreateView rebinds the image view and requests the picture again.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_profile, container, false);
        // The image view must be assigned before getCustomerImage runs, because the presenter
        // callbacks write the picture straight into it.
        dashboardProfilePictureIv = (CircleImageView) view.findViewById(R.id.dashboard_profile_picture_iv);
        getCustomerImage();
        Button changeProfileBtn = (Button) view.findViewById(R.id.change_profile_btn);
        changeProfileBtn.setOnClickListener(v -> openChangeProfileScreen());
        if (SessionInformation.getSingleton() != null && SessionInformation.getSingleton().isSingleProfile()) {
            changeProfileBtn.setVisibility(View.GONE);
        }
        // The contract label is also set only inside this block, so with no customer name both
        // labels keep their layout text.
        if (SessionInformation.getSingleton() != null && SessionInformation.getSingleton().getCustomerName() != null) {
            if (SessionInformation.getSingleton().getCustomerName() != null) {
                ((TextView) view.findViewById(R.id.dashboard_username_tv)).setText(SessionInformation.getSingleton().getCustomerName());
            }
            if (SessionInformation.getSingleton().getUserProfileSelected() != null) {
                ((TextView) view.findViewById(R.id.dashboard_contract_tv)).setText(SessionInformation.getSingleton().getUserProfileSelected().getName());
            }
        }
        return view;
    }

    public void refreshCustomerProfilePicture() {
        // Does nothing before the view exists or while the session holds no picture.
        if (dashboardProfilePictureIv != null && SessionInformation.getSingleton().getProfilePicture() != null) {
            try {
                dashboardProfilePictureIv.setImageBitmap(SessionInformation.getSingleton().getProfilePicture());
                dashboardProfilePictureIv.setContentDescription(MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.ExportData_AuditProfilePicture));
            } catch (Exception e) {
                Log.e(TAG, "Error setting up dashboard profile picture");
            }
        }
    }

    public void getCustomerImage() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        customerImagePresenter.getCustomerImage(baseInput);
    }

    @Override
    public void onCustomerImageSuccess(ResponseBase64 response) {
        // A null or empty result counts as "no picture". The default drawable is stored for the
        // login user and shown, and the session picture is cleared so a later
        // refreshCustomerProfilePicture does not bring back an older image.
        if (response == null || response.getBase64Result() == null || response.getBase64Result().isEmpty()) {
            CustomLogin.addNewUser(SessionInformation.getSingleton().getUsername(), SessionInformation.getSingleton().getCustomerName(), BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), R.drawable.ic_user_photo_list_60), null);
            CustomLogin.setPicture(BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), R.drawable.ic_user_photo_list_60));

            dashboardProfilePictureIv.setImageBitmap(BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), R.drawable.ic_user_photo_list_60));
            SessionInformation.getSingleton().setProfilePicture(null);
            return;
        }

        byte[] decodedString = Base64.decode(response.getBase64Result(), Base64.DEFAULT);
        if (decodedString != null) {
            // decodeByteArray gives null when the bytes are not a supported image. In that case
            // nothing changes: the view and the session keep their previous picture.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            if (decodedByte != null) {
                // The decoded picture is kept and shown only when the session has a customer name;
                // otherwise it is dropped.
                if (SessionInformation.getSingleton() != null && SessionInformation.getSingleton().getCustomerName() != null) {
                    SessionInformation.getSingleton().setProfilePicture(decodedByte);
                    dashboardProfilePictureIv.setImageBitmap(decodedByte);

                    CustomLogin.addNewUser(SessionInformation.getSingleton().getUsername(), SessionInformation.getSingleton().getCustomerName(), decodedByte, null);
                    CustomLogin.setPicture(decodedByte);
                }
            }
        }
    }

    @Override
    public void onCustomerImageFailed(String errorMessage, ErrorObj errorObj) {
        // A null customer name becomes an empty string for the stored user. On failure only the
        // stored login user changes; the image view and the session picture keep their current
        // state.
        String name = SessionInformation.getSingleton().getCustomerName() != null ? SessionInformation.getSingleton().getCustomerName() : "";
        CustomLogin.addNewUser(SessionInformation.getSingleton().getUsername(), name, BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), R.drawable.ic_user_photo_list_60), null);
        CustomLogin.setPicture(BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(), R.drawable.ic_user_photo_list_60));
    }
}
