/*
 * Shows the introductory PSD2 tour inside a parent manager fragment. Before showing anything, it
 * asks the manager whether the maximum number of authorizations has been reached. If so, it hides
 * the tour layout and shows a one-button alert that leads back to the root. Otherwise it loads
 * three fixed slides into a right-to-left-aware pager with a page indicator, and the start button
 * asks the manager to move to its next page.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2.tour;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.booking.rtlviewpager.RtlViewPager;
import com.obledor.android.ebankitdemo.Private.products.psd2.PSD2ManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.products.psd2.tour.TourAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.GenericPagerIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class PSD2TourFragment extends BaseFragment {

    private PSD2ManagerFragment managerFragment;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment attached straight to an activity has no parent, so the field is null and
        // onCreateView skips all setup.
        managerFragment = (PSD2ManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_psd2_tour, container, false);

        // Without a manager, the inflated layout is returned as it is, with no slides and no
        // listeners.
        if (managerFragment != null) {
            if (managerFragment.hasReachedMaxNumberOfAuthorizations()) {
                showMaxNumberReachedDialog();
                // Hiding the layout leaves only the alert on screen; the tour is never built in
                // this case.
                rootView.setVisibility(View.GONE);
            } else {
                formatTour();
                addEventListeners();
                // Visibility is set explicitly in both branches, so the layout's default does not
                // decide it.
                rootView.setVisibility(View.VISIBLE);
            }

        }
        return rootView;
    }

    private void addEventListeners() {
        //Start button
        View startButton = rootView.findViewById(R.id.startButton);
        startButton.setOnClickListener(v -> {
            // Start can be pressed on any slide; the manager decides which page comes next.
            managerFragment.nextPage();
        });
    }

    private void showMaxNumberReachedDialog() {
        // The alert's only way out is back to the root, so the tour cannot be reached from here.
        EbkAlertButtonClickInterface goBack = this::navigateToRoot;
        EbkAlertButtonObject confirmButton = new EbkAlertButtonObject(getString(R.string.errorHandling_goBack), goBack);
        showAlertWithOneButton(getString(R.string.psd2_maxAuthorizationAssociatedTitle),
                getString(R.string.psd2_maxAuthorizationAssociatedMessage),
                confirmButton,
                EbkAlertView.AlertType.OTHER.id(),
                false);
    }

    private void formatTour() {
        // The order of additions sets the slide order: select, confirm, then conclusion.
        List<TourAdapter.TourItem> items = new ArrayList<>();
        items.add(new TourAdapter.TourItem(R.drawable.ic_tour_documents, R.string.psd2_tourSelectTitle, R.string.psd2_tourSelectDescription));
        items.add(new TourAdapter.TourItem(R.drawable.ic_associated_accounts_confirm, R.string.psd2_tourConfirmTitle, R.string.psd2_tourConfirmDescription));
        items.add(new TourAdapter.TourItem(R.drawable.ic_associated_accounts_conclusion_success, R.string.psd2_tourConclusionTitle, R.string.psd2_tourConclusionDescription));

        TourAdapter adapter = new TourAdapter(items);

        RtlViewPager pager = rootView.findViewById(R.id.pagerView);
        pager.setAdapter(adapter);

        final GenericPagerIndicatorView indicatorView = rootView.findViewById(R.id.indicatorView);
        // The indicator is bound after setAdapter, so the pager already holds the three slides
        // when it is attached.
        indicatorView.setViewPager(pager);
    }

}
