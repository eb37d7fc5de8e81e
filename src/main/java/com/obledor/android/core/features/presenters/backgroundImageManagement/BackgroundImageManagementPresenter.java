/*
 * Reads and writes the customer background image path kept in ConfigData and reports the outcome
 * to a Moxy view. Each public call records the input's component tag and builds a fresh
 * BackgroundImageModel with this presenter as its constructor argument. It then shows loading when
 * no tasks are pending for that tag and delivers the result through the model's listener. The two
 * callbacks hide loading under the same pending-task check and forward the path or the success
 * flag to the view state. The tag field is shared by all calls, so the most recent call decides
 * which tag the callbacks check.
 */
package com.obledor.android.core.features.presenters.backgroundImageManagement;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.backgroundImageManagement.BackgroundImageSetPathInput;

import background.BackgroundImageModel;

public class BackgroundImageManagementPresenter<T extends BackgroundImageManagementView> extends BasePresenter<T>
        implements BackgroundImageModel.BackgroundImageListener {
    private static final String TAG = BackgroundImageManagementPresenter.class.getSimpleName();
    private Integer componentTag;
    private BackgroundImageModel backgroundImageManagementModel;

    public BackgroundImageManagementPresenter() {

    }

    /**
     * A null input is answered at once with a false set result, before the tag, the model or the
     * loading state is touched.
     */
    public void getBackgroundImagePath(BaseInput backgroundInputPath) {
        if (backgroundInputPath == null) {
            getViewState().onSetBackgroundImagePathResult(false);
            return;
        }

        componentTag = backgroundInputPath.getComponentTag();
        backgroundImageManagementModel = new BackgroundImageModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The stored path is read from ConfigData right here and handed to the model's listener,
        // instead of going straight to the view.
        backgroundImageManagementModel.listener.onGetBackgroundImagePathResult(ConfigData.getCustomerBackgroundPath());
    }

    public void setBackgroundImagePath(BackgroundImageSetPathInput backgroundInputPath) {
        componentTag = backgroundInputPath.getComponentTag();
        backgroundImageManagementModel = new BackgroundImageModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Any exception thrown while saving the path becomes a false result, so the view still
        // gets an answer for a set call that reached this point.
        try {
            ConfigData.setCustomerBackgroundPath(backgroundInputPath.getBackgroundImagePath());
            backgroundImageManagementModel.listener.onSetBackgroundImagePathResult(Boolean.TRUE);
        } catch (Exception e) {
            backgroundImageManagementModel.listener.onSetBackgroundImagePathResult(Boolean.FALSE);
        }
    }

    @Override
    public void onGetBackgroundImagePathResult(String path) {
        // Loading is hidden only when no tasks are pending for the stored tag, which mirrors the
        // check that showed it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetBackgroundImagePathResult(path);
    }

    @Override
    public void onSetBackgroundImagePathResult(Boolean ok) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetBackgroundImagePathResult(ok);
    }
}
