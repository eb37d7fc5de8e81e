/*
 * Shows a title-less dialog with two buttons that start photo capture or photo selection through a
 * LoadPhotoHelper, and sends the helper's results to a caller-supplied listener. The caller builds
 * it with newInstance, which stores the crop size in the arguments, and must call addPhotoListener
 * before the dialog shows. onCreateView reads the crop size and builds the helper, and
 * onActivityResult hands activity results to that helper. cropPicture later asks the helper to
 * crop to the stored size.
 */
package com.obledor.android.ebankitdemo.components;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.LoadPhotoHelper;
import com.obledor.android.ebankitdemo.utils.UnitConverterClass;

public class AddPhotoDialogFragment extends DialogFragment {
    /**
     * Argument keys for the crop size, stored as ints by newInstance and read back in
     * onCreateView.
     */
    public static final String PHOTO_CROP_HEIGHT = "photoCropHeight";
    public static final String PHOTO_CROP_WIDTH = "photoCropWidth";


    private LoadPhotoHelper loadPhotoHelper;

    private LoadPhotoHelper.LoadPhotoListener listener;

    private int cropHeight;
    private int cropWidth;

    public AddPhotoDialogFragment() {
    }

    /**
     * Keeping the sizes in the arguments bundle, not in fields, lets them survive the fragment
     * being recreated, since onCreateView reloads them from there.
     */
    public static AddPhotoDialogFragment newInstance(int cropHeight, int cropWidth) {
        AddPhotoDialogFragment dialog = new AddPhotoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PHOTO_CROP_HEIGHT, cropHeight);
        bundle.putInt(PHOTO_CROP_WIDTH, cropWidth);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, the dialog has lost the listener, which is kept only in a field:
        // it closes, and the caller's button opens a new one.
        if (listener == null) {
            dismiss();
            return null;
        }

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_photo, container);

        // Without arguments both crop sizes stay 0.
        if(getArguments() != null){
            cropHeight = getArguments().getInt(PHOTO_CROP_HEIGHT);
            cropWidth = getArguments().getInt(PHOTO_CROP_WIDTH);
        }

        // The helper is built only after the listener check, and it gets this fragment so that its
        // camera and gallery results come back to onActivityResult below.
        loadPhotoHelper = new LoadPhotoHelper(getActivity(), this, listener).isToSaveFileOnCrop(false);


        LinearLayout takePhotoLl = view.findViewById(R.id.take_photo_bt);
        LinearLayout choosePhotoLl = view.findViewById(R.id.choose_photo_bt);

        takePhotoLl.setOnClickListener(v->takePhoto());
        choosePhotoLl.setOnClickListener(v->choosePhoto());

        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Depends on loadPhotoHelper, which is only set once onCreateView has passed the listener
        // check.
        loadPhotoHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps the caller's listener so that a missing camera permission first closes the dialog and
     * then notifies the caller. The other three callbacks pass straight through. Returns this so
     * it can be chained after newInstance.
     */
    public AddPhotoDialogFragment addPhotoListener(LoadPhotoHelper.LoadPhotoListener listener) {
        this.listener = new LoadPhotoHelper.LoadPhotoListener() {
            @Override
            public void onCameraPermissionMissing() {
                dismiss();
                listener.onCameraPermissionMissing();
            }

            @Override
            public void onImageSelected(Uri selected) {
                listener.onImageSelected(selected);
            }

            @Override
            public void onImageCaptured(Uri captured) {
                listener.onImageCaptured(captured);
            }

            @Override
            public void onImageCropped(Bitmap bitmap) {
                listener.onImageCropped(bitmap);
            }
        };

        return this;
    }

    /**
     * Converts the stored pixel width and height with UnitConverterClass and rounds each to an
     * int. Width becomes x and height becomes y, in the order the helper's crop call takes them.
     */
    public void cropPicture() {
        Point size = new Point(Math.round(UnitConverterClass.convertPxToDp(cropWidth, getActivity())),
        Math.round(UnitConverterClass.convertPxToDp(cropHeight, getActivity())));
        loadPhotoHelper.cropPicture(size.x, size.y, false);
    }


    private void choosePhoto() {
        loadPhotoHelper.selectPicture();
    }

    private void takePhoto() {
        loadPhotoHelper.capturePicture();
    }

}
