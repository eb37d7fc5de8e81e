/*
 * Hosts the image cropping screen. It sets up a toolbar whose close control goes back, reads the
 * image Uri, target width and height, circle flag and save flag from the launching Intent, and
 * passes them unchanged to ImageCropperFragment. Any touch or key event restarts the shared
 * session countdown timer, if one is set.
 */
package com.obledor.android.ebankitdemo.utils.imageCropper;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;

public class ImageCropperActivity extends BaseActivity {

    private static final String TAG = "ImageCropperActivity";
    public static final String IMAGE_PATH_TAG = "imagePath";
    public static final String IMAGE_WIDTH_TAG = "imageWidth";
    public static final String IMAGE_HEIGHT_TAG = "imageHeight";
    public static final String CROP_AS_CIRCLE_TAG = "cropAsCircle";
    public static final String IMAGE_IS_TO_SAVE = "imageIsToSave";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);

        View toolbar = findViewById(R.id.dialog_container_back_toolbar_include);

        toolbar.findViewById(R.id.dialog_container_toolbar_close_ll).setOnClickListener(v -> onBackPressed());

        toolbar.setVisibility(View.VISIBLE);
        TextView titleTv = toolbar.findViewById(R.id.dialog_container_toolbar_title_tv);
        titleTv.setText(getString(R.string.personalization_image_croper_title));

        formatToolbarIcons();

        Uri uri = getIntent().getParcelableExtra(IMAGE_PATH_TAG);
        // A missing width or height reads as -1 and is forwarded as -1; the fragment does not
        // apply this default itself.
        int desiredWidth = getIntent().getIntExtra(IMAGE_WIDTH_TAG, -1);
        int desiredHeight = getIntent().getIntExtra(IMAGE_HEIGHT_TAG, -1);
        boolean cropAsCircle = getIntent().getBooleanExtra(CROP_AS_CIRCLE_TAG, false);
        // Saving defaults to true when the extra is absent, while circle cropping defaults to
        // false.
        boolean isToSave = getIntent().getBooleanExtra(IMAGE_IS_TO_SAVE, true);

        // The fragment is created only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and replacing it here would discard its state.
        if (savedInstanceState == null) {
            ImageCropperFragment fragment = ImageCropperFragment.newInstance(uri, desiredWidth, desiredHeight, cropAsCircle, isToSave);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Calling cancel and then start runs the countdown again from its full length, so each
        // user interaction keeps the session timer from expiring.
        if (MobileSessionInformation.getSingleton().getCountDownTimer() != null) {
            MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
            MobileSessionInformation.getSingleton().getCountDownTimer().start();
        }
    }
}
