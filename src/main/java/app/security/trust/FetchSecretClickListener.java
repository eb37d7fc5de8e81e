/*
 * Implements a dialog button click listener that is constructed with a FetchSecretTask.
 */
package app.security.trust;

import android.content.DialogInterface;

import com.obledor.android.core.security.FetchSecretTask;

public class FetchSecretClickListener implements DialogInterface.OnClickListener {

    public FetchSecretClickListener(final FetchSecretTask task) {
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

    }

}
