/*
 * Drives picking, capturing and cropping a picture through startActivityForResult on whichever
 * host was given, a DialogFragment or a BaseFragment, and turns the results into LoadPhotoListener
 * calls. The host must forward its onActivityResult here, where the request code selects the
 * callback. selectedImageUri is the shared state. capturePicture sets it to the camera's output
 * file before launching, and a gallery result replaces it. cropPicture sends the current value to
 * ImageCropperActivity, so a crop must follow a capture or a selection. saveBitmapAsFile is a
 * separate static helper.
 */
package com.obledor.android.ebankitdemo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.utils.imageCropper.ImageCropperActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Use this class to for all the actions relative to Load a Picture.
 */
public class LoadPhotoHelper {


  /**
   * These names are computed once, when the class is first loaded, from the session's app name.
   */
  private static final String BANK_PREFIX = SessionInformation.getSingleton().getAppName() + "_";
  private static final String PICTURE_FILENAME = SessionInformation.getSingleton().getAppName() + "_pic";
  private static final String BANK_FOLDER = SessionInformation.getSingleton().getAppName();
  /**
   * Default request codes; setCustomRequestCodes replaces them per instance.
   */
  private static final int CAPTURE_PICTURE = 54;
  private static final int SELECT_PICTURE = 55;
  private static final int CROP_PICTURE = 56;
  public static final String CROP_RESULT_TAG = "cropResult";
  private Context context;
  private DialogFragment dialogFragment;
  private BaseFragment fragment;
  private LoadPhotoListener loadPhotoListener;
  private Uri selectedImageUri;

  private int capturePictureRequestCode = CAPTURE_PICTURE;
  private int selectPictureRequestCode = SELECT_PICTURE;
  private int cropPictureRequestCode = CROP_PICTURE;

  /**
   * Each constructor sets one host and leaves the other null; the launching methods use
   * dialogFragment when it is set and otherwise fragment.
   */
  public LoadPhotoHelper(Context context, DialogFragment dialogFragment, LoadPhotoListener loadPhotoListener) {
    this.context = context;
    this.dialogFragment = dialogFragment;
    this.loadPhotoListener = loadPhotoListener;
  }

  public LoadPhotoHelper(Context context, BaseFragment fragment, LoadPhotoListener loadPhotoListener) {
    this.context = context;
    this.fragment = fragment;
    this.loadPhotoListener = loadPhotoListener;
  }

  /**
   * Save a Bitmap into the application internal storage.
   *
   * @param bitmap bitmap to save.
   * @return the uri for that file.
   */
  public static Uri saveBitmapAsFile( Context context, Bitmap bitmap, boolean saveFile ) {
    // Always targets the same file, PICTURE_FILENAME in filesDir, so each save replaces the last.
    // With saveFile false nothing is written and only the file's URI is returned. Any exception,
    // including one from a null bitmap, returns null.
    try {
      FileOutputStream out;
      File dir = context.getFilesDir();
      File file = new File( dir, PICTURE_FILENAME );
      if ( saveFile ) {
        out = new FileOutputStream( file );
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress( Bitmap.CompressFormat.PNG, 100, out );
        out.flush();
        out.close();
      }

      return Uri.fromFile( file );
    } catch ( Exception e ) {
      return null;
    }
  }

  /**
   * Choose a picture from the Gallery.
   */
  public void selectPicture() {
    Intent intent = new Intent();
    intent.setType( "image/*" );
    intent.setAction( Intent.ACTION_GET_CONTENT );
    if ( dialogFragment != null )
      dialogFragment.startActivityForResult( Intent.createChooser( intent, "Select Picture" ), selectPictureRequestCode );
    else
      fragment.startActivityForResult( Intent.createChooser( intent, "Select Picture" ), selectPictureRequestCode );
  }

