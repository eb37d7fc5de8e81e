/*
 * Shows a dialog that pages through release notes with a ViewPager, a dot indicator and two
 * toolbar buttons. onCreate builds a ReleaseNotesViewPagerAdapter over the given notes and update
 * URL. It then hands the pager, both toolbar layouts and the adapter to the indicator view, which
 * switches the toolbar buttons as pages change. setAskToUpdate has an effect only if it is called
 * before the dialog is first shown or created, because onCreate reads the flag once and passes it
 * to the indicator.
 */
package com.obledor.android.ebankitdemo.Public.releaseNotes;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class ReleaseNotesDialog extends Dialog {

    private List<ReleaseNote> releaseNotesList;
    private ViewPager viewPager;
    private LinearLayout toolbarGoBackLayout;
    private LinearLayout toolbarSkipLayout;
    private String updateUrl;
    /**
     * Read only in onCreate, so later changes do not reach the indicator or adapter.
     */
    private Boolean askToUpdate = false;

    public ReleaseNotesDialog(Activity activity, List<ReleaseNote> releaseNotesList, String updateUrl) {
        super(activity);
        this.releaseNotesList = releaseNotesList;
        this.updateUrl = updateUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_release_notes);
        getWindow().setBackgroundDrawable(null);

        // The back key and outside touches cannot close the dialog, so it closes only through Skip
        // or the adapter's last-page button.
        setCancelable(false);

        // Tablets and other non-phone devices get a full-screen dialog; phones take full width
        // while the height wraps the content.
        if (!MobileApplicationClass.isDeviceTypePhone()) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        toolbarGoBackLayout = (LinearLayout) findViewById(R.id.toolbar_go_back_ll);
        toolbarSkipLayout = (LinearLayout) findViewById(R.id.toolbar_skip_ll);
        viewPager = (ViewPager) findViewById(R.id.pagerView);
        ReleaseNotesViewPagerAdapter mAdapter = new ReleaseNotesViewPagerAdapter(releaseNotesList, ReleaseNotesDialog.this, updateUrl);
        viewPager.setAdapter(mAdapter);

        final ReleaseNotesViewPagerIndicatorView releaseNotesViewPagerIndicatorView = (ReleaseNotesViewPagerIndicatorView) findViewById(R.id.indicatorView);
        // Both flags are set before setViewPager because setViewPager runs the indicator's layout
        // pass, which reads them to size the dots and to configure the adapter.
        releaseNotesViewPagerIndicatorView.setShouldShowFirst(true);
        releaseNotesViewPagerIndicatorView.setAskToUpdate(askToUpdate);
        releaseNotesViewPagerIndicatorView.setViewPager(viewPager, toolbarGoBackLayout, toolbarSkipLayout, mAdapter);

        toolbarGoBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The indicator is reset to dot 0 first, which rebuilds its dots and page
                // listener, and then the pager jumps back to the first page.
                releaseNotesViewPagerIndicatorView.setSelectedPosition(0);
                viewPager.setCurrentItem(0);
            }
        });
        toolbarSkipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the adapter's button, Skip closes the dialog without storing the app
                // version in ConfigData.
                dismiss();
            }
        });
    }

    public void setAskToUpdate(Boolean askToUpdate) {
        this.askToUpdate = askToUpdate;
    }
}
