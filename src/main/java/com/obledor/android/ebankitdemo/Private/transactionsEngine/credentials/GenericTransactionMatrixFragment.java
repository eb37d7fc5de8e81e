/*
 * Shows a matrix-card challenge: it asks the transaction manager for the matrix positions to fill
 * in, then builds the input row from the reply. On success, each position string is split into a
 * grid index and a label, and these feed a CardMatrixGridViewAdapter and a
 * MatrixPinSequenceHelper. The helper owns the typed digits, and getInputToken reads them back. On
 * failure, an error alert offers a retry that repeats the same request. The manager must be set
 * before onCreateView runs, since both the credential list and the request come from it.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine.credentials;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.transactions.credentials.CardMatrixGridViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.utils.MatrixPinSequenceHelper;

import java.util.ArrayList;
import java.util.List;

public class GenericTransactionMatrixFragment extends BaseFragment implements GenericTransactionValidation {

    /**
     * Hash of the class, passed to the manager with each position request.
     */
    protected static Integer COMPONENT_TAG = GenericTransactionMatrixFragment.class.hashCode();

    private static final String TAG = GenericTransactionMatrixFragment.class.getSimpleName();

    private View rootView;
    private GridView matrixGridView;
    private List<TransactionCredential> transactionAuthenticationServiceCredentials;
    private BaseTransactionManagerFragment baseTransactionManagerFragment;
    private MatrixPinSequenceHelper matrixPinSequenceHelper;
    private CardMatrixGridViewAdapter gridViewAdapter;

    /**
     * The manager goes into a field rather than the arguments bundle, and onCreateView
     * dereferences it at once.
     */
    public static GenericTransactionMatrixFragment newInstance(BaseTransactionManagerFragment baseTransactionManagerFragment) {
        GenericTransactionMatrixFragment fragment = new GenericTransactionMatrixFragment();
        fragment.setBaseTransactionManagerFragment(baseTransactionManagerFragment);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_matrix, container, false);
        // The credential list is loaded before the request starts because the failure handler
        // reads it to choose which alert to show.
        transactionAuthenticationServiceCredentials = baseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionAuthenticationServiceCredentials();
        getMatrixTokenRequiredPositions();
        return rootView;
    }

    @Override
    public void update(Bundle data) {

    }

    @Override
    public void showEmptyError() {

    }

    public void setBaseTransactionManagerFragment(BaseTransactionManagerFragment baseTransactionManagerFragment) {
        this.baseTransactionManagerFragment = baseTransactionManagerFragment;
    }

    /**
     * Asynchronous; the UI is only built from the success callback, so the helper stays null until
     * a reply arrives.
     */
    private void getMatrixTokenRequiredPositions() {
        baseTransactionManagerFragment.getMatrixTokenRequiredPositions(COMPONENT_TAG, new ResponseManagerResult<ArrayList<String>>() {
            @Override
            public void onInterfaceResultSuccess(ArrayList<String> response) {
                initializeElementsFromUI(response);
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                onMatrixTokenRequiredPositionsFailed(errorMessage);
            }
        });
    }

    private void initializeElementsFromUI(ArrayList<String> response) {
        createMatrixAskedPositionsLayout(response);
    }

    /**
     * For example "B.3" splits into "B", mapped to a grid index by getPositionForString, and "3",
     * kept as the label.
     */
    private void createMatrixAskedPositionsLayout(ArrayList<String> matrixPositions) {
        // Each position comes as "<column>.<row>"; the first three are asked for
        ArrayList<Integer> positions = new ArrayList<>();
        ArrayList<String> positionsLabel = new ArrayList<>();
        for (String position : matrixPositions) {
            // The dot must be escaped because split takes a regular expression; an entry without a
            // dot leaves pos[1] out of range.
            String[] pos = position.split("\\.");
            positions.add(CardMatrixGridViewAdapter.getPositionForString(pos[0]));
            positionsLabel.add(pos[1]);
        }
        gridViewAdapter = new CardMatrixGridViewAdapter(getActivity(), R.layout.adapter_matrix_gridview, positions, positionsLabel);
        if (matrixGridView != null) {
            matrixGridView.setAdapter(gridViewAdapter);
        }

        // Uses indexes 0 to 2, so the reply needs at least three entries; any beyond the third get
        // a grid index but no prompt text.
        List<String> textToList = new ArrayList<>();
        // Each prompt text is the adapter's name for the grid index, a line break, the localized
        // position word and the label.
        textToList.add(gridViewAdapter.getStringForPosition(positions.get(0)) + "\n" + getResources().getString(R.string.transactions_validation_matrix_pin_position) + " " + positionsLabel.get(0));
        textToList.add(gridViewAdapter.getStringForPosition(positions.get(1)) + "\n" + getResources().getString(R.string.transactions_validation_matrix_pin_position) + " " + positionsLabel.get(1));
        textToList.add(gridViewAdapter.getStringForPosition(positions.get(2)) + "\n" + getResources().getString(R.string.transactions_validation_matrix_pin_position) + " " + positionsLabel.get(2));
        LinearLayout matrixlayoutLinearLayout = rootView.findViewById(R.id.pin_sequence_matrix_layout);
        matrixPinSequenceHelper = new MatrixPinSequenceHelper(getActivity(), textToList, matrixlayoutLinearLayout, gridViewAdapter, positions);
        matrixPinSequenceHelper.formatValidationFields();
        matrixPinSequenceHelper.requestFocus();
    }

    /**
     * Returns an empty string while the positions are still loading or after they failed, because
     * the helper does not exist yet.
     */
    @Override
    public String getInputToken() {
        if (matrixPinSequenceHelper != null) {
            return matrixPinSequenceHelper.getValidationString();
        }
        return "";
    }

    public void onMatrixTokenRequiredPositionsFailed(String errorMessage) {

        // If the matrix card is one of several available credentials, the second button only
        // closes the alert and the user stays on this screen; otherwise it calls navigateToRoot.
        // Both alerts offer a retry that sends the position request again.
        if (isCredentialPresentInAuthenticationsList(CredentialType.MATRIX_CARD.getTypeId()) && transactionAuthenticationServiceCredentials.size() > 1) {

            EbkAlertButtonClickInterface retryClickInterface = () -> getMatrixTokenRequiredPositions();

            EbkAlertButtonClickInterface okClickInterface = () -> {
            };

            showAlertWithTwoButtons(null, errorMessage,
                    new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryClickInterface),
                    new EbkAlertButtonObject(getResources().getString(R.string.general_ok), okClickInterface), EbkAlertView.AlertType.ERROR.id(), false);
        } else {
            EbkAlertButtonClickInterface buttonClickInterface = () -> getMatrixTokenRequiredPositions();

            EbkAlertButtonClickInterface negativeButtonClickInterface = () -> navigateToRoot();

            showAlertWithTwoButtons(null, errorMessage,
                    new EbkAlertButtonObject(getResources().getString(R.string.error_retry), buttonClickInterface),
                    new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), negativeButtonClickInterface), EbkAlertView.AlertType.ERROR.id(), true);
        }
    }

    /**
     * Linear scan that returns on the first credential whose access code type matches; an empty
     * list gives false.
     */
    private boolean isCredentialPresentInAuthenticationsList(int accessCodeType) {
        for (TransactionCredential transactionCredential : transactionAuthenticationServiceCredentials) {
            if (transactionCredential.getAccessCodeType() == accessCodeType) {
                return true;
            }
        }
        return false;
    }
}
