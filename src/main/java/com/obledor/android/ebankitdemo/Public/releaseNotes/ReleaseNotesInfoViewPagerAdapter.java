/*
 * Fragment pager adapter that builds a fresh ReleaseNotesInfoFragment for each note of a
 * ReleaseNotesOutput. It picks the phone or tablet image URL by device type each time a page is
 * requested. getCount is the size of the note list, so getItem receives indexes from 0 to size
 * minus one.
 */
package com.obledor.android.ebankitdemo.Public.releaseNotes;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;
import com.obledor.android.ebankitdemo.MobileApplicationClass;

import java.util.List;

public class ReleaseNotesInfoViewPagerAdapter extends FragmentPagerAdapter {

    private List<ReleaseNote> releaseNotes;


    public ReleaseNotesInfoViewPagerAdapter(FragmentManager fragmentManager, ReleaseNotesOutput releaseNotesOutput) {
        super(fragmentManager);
        // The note list is taken once here; a null list would fail later in getCount.
        releaseNotes = releaseNotesOutput.getReleaseNotes();
    }

    @Override
    public Fragment getItem(int i) {
        ReleaseNote releaseNote = releaseNotes.get(i);
        return ReleaseNotesInfoFragment.newInstance(
                releaseNote.getTitle(),
                releaseNote.getDescription(),
                MobileApplicationClass.isDeviceTypePhone() ? releaseNote.getImagePhone() : releaseNote.getImageTablet());
    }

    @Override
    public int getCount() {
        return releaseNotes.size();
    }
}
