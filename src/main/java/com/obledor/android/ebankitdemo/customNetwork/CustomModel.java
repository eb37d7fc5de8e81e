/*
 * Sends one GET request through the app's network layer and reports the outcome to a listener
 * supplied by the caller. getCustom wraps the listener in a BaseModelInterface callback. It then
 * builds a Retrofit call from MobileApiInterface through NetworkService, passing the query
 * parameters, the isNoAuth flag and URLPart. Both go to the inherited executeTask under a tag
 * shared by the class. On success the raw Response is forwarded unchanged, and on failure the
 * message and ErrorObj are passed through as received.
 */
package com.obledor.android.ebankitdemo.customNetwork;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CustomModel extends BaseModel {

    /**
     * Every instance gets the same value, because it is the hash of the Class object.
     */
    private final static Integer COMPONENT_TAG = CustomModel.class.hashCode();

    /**
     * Set only in the constructor, and both callbacks call it, so it must be non-null when a task
     * finishes.
     */
    private CustomModelListener customModelListener;

    public CustomModel(CustomModelListener customModelListener) {
        this.customModelListener = customModelListener;
    }

    public void getCustom(boolean isNoAuth,HashMap<String, String> queryParameters,String URLPart) {

        BaseModelInterface baseModelInterface = new BaseModelInterface<Object>() {
            @Override
            public void onTaskSuccess(Call<Object> call, Response<Object> response) {
                customModelListener.onCustomSuccess(response);
            }
            @Override
            public void onTaskFailed(String errorMsg, ErrorObj errorObj) {
                customModelListener.onCustomFailed(errorMsg, errorObj);
            }
        };

        Call<Object> customService = NetworkService.getInstance().createCustomService(queryParameters,isNoAuth,MobileApiInterface.class,URLPart).getCustomService();
        executeTask(COMPONENT_TAG, customService, baseModelInterface);
    }

    public interface CustomModelListener {
        void onCustomSuccess(Response<Object> response);

        void onCustomFailed(String errorMsg, ErrorObj errorObj);
    }

}
