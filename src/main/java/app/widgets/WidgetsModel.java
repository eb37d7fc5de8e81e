/*
 * Loads and stores widget id lists in the local data cache, and sends public, modify and delete
 * widget requests. Cache reads emit on the main thread and report to both the WidgetsListener and
 * the PublicWidgetsListener, skipping whichever is null; the products store reports the same way.
 * Each network method builds a new anonymous callback, stores it in its field, merges the caller's
 * headers with the input's extra headers, and runs the call via executeTask under the input's
 * component tag. The two constructors set separate listener groups, and the network callbacks call
 * their listener without a null check.
 */
package app.widgets;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.widgets.ModifyDeleteWidgetsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.widgets.RequestPreLoginWidgetsModifyOrDelete;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import app.cache.StringListTypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class WidgetsModel extends BaseModel {

    /**
     * These four are set only by the four-listener constructor and are null for a model built for
     * public widgets.
     */
    public WidgetsListener widgetsListener;
    public ModifyWidgetListener modifyWidgetListener;
    public InsertWidgetListener insertWidgetListener;
    public DeleteWidgetListener deleteWidgetListener;
    /**
     * Set only by the single-argument constructor.
     */
    public PublicWidgetsListener publicWidgetsListener;
    /**
     * Each holds the callback from the latest call of its method; earlier calls keep the instance
     * already passed to executeTask.
     */
    public BaseModelInterface<ResponsePreLoginWidgets> publicWidgetsCallback;
    public BaseModelInterface<ResponsePreLoginWidgets> modifyWidgetCallback;
    public BaseModelInterface<ResponsePreLoginWidgets> insertWidgetCallback;
    public BaseModelInterface<ResponsePreLoginWidgets> deleteWidgetCallback;

    public interface WidgetsListener {

        void onStoredFavouritesIdWidgetsFromDatabaseResult(Boolean data);

        void onStoredProductsIdWidgetsFromDatabaseResult(Boolean data);

        void onGetFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> data);

        void onGetProductsIdWidgetsFromDatabaseResult(ArrayList<String> data);

        void areFavouritesWidgetsEnabled(boolean isEnabled);

        void areProductsWidgetsEnabled(boolean isEnabled);
    }

    public interface PublicWidgetsListener {
        void onGetPublicWidgetsFailed(String tag, ErrorObj errorObj);

        void onGetPublicWidgetsSuccess(Response<ResponsePreLoginWidgets> response);

        void onStoredPublicFavouritesIdWidgetsFromDatabaseResult(Boolean data);

        void onStoredPublicProductsIdWidgetsFromDatabaseResult(Boolean data);

        void onGetPublicFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> data);

        void onGetPublicProductsIdWidgetsFromDatabaseResult(ArrayList<String> data);
    }

    public interface DeleteWidgetListener {
        void onDeleteWidgetFailed(String tag, ErrorObj errorObj);

        void onDeleteWidgetSuccess(Response<ResponsePreLoginWidgets> response);
    }

    public interface ModifyWidgetListener {
        void onModifyWidgetFailed(String tag, ErrorObj errorObj);

        void onModifyWidgetSuccess(Response<ResponsePreLoginWidgets> response);
    }

    public interface InsertWidgetListener {
        void onInsertWidgetFailed(String tag, ErrorObj errorObj);

        void onInsertWidgetSuccess(Response<ResponsePreLoginWidgets> response);
    }

    /**
     * Leaves the four other listeners null, so deleteWidgets and modifyWidgets need their listener
     * fields set before a result arrives.
     */
    public WidgetsModel(PublicWidgetsListener publicWidgetsListener) {
        this.publicWidgetsListener = publicWidgetsListener;
    }

    public WidgetsModel(WidgetsListener widgetsListener, ModifyWidgetListener modifyWidgetListener,
            InsertWidgetListener insertWidgetListener, DeleteWidgetListener deleteWidgetListener) {
        this.widgetsListener = widgetsListener;
        this.modifyWidgetListener = modifyWidgetListener;
        this.insertWidgetListener = insertWidgetListener;
        this.deleteWidgetListener = deleteWidgetListener;
    }

    public void loadFavouriteWidgetIds() {
        // Both load methods set this static flag before starting their read.
        DataCacheData.instantiationEnabled = true;
        // The favourites read is moved to the main thread before listeners run, as is the
        // products read below.
        DataCacheData.getObjectFromKeyAsync("dataCacheFavouritesIdWidgetsList", new StringListTypeToken().getType())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            // This is a raw cast: the element type comes from StringListTypeToken, and the list is
            // passed to ArrayList<String> parameters unchecked.
            ArrayList ids = (ArrayList) result;
            // Copying the field to a local means the null check and the call use the same
            // reference, even if the field is reassigned meanwhile.
            WidgetsListener listener = widgetsListener;
            if (listener != null) {
                listener.onGetFavouritesIdWidgetsFromDatabaseResult(ids);
            }
            // Both listeners receive the same list object, so a change one of them makes is seen
            // by the other.
            PublicWidgetsListener publicListener = publicWidgetsListener;
            if (publicListener != null) {
                publicListener.onGetPublicFavouritesIdWidgetsFromDatabaseResult(ids);
            }
        });
    }

    public void loadProductWidgetIds() {
        DataCacheData.instantiationEnabled = true;
        // Moved to the main thread like the favourites read, so listeners run on the main thread.
        DataCacheData.getObjectFromKeyAsync("dataCacheProductsIdWidgetsList", new StringListTypeToken().getType())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            // Uses the same unchecked cast and dual dispatch as loadFavouriteWidgetIds, with the
            // products key and the products callbacks.
            ArrayList ids = (ArrayList) result;
            WidgetsListener listener = widgetsListener;
            if (listener != null) {
                listener.onGetProductsIdWidgetsFromDatabaseResult(ids);
            }
            PublicWidgetsListener publicListener = publicWidgetsListener;
            if (publicListener != null) {
                publicListener.onGetPublicProductsIdWidgetsFromDatabaseResult(ids);
            }
        });
    }

    /**
     * Unlike the reads, there is no observeOn here, so listeners run on the thread where the store
     * emits its result.
     */
    public void storeProductsWidgetIds(ArrayList<String> ids) {
        DataCacheData.storeProductsIdWidgetsList(ids).subscribe(stored -> {
            WidgetsListener listener = widgetsListener;
            if (listener != null) {
                listener.onStoredProductsIdWidgetsFromDatabaseResult(stored);
            }
            PublicWidgetsListener publicListener = publicWidgetsListener;
            if (publicListener != null) {
                publicListener.onStoredPublicProductsIdWidgetsFromDatabaseResult(stored);
            }
        });
    }

    /**
     * Forwards the caller's headers, as delete and modify do.
     */
    public void getPublicWidgets(boolean isCache, HashMap<String, String> headers, BaseInput input) {
        // publicWidgetsListener is read when the result arrives; the four-listener constructor
        // leaves it null.
        publicWidgetsCallback = new BaseModelInterface<ResponsePreLoginWidgets>() {
            @Override
            public void onTaskFailed(String tag, ErrorObj errorObj) {
                publicWidgetsListener.onGetPublicWidgetsFailed(tag, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponsePreLoginWidgets> call, Response<ResponsePreLoginWidgets> response) {
                publicWidgetsListener.onGetPublicWidgetsSuccess(response);
            }
        };
        // The request body carries only the input's extended properties.
        RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        Call<ResponsePreLoginWidgets> call = NetworkService.getInstance().create(mergedHeaders, isCache).getPreLoginWidgets(requestEmpty);
        executeTask(input.getComponentTag(), call, publicWidgetsCallback);
    }

    /**
     * Needs deleteWidgetListener, which only the four-listener constructor sets.
     */
    public void deleteWidgets(boolean isCache, HashMap<String, String> headers, ModifyDeleteWidgetsInput input) {
        deleteWidgetCallback = new BaseModelInterface<ResponsePreLoginWidgets>() {
            @Override
            public void onTaskFailed(String tag, ErrorObj errorObj) {
                deleteWidgetListener.onDeleteWidgetFailed(tag, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponsePreLoginWidgets> call, Response<ResponsePreLoginWidgets> response) {
                deleteWidgetListener.onDeleteWidgetSuccess(response);
            }
        };
        // Delete and modify send the same request type, built from the input's extended properties
        // and widget list; only the service method called differs.
        RequestPreLoginWidgetsModifyOrDelete request = new RequestPreLoginWidgetsModifyOrDelete(input.getExtendedProperties(),
                input.getWidgets());
        // the caller's headers are merged with the input's custom headers
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        Call<ResponsePreLoginWidgets> call = NetworkService.getInstance().create(mergedHeaders, isCache).deletePreLoginWidgets(request);
        executeTask(input.getComponentTag(), call, deleteWidgetCallback);
    }

    /**
     * Needs modifyWidgetListener, which the public-widgets constructor leaves null.
     */
    public void modifyWidgets(boolean isCache, HashMap<String, String> headers, ModifyDeleteWidgetsInput input) {
        modifyWidgetCallback = new BaseModelInterface<ResponsePreLoginWidgets>() {
            @Override
            public void onTaskFailed(String tag, ErrorObj errorObj) {
                modifyWidgetListener.onModifyWidgetFailed(tag, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponsePreLoginWidgets> call, Response<ResponsePreLoginWidgets> response) {
                modifyWidgetListener.onModifyWidgetSuccess(response);
            }
        };
        RequestPreLoginWidgetsModifyOrDelete request = new RequestPreLoginWidgetsModifyOrDelete(input.getExtendedProperties(),
                input.getWidgets());
        // The caller's headers are merged with the input's custom headers, as in
        // deleteWidget.
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        // The cache flag goes to the service factory together with the merged headers, as in every
        // network method here.
        Call<ResponsePreLoginWidgets> call = NetworkService.getInstance().create(mergedHeaders, isCache).modifyPreLoginWidgets(request);
        executeTask(input.getComponentTag(), call, modifyWidgetCallback);
    }
}
