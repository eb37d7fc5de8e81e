/*
 * Shows a picked image in a CropImageView, lets the user choose a crop region, and returns the
 * saved crop to the calling activity. newInstance packs the arguments into a Bundle, and onCreate
 * reads them back. onCreateView sets the minimum frame size and the crop mode, which is either a
 * circle or a rectangle locked to the reduced width:height ratio. It then asks EbkGlideHelper to
 * load the image, with this fragment as the listener whose callbacks follow. The confirm button
 * stays disabled until onResourceReady supplies the bitmap. Pressing it runs
 * OnImageCroppedAsyncTask, which saves the crop off the main thread and finishes the activity with
 * RESULT_OK.
 */
package com.obledor.android.ebankitdemo.utils.imageCropper;

import android.app.Activity;
import android.content.Intent;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.LoadPhotoHelper;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideCustomTargetBitmapListener;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;
import com.isseiaoki.simplecropview.CropImageView;

public class ImageCropperFragment extends BaseFragment implements EbkGlideCustomTargetBitmapListener {

    private static final String TAG = "ImageCropperFragment";

    private CropImageView cropImageView;
    private Uri imageToCropUri;
    private int desiredWidth;
    private int desiredHeight;
    private boolean cropAsCircle;
    private SuperRelativeLayout rootView;
    private EbkButton confirmBtn;
    private boolean imageIsToSave;
    /**
     * Records that a bitmap has arrived, so a view rebuilt on this retained instance can start
     * with the confirm button enabled. onCreateView clears it after applying it.
     */
    private boolean canEnabled;

    /**
     * The Bundle keys are the activity's extra keys, so both layers read the same names.
     */
    public static ImageCropperFragment newInstance(Uri imgUri, int width, int height, boolean cropAsCircle,
                                                   boolean isToSave) {
        ImageCropperFragment imageCropperFragment = new ImageCropperFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(ImageCropperActivity.IMAGE_PATH_TAG, imgUri);
        bundle.putInt(ImageCropperActivity.IMAGE_WIDTH_TAG, width);
        bundle.putInt(ImageCropperActivity.IMAGE_HEIGHT_TAG, height);
        bundle.putBoolean(ImageCropperActivity.CROP_AS_CIRCLE_TAG, cropAsCircle);
        bundle.putBoolean(ImageCropperActivity.IMAGE_IS_TO_SAVE, isToSave);
        imageCropperFragment.setArguments(bundle);

        return imageCropperFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            imageToCropUri = bundle.getParcelable(ImageCropperActivity.IMAGE_PATH_TAG);
            // Unlike the activity, this falls back to 0 rather than -1, although newInstance
            // always sets both values.
            desiredWidth = bundle.getInt(ImageCropperActivity.IMAGE_WIDTH_TAG);
            desiredHeight = bundle.getInt(ImageCropperActivity.IMAGE_HEIGHT_TAG);
            cropAsCircle = bundle.getBoolean(ImageCropperActivity.CROP_AS_CIRCLE_TAG, false);
            imageIsToSave = bundle.getBoolean(ImageCropperActivity.IMAGE_IS_TO_SAVE, true);
        }

        // The instance survives configuration changes, so these fields and canEnabled carry over
        // while only the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_image_cropper, container, false);
        rootView.hideLoadingView();

        cropImageView = rootView.findViewById(R.id.crop_image_view);

        // The minimum frame side is the rounded square root of width plus height. For example, 400
        // and 300 give sqrt(700) ≈ 26.46, which becomes 26 dp.
        cropImageView.setMinFrameSizeInDp((int) Math.round(Math.sqrt(desiredWidth + desiredHeight)));

        if (cropAsCircle) {
            cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
        } else {
            cropImageView.setCropMode(CropImageView.CropMode.CUSTOM);
            calculateAndSetCustomRatio();
        }

        EbkGlideHelper.loadBitmapFromResource(imageToCropUri.toString(), this);
        confirmBtn = rootView.findViewById(R.id.confirm_btn);
        if(canEnabled)
            confirmBtn.enabled();
        else
            confirmBtn.disable();
        canEnabled = false;
        // The cropped bitmap is taken on the main thread at click time; only saving it runs in the
        // background task.
        confirmBtn.setOnClickListener(v -> new OnImageCroppedAsyncTask().execute(cropImageView.getCroppedBitmap()));

