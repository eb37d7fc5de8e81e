/*
 * Builds the My Activity screen as a list of picker actions from the menu entries for the
 * PERSONAL_ACTIVITY page tag. onCreateView copies a feedback flag from the page data into
 * isCancelled. onResume then shows a success message and clears both the flag and the page data,
 * so the message appears once.
 */
package com.obledor.android.ebankitdemo.Private.myActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.pickerActionAdapters.PickerActionAdapter;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.utils.MenuUtils;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MyActivityFragment extends BaseFragment {

    /**
     * This is set to true only from the page data flag in onCreateView, and clearFeedback resets
     * it after the message is shown.
     */
    private boolean isCancelled;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_activity, container, false);

        final boolean shouldDisplayCart = SessionInformation.getSingleton().isShouldDisplayCart();

        List<String> excludedMobileMenuItems = new ArrayList<>();

        // When the session says the cart should not be shown, the transaction cart tag value goes
        // into the list passed as the parser's third argument.
        if (!shouldDisplayCart)
            excludedMobileMenuItems.add(ApplicationPageTag.TRANSACTION_CART_PAGE_TAG.value());

        // Page data may ask for the cancellation feedback to be shown on resume
        PageData pageData = applicationPage.getPageData();
        // Boolean.TRUE.equals is false for a missing key, a null value or a non-Boolean value, so
        // the cast below only runs on a real true.
        if (pageData != null && Boolean.TRUE.equals(pageData.getOtherData().get("isShowFeedback"))) {
            isCancelled = (boolean) pageData.getOtherData().get("isShowFeedback");
        }

        RecyclerView recyclerView = root.findViewById(R.id.activitiesListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new PickerActionAdapter(parseMobileMenuItemsToPickerActionSetupInfo(MenuUtils.getMobileMenuListWithAccessForApplicationPageTag(ApplicationPageTag.PERSONAL_ACTIVITY_PAGE_TAG, getApplicationPageManager(), true), new ArrayList<>(), excludedMobileMenuItems)));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isCancelled) {
            showDialogTopSuccessMessageNoTitle(getString(R.string.accOpening_pendingProcessesCancelSuccessMessage));
            clearFeedback();
        }

        applicationPage.getToolbarPageConfigs().setHasElevation(false);
        updateToolbarMenuForExistingFragment();
    }

    /**
     * This clears every entry in the page's other data, not just the feedback key, so a rebuilt
     * view cannot set isCancelled again.
     */
    private void clearFeedback() {
        isCancelled = false;
        PageData pageData = applicationPage.getPageData();
        if (pageData != null) {
            pageData.getOtherData().clear();
        }
    }
}
