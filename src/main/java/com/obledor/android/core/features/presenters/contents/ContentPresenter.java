/*
 * Fetches a single content item and passes the outcome to the view through the Moxy view state.
 * getContent builds the request itself. It wraps the model in a ContentCallback, copies the input
 * fields into a RequestContent and creates the network service with merged headers. It then hands
 * the call to the model, which runs it under the component tag. The model reports back through the
 * listener methods here, which hide loading and forward the response body.
 */
package com.obledor.android.core.features.presenters.contents;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.input.contents.ContentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.contents.RequestContent;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import java.util.HashMap;

import contents.ContentCallback;
import contents.ContentModel;

import retrofit2.Call;
import retrofit2.Response;

public class ContentPresenter<T extends ContentView>
		extends BasePresenter<T>
		implements ContentModel.ContentListener {
	@SuppressWarnings("unused")
    private static final String TAG = ContentPresenter.class.getSimpleName();

	/**
	 * Written by getContent and read by both callbacks to decide whether loading should be hidden.
	 */
	private Integer componentTag;

	public ContentPresenter() {
		super();
	}
	public void getContent(ContentInput input) {
		// A null input fails at once with an invalid-input error; no request is built and no
		// loading indicator is shown.
		if (input == null) {
			ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
					CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onGetContentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
			return;
		}

		componentTag = input.getComponentTag();
		ContentModel model = new ContentModel(this);

		if(!BaseModel.existPendingTasks(componentTag)) {
			getViewState().showLoading();
		}

		ContentCallback contentCallback = new ContentCallback(model);
		RequestContent requestContent = new RequestContent(input.getExtendedProperties(), input.getChannel(), input.getContentModule(), input.getContentKey(), input.getLanguage(), input.getPageTitle());

		// Only the input's custom extra headers end up in the map, because the base map passed is
		// null.
		HashMap<String, String> finalHeaderMap = model.mergeMaps(null, input.getCustomExtraHeaders());

		Call<ResponseContent> call = NetworkService.getInstance().create(finalHeaderMap, false).getContent(requestContent);

		// Runs the call under the input's component tag, the same tag stored above for the
		// pending-task checks in the callbacks.
		model.executeTask(input.getComponentTag(), call, contentCallback);
	}

	@Override
	public void onGetContentFailed(String messageLog, ErrorObj error) {
		if(!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}

		getViewState().onGetContentFailed(messageLog, error);
	}

	@Override
	public void onGetContentSuccess(Response<ResponseContent> responseContent) {
		if(!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}

		// A null response reaches the view as a success with a null body.
		if(responseContent != null) {
			getViewState().onGetContentSuccess(responseContent.body());
		} else {
			getViewState().onGetContentSuccess(null);
		}
	}

}
