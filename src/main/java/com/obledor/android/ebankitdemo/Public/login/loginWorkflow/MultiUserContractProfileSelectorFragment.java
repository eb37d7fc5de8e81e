/*
 * Shows the login workflow's profile-selection step inside a parent login manager fragment. It
 * parses the parent's workflow output body into a list of user profiles and builds one carousel
 * item per profile, each with a circled thumbnail when an image is present. The items are hosted
 * in a child fragment that is either a carousel or a searchable list, switched by the "view as"
 * text. A click in the list or the select button under the carousel sends a SELECT_PROFILE request
 * through the parent. The parent is captured in onCreate, and onCreateView relies on it.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.carousel.CarouselFragment;
import android.obledor.com.uicomponents.carousel.CarouselItem;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.obledor.com.uicomponents.searchableList.SearchableListFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.output.loginWorkflow.LoginSelectProfileOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;
import com.obledor.android.core.utils.ImageUtils;
import com.obledor.android.ebankitdemo.Public.PublicActivity;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MultiUserContractProfileSelectorFragment extends BaseFragment implements ListItemPositionInterface {

    /**
     * Class-level hash used as the tag on every input built here, so all instances share the same
     * value.
     */
    private static final Integer COMPONENT_TAG = MultiUserContractProfileSelectorFragment.class.hashCode();

    /**
     * Parent fragment cast in onCreate. It supplies the workflow output, receives the profile
     * request and hides its loading view once the UI is built.
     */
    private BaseLoginManagerFragment managerFragment;

    private SuperRelativeLayout rootView;

    /**
     * Current child in profile_selector_fl: a CarouselFragment in carousel mode, otherwise a
     * SearchableListFragment.
     */
    private Fragment fragment;
    private FrameLayout profileSelectorFl;
    private EbkButton selectBtn;
    private EbkButton cancelSliderBtn;
    private EbkButton cancelListBtn;

    private TextView viewAsTv;
    /**
     * True while the carousel is shown. The view-as listener reads it to pick the other layout.
     */
    private boolean carouselMode;

    /**
     * Pixel margins for the selector frame. top and side come from generalMargin, and bottom stays
     * 0 as set in the constructor.
     */
    private int top, side, bottom;
    /**
     * A single LinearLayout params object reused by both layouts, so each switch overwrites all
     * four margins before applying it.
     */
    private ViewGroup.MarginLayoutParams params;

    /**
     * Stays null when the parsed body is null. Its indexes line up with carouselItems because
     * items are built in the same order.
     */
    private ArrayList<UserProfile> userProfiles;

    private List<CarouselItem> carouselItems;

    private String firstName;

    public MultiUserContractProfileSelectorFragment() {
        top = 0; side = 0; bottom = 0;
    }

    public static MultiUserContractProfileSelectorFragment newInstance() {
        return new MultiUserContractProfileSelectorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a BaseLoginManagerFragment or this cast throws. It is set here
        // because onCreateView uses it at once.
        managerFragment = (BaseLoginManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dismissSessionExpiredPopUp();
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_multiuser_contract, container, false);
        rootView.hideLoadingView();

        LoginWorkflowOutput loginWorkflowOutput = managerFragment.getLoginWorkflowOutput();
        Gson gson = new Gson();
        // Gson yields null when the body is null, which is why the result is checked before
        // reading profiles.
        LoginSelectProfileOutput loginSelectProfileOutput = gson.fromJson(loginWorkflowOutput.getBody(), LoginSelectProfileOutput.class);
        if (loginSelectProfileOutput != null) {
            userProfiles = loginSelectProfileOutput.getUserProfiles();
        }

        initializeElementsFromUI();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the toolbar is restored after returning to this screen.
        formatToolbarIcons();
    }

    @Override
    public void formatToolbarIcons() {
        // Only under LoginActivity are the fullscreen flags cleared and a transparent toolbar with
        // a white back icon started. The mic, options and settings are hidden either way.
        if (getActivity() instanceof LoginActivity) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((BaseActivity) getActivity()).startToolbar(BaseActivity.ToolbarIcon.backWhite, ((LoginActivity) getActivity()).mainToolbarGoBackClickListener());
            ((BaseActivity) getActivity()).setToolbarBackgroundColor(R.color.transparent);
        }
        hideMic();
        hideOtherOptions();
        hideSettings();
    }

    @Override
    public void onItemClicked(int itemPosition) {
        // The position coming back from the carousel or list maps straight to a profile, since
        // there is one item per profile in list order.
        executeRequest(userProfiles.get(itemPosition));
    }

    private void initializeElementsFromUI() {
        carouselItems = new ArrayList<>();

        if (userProfiles != null) {
            for (int i = 0; i < userProfiles.size(); i++) {
                Bitmap thumbnail = null;
                // Only a non-empty image string is decoded from base64 and circled. Otherwise the
                // item is built with a null thumbnail.
                if (userProfiles.get(i).getImage() != null && !userProfiles.get(i).getImage().equals(""))
                    thumbnail = ImageUtils.getCircledBitmap(ImageUtils.convertBase64ToBitmap(userProfiles.get(i).getImage()));
                // One item per profile in list order, so an item's position equals its profile's
                // index.
                CarouselItem carouselItem = new CarouselItem(i, 0, userProfiles.get(i).getName(), 16.0F, 2, getResources().getColor(R.color.popupColor), thumbnail);
                carouselItems.add(carouselItem);
            }
        }

        if (SessionInformation.getSingleton() != null && SessionInformation.getSingleton().getCustomerName() != null) {
            String fullName = SessionInformation.getSingleton().getCustomerName();
            // The first name is the text before the first space. For "Ana Lopes", indexOf gives 3
            // and substring(0, 3) gives "Ana". A name with no space is used whole.
            int firstSpace = fullName.indexOf(" ");
            if (firstSpace != -1) {
                firstName = fullName.substring(0, firstSpace);
            } else {
                firstName = fullName;
            }
        }

        TextView selectYourProfileTv = rootView.findViewById(R.id.select_your_profile_tv);

        // Without a known first name, the welcome string is still formatted, with an empty
        // argument.
        if (firstName != null) {
            selectYourProfileTv.setText(getResources().getString(R.string.contract_profile_welcome, firstName));
        } else {
            selectYourProfileTv.setText(getResources().getString(R.string.contract_profile_welcome, ""));
        }

        viewAsTv = rootView.findViewById(R.id.view_as_tv);
        viewAsTv.setOnClickListener(viewAsClickEventListener);

        profileSelectorFl = rootView.findViewById(R.id.profile_selector_fl);

        selectBtn = rootView.findViewById(R.id.select_btn);
        selectBtn.setOnClickListener(getSelectClickEventListener());

        cancelSliderBtn = rootView.findViewById(R.id.cancel_slider_btn);
        // Both cancel buttons log out through the PublicActivity. The null check skips this when
        // the fragment is detached.
        cancelSliderBtn.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((PublicActivity) getActivity()).doLogoutAndGoToLogin();
            }
        });

        cancelListBtn = rootView.findViewById(R.id.cancel_list_btn);
        cancelListBtn.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((PublicActivity) getActivity()).doLogoutAndGoToLogin();
            }
        });

        // Dimensions are floats in pixels, so they are rounded to whole pixels for setMargins.
        top = Math.round(getResources().getDimension(R.dimen.generalMargin));
        side = Math.round(getResources().getDimension(R.dimen.generalMargin));

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The carousel is the initial view. The parent's loading view is hidden only after the UI
        // is ready.
        carouselLayout();
        managerFragment.hideLoadingView();
    }

    private View.OnClickListener viewAsClickEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (carouselMode) listViewLayout();
            else carouselLayout();
        }
    };


    private void carouselLayout() {
        carouselMode = true;
        // The carousel receives the shared item list and this fragment as the
        // ListItemPositionInterface for item clicks.
        fragment = CarouselFragment.newInstance(carouselItems, 3, 0, true, this);
        fragmentReplacer();

        selectBtn.setVisibility(View.VISIBLE);
        cancelSliderBtn.setVisibility(View.VISIBLE);
        cancelListBtn.setVisibility(View.GONE);

        viewAsTv.setText(getResources().getString(R.string.contract_profile_view_list));

        // Carousel mode uses only a top margin.
        params.setMargins(0, top, 0, 0);
        profileSelectorFl.setLayoutParams(params);
    }

    private void listViewLayout() {
        carouselMode = false;

        fragment = SearchableListFragment.newInstance(carouselItems, getResources().getString(R.string.contract_profile_search),
                getResources().getString(R.string.contract_profile_no_results), this, true);
        fragmentReplacer();

        selectBtn.setVisibility(View.GONE);
        cancelSliderBtn.setVisibility(View.GONE);
        cancelListBtn.setVisibility(View.VISIBLE);

        viewAsTv.setText(getResources().getString(R.string.contract_profile_view_slider));

        // List mode adds side margins as well.
        params.setMargins(side, top, side, bottom);
        profileSelectorFl.setLayoutParams(params);
    }

    private void fragmentReplacer() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes whichever selector child was there and tags the new one with its simple
        // class name. commit schedules the change rather than running it at once.
        transaction.replace(R.id.profile_selector_fl, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    private void executeRequest(UserProfile userProfile) {
        Gson gson = new Gson();
        // The chosen profile is wrapped, serialized to JSON and sent as the body of a
        // SELECT_PROFILE workflow input that the parent executes.
        SelectProfileInput selectProfileInput = new SelectProfileInput(COMPONENT_TAG, null, userProfile);

        managerFragment.executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null, null, gson.toJson(selectProfileInput), LoginWorkflowScreenType.SELECT_PROFILE));
    }

    private View.OnClickListener getSelectClickEventListener() {
        return v -> {
            // The cast holds because the select button is visible only in carousel mode. List
            // picks arrive through onItemClicked instead.
            int position = ((CarouselFragment) fragment).getCurrentItem();
            executeRequest(userProfiles.get(position));
        };
    }

    private void dismissSessionExpiredPopUp() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).dismissAlertWithOneButton();
    }
}