        EbkButton cancelBtn = rootView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(v -> {
            if (getActivity() != null) {
                // RESULT_CANCELED is set before leaving, so the caller can tell a cancel apart
                // from a confirmed crop.
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().onBackPressed();
            }
        });

        return rootView;
    }

    /**
     * Calculates the aspect ratio of the image and sets it to the cropImageView
     */
    private void calculateAndSetCustomRatio() {
        int maximumDivisor;
        // The larger value goes first. For 1080 by 1920 this calls gcd(1920, 1080): 1920 % 1080 =
        // 840, then 1080 % 840 = 240, then 840 % 240 = 120, then 240 % 120 = 0, which yields 120.
        if (desiredWidth > desiredHeight) {
            maximumDivisor = gcd(desiredWidth, desiredHeight);
        } else {
            maximumDivisor = gcd(desiredHeight, desiredWidth);
        }

        // Dividing both sides by their gcd reduces the ratio to lowest terms, so 1920 by 1080 with
        // a gcd of 120 becomes 16:9.
        cropImageView.setCustomRatio(desiredWidth / maximumDivisor, desiredHeight / maximumDivisor);
    }

    /**
     * Calculates the greatest common divisor between two numbers. This algorithm recursively calls itself until the secondNumber is 0.
     * <p>
     * Complexity = T(n) = θ(log n);
     *
     * @param firstNumber  the first number to be compared
     * @param secondNumber the second number to be compared
     * @return the greatest common divisor
     */
    private int gcd(int firstNumber, int secondNumber) {
        return (secondNumber == 0) ? firstNumber : gcd(secondNumber, firstNumber % secondNumber);
    }

    @Override
    public void onLoadingStarted() {
        rootView.showLoadingView();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        rootView.hideLoadingView();
        // OK runs no action; only the second button navigates away, to the dashboard.
        EbkAlertButtonClickInterface onOkClickListener = () ->{

        };

        EbkAlertButtonClickInterface onBackToDashboardListener = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);

        // After a failed load the confirm button stays disabled, because only onResourceReady
        // enables it.
        showAlertWithTwoButtons(null,
                getResources().getString(R.string.error_image_cropper),
                new EbkAlertButtonObject(getResources().getString(R.string.general_ok), onOkClickListener),
                new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), onBackToDashboardListener),
                EbkAlertView.AlertType.ERROR.id(),
                true);
    }

    @Override
    public void onLoadingCancelled(Drawable placeholder) {
        rootView.hideLoadingView();
    }

    @Override
    public void onResourceReady(Bitmap bitmap) {
        cropImageView.setImageBitmap(bitmap);
        rootView.hideLoadingView();
        // The button is looked up from rootView if the field has not been assigned yet.
        if(confirmBtn == null)
            confirmBtn =  rootView.findViewById(R.id.confirm_btn);
        // Set so that a later rebuild of the view keeps the button enabled.
        canEnabled = true;
        confirmBtn.enabled();
    }

    class OnImageCroppedAsyncTask extends AsyncTask<Bitmap, Void, Intent> {

        @Override
        protected void onPreExecute() {
            // The loading view covers the screen while the bitmap is being written.
            rootView.showLoadingView();
        }

        @Override
        protected Intent doInBackground(Bitmap... params) {
            Intent intent = new Intent();

            // Stores whatever LoadPhotoHelper.saveBitmapAsFile returns under the "cropResult" key.
            // The save flag from the arguments is passed through unchanged.
            intent.putExtra("cropResult", LoadPhotoHelper.saveBitmapAsFile(getActivity(), params[0], imageIsToSave));
            return intent;
        }

        @Override
        protected void onPostExecute(Intent resultIntent) {
            // The spinner is hidden before the attachment check, so it is cleared even when no
            // result is delivered.
            rootView.hideLoadingView();
            // The result is only delivered while the fragment is still attached to an activity.
            Activity activity = getActivity();
            if (activity == null)
                return;
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }
}
