/*
 * Bundles the three listeners to which the document list, document types and document print
 * callbacks deliver results. Unlike the single-listener models elsewhere, all three are supplied
 * through one constructor. No request method is declared here; each callback class reads only its
 * own field from this model.
 */
package zalbelix;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseZalbeLix;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDocumentPrint;

import retrofit2.Response;

public class ZalbeLixModel extends BaseModel {

    public ZalbeLixListener zalbeLixListener;
    public DocumentTypesListener documentTypesListener;
    public DocumentPrintListener documentPrintListener;

    /**
     * Arguments are stored as given; a listener may be left null only if its matching callback is
     * never run against this model.
     */
    public ZalbeLixModel(ZalbeLixListener zalbeLixListener,
                                 DocumentTypesListener documentTypesListener,
                                 DocumentPrintListener documentPrintListener) {
        this.zalbeLixListener = zalbeLixListener;
        this.documentTypesListener = documentTypesListener;
        this.documentPrintListener = documentPrintListener;
    }

    public interface ZalbeLixListener {
        void onGetZalbeLixFailed(String tag, ErrorObj error);

        void onGetZalbeLixSuccess(Response<ResponseZalbeLix> response);

    }

    public interface DocumentTypesListener {
        void onDigitalDocumentTypesFailed(String tag, ErrorObj error);

        void onDigitalDocumentTypesSuccess(Response<ResponseDigitalDocumentTypes> response);

    }

    /**
     * Receives the ResponseDocumentPrint result through DocumentPrintCallback.
     */
    public interface DocumentPrintListener {
        void onPrintDigitalDocumentFailed(String tag, ErrorObj error);

        void onPrintDigitalDocumentSuccess(Response<ResponseDocumentPrint> response);

    }

}
