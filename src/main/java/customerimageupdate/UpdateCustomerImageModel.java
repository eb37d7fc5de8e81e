package customerimageupdate;

import customerimage.CustomerImageModel;

/**
 * The model of the customer image upload under the name its presenter uses; the upload result
 * reaches an UpdateCustomerImageListener through CustomerImageModel.
 */
public class UpdateCustomerImageModel extends CustomerImageModel {

    public UpdateCustomerImageModel(UpdateCustomerImageListener listener) {
        super(listener);
    }

    /**
     * Declares no methods of its own. An implementation needs only those of CustomerImageListener.
     */
    public interface UpdateCustomerImageListener extends CustomerImageListener {
    }
}
