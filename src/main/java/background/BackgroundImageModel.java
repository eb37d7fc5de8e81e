package background;

import com.obledor.android.core.features.models.BaseModel;

/**
 * Holds only the listener for background image path results; this class starts no request of its
 * own, so whatever code does must call the listener itself.
 */
public class BackgroundImageModel extends BaseModel {

    public BackgroundImageListener listener;

    public BackgroundImageModel(BackgroundImageListener listener) {
        this.listener = listener;
    }

    /**
     * This listener is used to observe the async operations related to the background image path
     */
    public interface BackgroundImageListener {
        void onGetBackgroundImagePathResult(String responseValue);
        void onSetBackgroundImagePathResult(Boolean status);
    }

}
