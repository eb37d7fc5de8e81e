/*
 * Screen that requests the release notes through the injected presenter when its view is created.
 * On success it fills a ViewPager2 with one ReleaseNotesInfoFragment page per note and links a
 * tab-dot indicator to it. The presenter answers through the ReleaseNotesView callbacks. Success
 * and failure both hide the loading view first, and failure then shows the message as a top error
 * dialog.
 */
package com.obledor.android.ebankitdemo.Public.releaseNotes;

import android.obledor.com.uicomponents.viewpager2.EbkViewPagerSetup;
import android.obledor.com.uicomponents.viewpager2.TabSetupInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.obledor.android.core.features.presenters.releaseNotes.ReleaseNotesPresenter;
import com.obledor.android.core.features.views.releaseNotes.ReleaseNotesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ReleaseNotesFragment extends BaseFragment implements ReleaseNotesView {

    /**
     * Hash code of the class object, sent with the request inside BaseInput; it stays the same
     * within one process but is not a fixed constant.
     */
    public static final int COMPONENT_TAG = ReleaseNotesFragment.class.hashCode();

    /**
     * Filled by Moxy through the generated binder, which assigns it directly, so it must not be
     * made private.
     */
    @InjectPresenter
    ReleaseNotesPresenter presenter;

    private SuperRelativeLayout rootView;
    private ViewPager2 releasesViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatToolbarIcons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is set before the request goes out, so showLoading and hideLoading calls from
        // the presenter have a view to act on; before this they do nothing.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_release_notes, container, false);
        releasesViewPager = rootView.findViewById(R.id.news_pager);

        // The request is sent on every view creation, so recreating the view fetches the notes
        // again.
        presenter.getReleaseNotes(new BaseInput(COMPONENT_TAG, null));

        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action bar title is set again on each resume from the page that is current at that
        // time.
        setActionBarTitle(getTitleCurrentPage());
    }

    @Override
    public void onGetReleaseNotesSuccess(ReleaseNotesOutput releaseNotesOutput) {
        hideLoading();
        initViewPager(releaseNotesOutput);
    }

    @Override
    public void onGetReleaseNotesFailed(String message, ErrorObj errorObj) {
        hideLoading();
        showDialogTopErrorMessage(message);
    }

    @Override
    public void showLoading() {
        if (rootView != null)
            rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if (rootView != null)
            rootView.hideLoadingView();
    }

    /**
     * Turns each note into a TabSetupInfo holding 0 and a page fragment; phones get the phone
     * image URL, other devices the tablet one. For example, three notes on a tablet give three
     * pages built from their tablet images.
     */
    private void initViewPager(ReleaseNotesOutput releaseNotesOutput) {
        List<ReleaseNote> releaseNotes = releaseNotesOutput.getReleaseNotes();
        List<TabSetupInfo> tabsSetupInfo = new ArrayList<>();

        for (ReleaseNote releaseNote : releaseNotes) {
            tabsSetupInfo.add(new TabSetupInfo(Integer.valueOf(0),
                    ReleaseNotesInfoFragment.newInstance(releaseNote.getTitle(), releaseNote.getDescription(), MobileApplicationClass.isDeviceTypePhone()
                            ? releaseNote.getImagePhone()
                            : releaseNote.getImageTablet())));
        }

        // The dot tabs are looked up inside rootView, so this needs the fragment's view to be
        // inflated when the success callback arrives.
        TabLayout tabLayout = rootView.findViewById(R.id.tabDots);

        EbkViewPagerSetup.setupGenericViewPager(this, tabsSetupInfo, releasesViewPager, tabLayout);
    }
}