  /**
   * Launch the camera to capture a picture.
   */
  public void capturePicture() {

    // Both denial callbacks end in onCameraPermissionMissing; only a valid permission goes on to
    // the camera.
    new ValidatePermissions.Builder( Manifest.permission.CAMERA ).setListener( new ValidatePermissions.ValidatePermissionsListener() {
      @Override
      public void onPermissionsValid() {
        Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
        // When no app handles image capture, nothing is launched and the listener is not called.
        if ( intent.resolveActivity( context.getPackageManager() ) != null ) {
          // Create the File where the photo should go
          File imageFile = createImageFile();

          // createImageFile can return null when the folder cannot be created, in which case
          // the capture does not start.
          if ( imageFile == null )
            return;
          // The camera app writes through this content URI, so it is stored for onActivityResult
          // before the launch.
          selectedImageUri = FileProvider.getUriForFile( context, context.getApplicationContext().getPackageName() + ".provider", imageFile );
          // Write and read grants go to every activity that can handle the intent, because which
          // one the user picks is not known in advance.
          List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities( intent, PackageManager.MATCH_DEFAULT_ONLY );
          for ( ResolveInfo resolveInfo : resInfoList ) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission( packageName, selectedImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION );
          }

          intent.putExtra( MediaStore.EXTRA_OUTPUT, selectedImageUri );
          intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
          if ( dialogFragment != null )
            dialogFragment.startActivityForResult( intent, capturePictureRequestCode );
          else
            fragment.startActivityForResult( intent, capturePictureRequestCode );

        }
      }

      @Override
      public void userInvalidateMandatoryPermission( String permission, List< String > alreadyDenied ) {
        if ( loadPhotoListener != null )
          loadPhotoListener.onCameraPermissionMissing();
      }

      @Override
      public void onMandatoryPermissionDenied( String permission, List< String > deniedPermissions ) {
        if ( loadPhotoListener != null )
          loadPhotoListener.onCameraPermissionMissing();
      }
    } ).checkPermissions();

  }

  private File createImageFile() {
    // Photos go in a BANK_FOLDER subfolder of the core internal storage path, and null is returned
    // when that folder can't be created.
    File mediaStorageDir = new File( com.obledor.android.core.utils.FileUtils.getInternalStoragePath(), BANK_FOLDER );

    if ( !mediaStorageDir.exists() ) {
      if ( !mediaStorageDir.mkdirs() )
        return null;
    }

    // The name is BANK_PREFIX plus a yyyyMMdd_HHmmss timestamp and ".jpg", so two captures in the
    // same second share one file.
    String timeStamp = new SimpleDateFormat( "yyyyMMdd_HHmmss" ).format( new Date() );
    return new File( String.format( "%s%s%s%s.jpg",
        mediaStorageDir.getPath(),
        File.separator,
        BANK_PREFIX,
        timeStamp ) );
  }

  /**
   * Launch the image cropper for the selected picture.
   */
  public void cropPicture( int width, int height, boolean cropAsCircle ) {
    // The cropper gets the current selectedImageUri under "imagePath" plus the target size and
    // shape; its result returns to onActivityResult with cropPictureRequestCode.
    Intent intent = new Intent( context, ImageCropperActivity.class );
    intent.putExtra("imagePath", selectedImageUri);
    intent.putExtra("imageWidth", width);
    intent.putExtra("imageHeight", height);
    intent.putExtra("cropAsCircle", cropAsCircle);

    if ( dialogFragment != null ) {
      dialogFragment.startActivityForResult( intent, cropPictureRequestCode );
    } else {
      fragment.startActivityForResult( intent, cropPictureRequestCode );
    }
  }

  /**
   * Implement this on your activity/dialog.
   */
  public void onActivityResult( int requestCode, int resultCode, Intent intent ) {
    // Cancelled or failed results are ignored with no listener call, and the listener must be
    // non-null here, unlike in the permission callbacks. Codes are checked in the order capture,
    // select, crop, so if custom codes coincide the first match wins.
    if ( resultCode == Activity.RESULT_OK ) {
      if ( requestCode == capturePictureRequestCode ) {
        loadPhotoListener.onImageCaptured( selectedImageUri );
      } else if ( requestCode == LoadPhotoHelper.this.selectPictureRequestCode ) {
        // A gallery pick replaces the stored URI, so a later cropPicture uses it.
        selectedImageUri = intent.getData();
        loadPhotoListener.onImageSelected( selectedImageUri );
      } else if ( requestCode == LoadPhotoHelper.this.cropPictureRequestCode ) {
        try {
          loadPhotoListener.onImageCropped( getCroppedBitmap( intent ) );
        } catch ( IOException e ) {
          // An IOException still reaches the listener, as a null bitmap.
          loadPhotoListener.onImageCropped( null );
        }
      }
    }
  }

  /**
   * Calls after cropping, this will return the cropped picture for you.
   */
  public Bitmap getCroppedBitmap( Intent data ) throws IOException {
    if ( data != null ) {
      // The Uri under CROP_RESULT_TAG is decoded through its path, so decodeFile returns null when
      // that path isn't a readable image file.
      Uri resultUri = data.getParcelableExtra( CROP_RESULT_TAG );
      return BitmapFactory.decodeFile( resultUri.getPath() );
    } else
      return null;

  }

  /**
   * Define activity request codes for each action
   *
   * @param selectPictureRequestCode to use when select a picture from gallery
   * @param capturePictureRequestCode to use when capturing a photo from the camera
   * @param cropPictureRequestCode to use when cropping a picture
   */
  public void setCustomRequestCodes( int selectPictureRequestCode, int capturePictureRequestCode, int cropPictureRequestCode ) {
    // The parameter order is select, capture, crop, which differs from the field order in the
    // class.
    this.selectPictureRequestCode = selectPictureRequestCode;
    this.capturePictureRequestCode = capturePictureRequestCode;
    this.cropPictureRequestCode = cropPictureRequestCode;
  }

  /**
   * Has no effect; the flag is ignored.
   * @return this helper
   */
  public LoadPhotoHelper isToSaveFileOnCrop(boolean isToSave){
    return this;
  }

  public interface LoadPhotoListener extends Serializable {
    void onImageSelected( Uri uri );

    void onImageCaptured( Uri uri );

    void onImageCropped( Bitmap bitmap );

    void onCameraPermissionMissing();
  }

}
