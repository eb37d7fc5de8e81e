/*
 * Holds the listeners that receive scheduled order results for the transaction list, cancellation
 * and detail requests. Each callback class in this package reads one of these fields from a shared
 * instance when its request finishes, so reassigning a field changes where later results go. The
 * three handler fields use the same response types but are not set by the constructor.
 */
package scheduled;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledOrdersDetail;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;

import retrofit2.Response;

public class ScheduledOrdersModel extends BaseModel{

    /**
     * Read by ScheduledTransactionsCallback on both success and failure.
     */
    public ScheduledOrdersListener scheduledOrdersListener;
    /**
     * Read by CancelScheduledOrdersCallback.
     */
    public CancelScheduledOrdersListener cancelOrdersListener;
    /**
     * Read by ScheduledOrdersDetailCallback.
     */
    public ScheduledOrdersDetailListener detailListener;

    public BaseModelInterface<ResponseScheduledTransactions> transactionsHandler;
    public BaseModelInterface<ResponseCancelScheduledOrders> cancelOrdersHandler;
    public BaseModelInterface<ResponseScheduledOrdersDetail> detailHandler;

    /**
     * The listeners are stored as given, without null checks; a callback whose listener is null
     * throws when it fires.
     */
    public ScheduledOrdersModel(ScheduledOrdersListener listener, CancelScheduledOrdersListener cancelOrdersListener, ScheduledOrdersDetailListener detailListener) {
        this.scheduledOrdersListener = listener;
        this.cancelOrdersListener = cancelOrdersListener;
        this.detailListener = detailListener;
    }

    public interface ScheduledOrdersListener {
        void onGetScheduledOrdersSuccess(Response<ResponseScheduledTransactions> response);
        void onGetScheduledOrdersFailed(String message, ErrorObj error);
    }

    /**
     * The failure method is named for transfers, while the success method is named for orders;
     * CancelScheduledOrdersCallback calls both.
     */
    public interface CancelScheduledOrdersListener {

        void onCancelScheduledOrdersSuccess(Response<ResponseCancelScheduledOrders> response);
        void onCancelScheduledTransferFailed(String message, ErrorObj error);
    }

    public interface ScheduledOrdersDetailListener {
        void onGetScheduledOrdersDetailSuccess(Response<ResponseScheduledOrdersDetail> response);
        void onGetScheduledOrdersDetailFailed(String message, ErrorObj error);
    }
}
