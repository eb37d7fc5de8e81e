/*
 * Supplies the dialog's pages. Each page is inflated from item_release_notes and shows a note's
 * title, phone image and description, and only the last page keeps its button. The button reads
 * update or ok depending on askForUpdate. A click opens updateUrl with an ACTION_VIEW intent when
 * an update is asked for, stores the current app version in ConfigData, then dismisses the dialog.
 * The indicator view sets askForUpdate during its layout pass. releaseNotesOkBt holds only the
 * button of the page instantiated most recently, and the visibility setters act on that button.
 */
package com.obledor.android.ebankitdemo.Public.releaseNotes;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.List;

public class ReleaseNotesViewPagerAdapter extends PagerAdapter {
    private List<ReleaseNote> listUpdates;
    private LayoutInflater mInflater;
    private ReleaseNotesDialog dialog;
    private Button releaseNotesOkBt;
    private String updateUrl;
    /**
     * Read when a page is built, to choose the label, and again when a click happens. Changing it
     * later therefore changes what existing buttons do, but not their text.
     */
    private Boolean askForUpdate = false;

    public ReleaseNotesViewPagerAdapter(List<ReleaseNote> mListUpdates, ReleaseNotesDialog dialog, String updateUrl) {
        // The inflater comes from the application context, since the constructor receives no
        // context of its own.
        mInflater = LayoutInflater.from(MobileApplicationClass.getInstance().getContext());
        this.listUpdates = mListUpdates;
        this.dialog = dialog;
        this.updateUrl = updateUrl;
    }

    @Override
    public int getCount() {
        return listUpdates.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is identified by its own root view, which instantiateItem returns as the key.
        return view == ((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without a parent and added to the container at the end, because a PagerAdapter
        // must attach the view itself.
        View view = mInflater.inflate(R.layout.item_release_notes, null, false);
        ReleaseNote releaseNote = listUpdates.get(position);
        TextView title = (TextView) view.findViewById(R.id.release_notes_title);
        title.setText((releaseNote.getTitle()));
        // Only the phone image URL is used here, whatever the device. When it is null the image
        // view keeps its layout default.
        if (releaseNote.getImagePhone() != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.release_notes_image);

            EbkGlideData ebkGlideData = new EbkGlideData(
                    releaseNote.getImagePhone(),
                    imageView,
                    R.drawable.android_tablet_dashboard_no_campaign,
                    R.drawable.android_tablet_dashboard_no_campaign
            );

            EbkGlideHelper.loadImageFromUrl(ebkGlideData);
        }
        TextView description = (TextView) view.findViewById(R.id.release_notes_description);
        description.setText((releaseNote.getDescription()));
        releaseNotesOkBt = (Button) view.findViewById(R.id.release_notes_ok_bt);

        // Both branches hide the button on every page except the last. With three notes, positions
        // 0 and 1 get GONE and position 2 keeps the button visible.
        if (askForUpdate) {
            releaseNotesOkBt.setText(CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.general_update));
            if (position != getCount() - 1) {
                releaseNotesOkBt.setVisibility(View.GONE);
            }
        } else {
            releaseNotesOkBt.setText(CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.release_notes_ok_bt));
            if (position != getCount() - 1) {
                releaseNotesOkBt.setVisibility(View.GONE);
            }
        }

        releaseNotesOkBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // askForUpdate is read at click time, not when the page was built.
                if (askForUpdate) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                    // The activity is started from the application context rather than an
                    // Activity, which Android allows only with NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MobileApplicationClass.getInstance().getContext().startActivity(intent);
                }
                // The current version is stored on every click, whether or not an update was
                // opened, and before the dialog closes.
                ConfigData.setReleaseNotesAppVersion(StringUtils.getAppVersion());
                dialog.dismiss();
            }
        });
        container.addView(view);
        return view;
    }

    /**
     * Removes the same view that instantiateItem added; the container is cast to ViewPager, so
     * this adapter is only for a ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Changes only the button held in releaseNotesOkBt, that is, the one from the most recently
     * instantiated page.
     */
    public void setVisibilityButtonOkGotIt(int status) {
        releaseNotesOkBt.setVisibility(status);
    }

    /**
     * Sets the mode together with the label so a later click matches the text: VISIBLE turns on
     * update mode, and any other status goes back to the ok label and behavior.
     */
    public void setVisibilityButtonUpdateApp(int status) {
        releaseNotesOkBt.setVisibility(status);
        if (status == View.VISIBLE) {
            askForUpdate = true;
            releaseNotesOkBt.setText(CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.general_update));
        } else {
            askForUpdate = false;
            releaseNotesOkBt.setText(CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.release_notes_ok_bt));
        }
    }

    public void setAskForUpdate(Boolean askForUpdate) {
        this.askForUpdate = askForUpdate;
    }
}
