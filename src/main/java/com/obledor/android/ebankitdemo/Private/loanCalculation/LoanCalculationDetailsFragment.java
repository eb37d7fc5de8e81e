/*
 * Shows one selected loan product (its title, description and image) and a bottom bar with two
 * actions: share and calculate rates. onCreate casts the shared pageArgs to
 * LoanCalculationDetailsPageArgs and builds the bottom bar at once. Building the bar fills
 * detailsList with a title row and a description row, which the share action later hands to both
 * the PDF object and the email object. onCreateView then fills the header views from the same
 * args. The calculate action opens the rates page as a dialog, passing the selected product and
 * the selected account.
 */
package com.obledor.android.ebankitdemo.Private.loanCalculation;

import android.obledor.com.uicomponents.selectionTabsView.SelectionTabView;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsButtonClickInterface;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsIconButtonObject;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.BottomTabsController;
import com.obledor.android.ebankitdemo.components.bottomMenu.BottomTabsMenuGenericDialogFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailAttachmentObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountDetailsObject;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.helpers.AllApplicationPages;
import com.obledor.android.ebankitdemo.objects.ApplicationPage;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.ArrayList;

public class LoanCalculationDetailsFragment extends BaseFragment {

    private static final String TAG = LoanCalculationDetailsFragment.class.getSimpleName();
    private static final Integer COMPONENT_TAG = LoanCalculationDetailsFragment.class.hashCode();

    private LoanCalculationDetailsPageArgs loanCalculationDetailsPageArgs;
    /**
     * Both share objects start null and are rebuilt on every share tap, so they reflect
     * detailsList as it is at that moment.
     */
    private PDFAccountDetailsObject pdfAccountDetailsObject = null;
    private EmailAttachmentObject emailAttachmentObject = null;
    /**
     * Holds two rows, added in formatBottomMenu: the product title, then the product's plain-text
     * value under the general description label.
     */
    private ArrayList<ObjectDetailValue> detailsList = new ArrayList<>();

    public static LoanCalculationDetailsFragment newInstance() {
        return new LoanCalculationDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so onCreate, and with it
        // formatBottomMenu, does not run again on rotation.
        setRetainInstance(true);
        // Must come before formatBottomMenu, which reads the selected product from these args; if
        // pageArgs is null, formatBottomMenu fails when it reads the product.
        loanCalculationDetailsPageArgs = (LoanCalculationDetailsPageArgs) pageArgs;

        formatBottomMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_calculation_details_container, container, false);

        TextView loanProductNameTV = view.findViewById(R.id.loan_product_name_tv);
        TextView loanProductDescTV = view.findViewById(R.id.loan_product_description_tv);

        loanProductNameTV.setText(loanCalculationDetailsPageArgs.getLoanProductSelected().getTitle());
        // The description view is set only when the product has a non-empty description; otherwise
        // it keeps what the layout gives it.
        if(!TextUtils.isEmpty(loanCalculationDetailsPageArgs.getLoanProductSelected().getDescription())) {
            loanProductDescTV.setText(Html.fromHtml(loanCalculationDetailsPageArgs.getLoanProductSelected().getValueAsHtml()));
        }

        // The image loads only while a context is attached and the product has a content image.
        // The default loan drawable is passed twice, as both fallback images for the large URL.
        if(getContext() != null && loanCalculationDetailsPageArgs.getLoanProductSelected().getContentImage() != null) {
            ImageView loanProductImageIV = view.findViewById(R.id.loan_product_image_iv);

            String mainImage = loanCalculationDetailsPageArgs.getLoanProductSelected().getContentImage().getUrl().getLarge();
            EbkGlideData loanImage = new EbkGlideData(mainImage, loanProductImageIV, R.drawable.ic_loan_default_img, R.drawable.ic_loan_default_img);
            EbkGlideHelper.loadImageFromUrl(loanImage);
        }

