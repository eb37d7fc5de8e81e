/*
 * Bridges a BaseModel task callback for widget responses to a WidgetsModel's insertWidgetListener.
 * Failures pass on their tag and error, and successes pass on the full response.
 */
package app.widgets;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import retrofit2.Call;
import retrofit2.Response;

public class InsertWidgetCallback implements BaseModel.BaseModelInterface<ResponsePreLoginWidgets> {
    public final WidgetsModel model;

    public InsertWidgetCallback(WidgetsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {
        // insertWidgetListener is set only by the four-listener WidgetsModel constructor; with the
        // public-widgets constructor it is null.
        model.insertWidgetListener.onInsertWidgetFailed(tag, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponsePreLoginWidgets> call, Response<ResponsePreLoginWidgets> response) {
        model.insertWidgetListener.onInsertWidgetSuccess(response);
    }
}
