/*
 * Onboarding step that asks for one identity document, either an ID card or a passport, each
 * entered on its own tab. onCreateView reads the earlier answer from the manager's result body
 * into newClient. formatTabDocuments then builds one tab fragment per document type, wires them
 * into a ViewPager2 with tabs, and hands both the same newClient. On CONTINUE, confirmChanges asks
 * the visible tab's fragment for the document number. It wraps that number in a NewClient tagged
 * with the matching document type and passes it to managerFragment.productExecute as JSON.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.obledor.com.uicomponents.viewpager2.EbkViewPagerSetup;
import android.obledor.com.uicomponents.viewpager2.TabSetupInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.obledor.android.ebankitdemo.Public.onBoarding.OnBoardingPersonalDataDocumentViewPagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.objects.onBoarding.NewClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingStepPersonalDataDocumentFragment extends OnBoardingStepBaseFragment implements ButtonsViewClickInterface {


    private static final String STEP_ICON = "PersonalInformationIcon";

    private LinearLayout rootView;
    private OnBoardingPersonalDataDocumentViewPagerFragment idCardFragment;
    private OnBoardingPersonalDataDocumentViewPagerFragment passportFragment;
    private NewClient newClient;
    private ViewPager2 viewPager;

    /**
     * Sent as the document type in NewClient. The ID card tab uses 4 and the passport tab uses 3.
     */
    private static int ID_CARD_DOC_TYPE = 4;
    private static int PASSPORT_DOC_TYPE = 3;

    public OnBoardingStepPersonalDataDocumentFragment() {

    }

    public OnBoardingStepPersonalDataDocumentFragment newInstance() {
        return new OnBoardingStepPersonalDataDocumentFragment();
    }

    @Override
    List<Integer> getButtons() {
        return null;
    }

    @Override
    OnBoardingStepLayoutData getLayoutDataFromStep() {
        return new OnBoardingStepLayoutData(2, STEP_ICON);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_on_boarding_document, container, false);
        // Must be parsed before formatTabDocuments, because both tab fragments are created with
        // this object.
        newClient = new Gson().fromJson(managerFragment.getResultBody(), NewClient.class);

        formatTabDocuments();
        if (managerFragment != null) {
            managerFragment.scrollUp();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
    }

    @Override
    public void showLoading() {
        managerFragment.showLoading();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoading();
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption buttonOption) {
        // Any option other than CONTINUE cancels the whole onboarding.
        switch (buttonOption) {
            case CONTINUE:
                confirmChanges();
                break;
            default:
                managerFragment.cancelOnBoarding();

        }
    }

    private void formatTabDocuments() {

        idCardFragment =
                OnBoardingPersonalDataDocumentViewPagerFragment.newInstance(OnBoardingPersonalDataDocumentViewPagerFragment.DocumentType.IdCard, newClient);

        passportFragment =
                OnBoardingPersonalDataDocumentViewPagerFragment.newInstance(OnBoardingPersonalDataDocumentViewPagerFragment.DocumentType.Passport, newClient);


        // The order of this list sets the tab positions: index 0 is the ID card and index 1 the
        // passport. confirmChanges relies on that mapping.
        List<TabSetupInfo> tabSetupInfoList = new ArrayList<>();
        tabSetupInfoList.add(new TabSetupInfo(R.string.onBoarding_personal2IdCard, idCardFragment));
        tabSetupInfoList.add(new TabSetupInfo(R.string.onBoarding_personal2Passport, passportFragment));

        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.validation_viewpager);
        EbkViewPagerSetup.setupGenericViewPager(this, tabSetupInfoList, viewPager, tabLayout);
        Float fontScale = AccessibilityUtils.getFontScale(getContext());

        // With enlarged system fonts, the pager's fixed height is scaled by the same factor. For
        // example, a height of 400 with scale 1.3 becomes 520.
        if (fontScale > AccessibilityUtils.FONT_SCALE_DEFAULT) {
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            layoutParams.height = (int) ((float) layoutParams.height * fontScale);
        }
    }

    private void confirmChanges() {
        String documentID = null;
        // Only the visible tab is asked, so text typed on the other tab is ignored.
        if (viewPager.getCurrentItem() == 0) {
            documentID = idCardFragment.confirmChanges();
        } else {
            documentID = passportFragment.confirmChanges();
        }
        // A null answer from the tab fragment means nothing is sent and the user stays on this
        // step.
        if (documentID != null) {
            if (viewPager.getCurrentItem() == 0) {
                // The ID card number goes in the first NewClient field and the passport number in
                // the third. The unused slot is an empty string.
                newClient = new NewClient(documentID, ID_CARD_DOC_TYPE, "");
            } else {
                newClient = new NewClient("", PASSPORT_DOC_TYPE, documentID);
            }
            String resultBody = new Gson().toJson(newClient);
            managerFragment.productExecute(resultBody, null, ProductSubscriptionActionId.CONTINUE);
        }
    }
}
