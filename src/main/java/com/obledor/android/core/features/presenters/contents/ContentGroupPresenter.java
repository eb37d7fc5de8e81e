/*
 * Requests a content group for a view and passes the outcome back through the Moxy view state.
 * getContentGroup checks the input and records its component tag. It shows loading only when no
 * task is pending for that tag, then hands the fetch to a ContentModel that calls back into this
 * presenter as its listener. Both callbacks hide loading under the same pending-task check before
 * forwarding the result.
 */
package com.obledor.android.core.features.presenters.contents;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import contents.ContentModel;

import retrofit2.Response;

public class ContentGroupPresenter<T extends ContentGroupView>
		extends BasePresenter<T>
		implements ContentModel.ContentGroupListener {
	@SuppressWarnings("unused")
    private static final String TAG = ContentGroupPresenter.class.getSimpleName();

	/**
	 * Set by getContentGroup and read by both callbacks; stays null until the first non-null input
	 * arrives.
	 */
	private Integer componentTag;

	public ContentGroupPresenter() {
		super();
	}
	public void getContentGroup(ContentGroupInput input) {
		// A null input fails at once with an invalid-input error, and no loading indicator is
		// shown.
		if (input == null) {
			ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
					CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onGetContentGroupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
			return;
		}

		componentTag = input.getComponentTag();
		ContentModel model = new ContentModel(this);

		if(!BaseModel.existPendingTasks(componentTag)) {
			getViewState().showLoading();
		}


		model.fetchContentGroup(false, null, input);
	}

	@Override
	public void onGetContentGroupFailed(String messageLog, ErrorObj error) {
		if(!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}

		getViewState().onGetContentGroupFailed(messageLog, error);
	}

	@Override
	public void onGetContentGroupSuccess(Response<ResponseContentGroup> responseContentGroup) {
		if(!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}

		// A null response is forwarded as a null body rather than dropped, so the view still
		// receives a success call.
		if(responseContentGroup != null) {
			getViewState().onGetContentGroupSuccess(responseContentGroup.body());
		} else {
			getViewState().onGetContentGroupSuccess(null);
		}
	}

}
