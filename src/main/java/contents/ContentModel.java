/*
 * Fetches a content group. fetchContentGroup builds a RequestContent from the input and gets a
 * service call from NetworkService, using the input's extra headers and forceRefresh. It runs the
 * call through BaseModel.executeTask with an anonymous callback that forwards the result to
 * groupListener. Each constructor sets only one of the two listeners, so the constructor chosen
 * decides which results can be delivered.
 */
package contents;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.contents.RequestContent;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ContentModel extends BaseModel {

    public ContentListener contentListener;
    public ContentGroupListener groupListener;

    public ContentModel(ContentListener listener) {
        this.contentListener = listener;
    }

    /**
     * Use this constructor before calling fetchContentGroup, whose callback calls groupListener;
     * with the ContentListener constructor that field stays null.
     */
    public ContentModel(ContentGroupListener listener) {
        this.groupListener = listener;
    }
    public interface ContentListener {
        void onGetContentSuccess(Response<ResponseContent> response);

        void onGetContentFailed(String message, ErrorObj errorObj);
    }

    public interface ContentGroupListener {
        void onGetContentGroupSuccess(Response<ResponseContentGroup> response);

        void onGetContentGroupFailed(String message, ErrorObj errorObj);
    }

    /**
     * Perform a request to fetch a content group
     *
     * @param forceRefresh passed to the network service
     * @param headers      not used; the input's custom extra headers are sent
     * @param input        ContentGroupInput
     */
    public void fetchContentGroup(boolean forceRefresh, final HashMap<String, String> headers, final ContentGroupInput input) {
        // Created per call as an inner class of this model, so it reads groupListener when the
        // result arrives rather than when the request starts.
        BaseModelInterface<ResponseContentGroup> callback = new BaseModelInterface<ResponseContentGroup>() {

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                groupListener.onGetContentGroupFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseContentGroup> call, Response<ResponseContentGroup> response) {
                groupListener.onGetContentGroupSuccess(response);
            }
        };

        // Every field of the request body comes from the input; nothing from the headers argument
        // reaches the request.
        RequestContent request = new RequestContent(input.getExtendedProperties(), input.getChannel(),
                                                                     input.getContentModule(), input.getContentKey(),
                                                                     input.getLanguage(), input.getPageTitle());
        HashMap mHeader = mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseContentGroup> call = NetworkService.getInstance().create(mHeader, forceRefresh).getContentGroup(request);

        executeTask(input.getComponentTag(), call, callback);
    }
}