        return view;
    }


    /**
     * Builds the share rows and the two-button bar, then places the bar in the bottom frame
     * through the child fragment manager. It runs from onCreate, before any view exists, so it
     * relies only on resources and page args.
     */
    private void formatBottomMenu() {
        detailsList.add(
                new ObjectDetailValue(
                        getResources().getString(R.string.credit_simulation_rates_select_product),
                        loanCalculationDetailsPageArgs.getLoanProductSelected().getTitle()
                )
        );

        detailsList.add(
                new ObjectDetailValue(
                        getResources().getString(R.string.general_description),
                        loanCalculationDetailsPageArgs.getLoanProductSelected().getValueAsText()
                )
        );
        ArrayList<SelectionTabsIconButtonObject> buttonsArrayList = new ArrayList<>();

        // Share action: builds the email object and the PDF object from detailsList, both titled
        // with the credit simulation title, with the PDF also keyed by the product id. It then
        // opens a share sheet that offers PDF, email and system share, in that order.
        SelectionTabsButtonClickInterface bottomMenuShareInterface = () -> {

            emailAttachmentObject = new EmailAttachmentObject(null, getString(R.string.credit_simulation_title), detailsList);
            pdfAccountDetailsObject = new PDFAccountDetailsObject(detailsList, loanCalculationDetailsPageArgs.getLoanProductSelected().getProductId(), getString(R.string.credit_simulation_title));

            // Ties the share sheet to the loans calculation page entry in the global page map; a
            // missing entry gives null here.
            ApplicationPage applicationPage = AllApplicationPages.getAllApplicationPageMap().get(ApplicationPageTag.LOANS_CALCULATION_PAGE_TAG);
            ArrayList<Integer> types = new ArrayList<>();
            types.add(BottomTabsController.BottomBarButtonType.SharePDF.id());
            types.add(BottomTabsController.BottomBarButtonType.ShareEmail.id());
            types.add(BottomTabsController.BottomBarButtonType.ShareSystem.id());

            BottomTabsMenuGenericDialogFragment bt = BottomTabsMenuGenericDialogFragment.newInstance(applicationPage,
                    BottomTabsMenuGenericDialogFragment.MenuType.Share.id(),
                    BottomTabsController.BottomBarPDFType.DetailsPDF,
                    BottomTabsController.BottomBarEmailType.AttachmentEmail,
                    null, pdfAccountDetailsObject, null, null,
                    emailAttachmentObject, types,null);

            // The sheet is shown through the child fragment manager under TAG.
            bt.show(getChildFragmentManager(), TAG);
        };

        SelectionTabsButtonClickInterface bottomMenuFavouriteInterface = this::calculateButtonClick;
        SelectionTabsIconButtonObject buttonShareIconSelectionTab = new SelectionTabsIconButtonObject(getResources().getString(R.string.general_share), bottomMenuShareInterface, R.drawable.bb_share);
        buttonsArrayList.add(buttonShareIconSelectionTab);
        // The second button carries the calculate rates label and runs calculateButtonClick.
        SelectionTabsIconButtonObject buttonFavouriteIconSelectionTab = new SelectionTabsIconButtonObject(getResources().getString(R.string.credit_simulation_button_calculate_rates), bottomMenuFavouriteInterface, R.drawable.bb_calculate);

        buttonsArrayList.add(buttonFavouriteIconSelectionTab);

        SelectionTabView iconSelectionTabs = SelectionTabView.newInstance(buttonsArrayList);

        // replace swaps out any bar already in the frame instead of stacking another.
        getChildFragmentManager().beginTransaction().replace(R.id.bottom_menu_operations_favourites_fl, iconSelectionTabs).commit();
    }

    /**
     * Opens the calculate-rates page as a dialog with the same product and account. The third
     * argument, the QR code object, is null here, unlike the list screen's QR path.
     */
    private void calculateButtonClick() {
        LoanCalculationCalculateRatesPageArgs pageArgs = new LoanCalculationCalculateRatesPageArgs(
                loanCalculationDetailsPageArgs.getLoanProductSelected(),
                loanCalculationDetailsPageArgs.getAccountSelected(),
                null);

        showDialogFragment(ApplicationPageTag.LOANS_CALCULATION_CALCULATE_RATES_PAGE_TAG, pageArgs, LoanCalculationCalculateRatesPageArgs.class);
    }
}
