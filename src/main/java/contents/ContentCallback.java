/*
 * Relays content-request results to the ContentListener of its ContentModel, handing over the raw
 * Retrofit response on success and the message and error object on failure.
 */
package contents;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import retrofit2.Call;
import retrofit2.Response;

public class ContentCallback implements BaseModel.BaseModelInterface<ResponseContent> {

    /**
     * The parent must have been built with the ContentListener constructor; the other constructor
     * leaves contentListener null.
     */
    public final ContentModel parent;

    public ContentCallback(ContentModel parent) {
        this.parent = parent;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        parent.contentListener.onGetContentFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseContent> call, Response<ResponseContent> response) {
        parent.contentListener.onGetContentSuccess(response);
    }

}
