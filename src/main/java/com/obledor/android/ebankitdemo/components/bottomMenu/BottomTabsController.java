/*
 * A fragment that builds a bottom tab bar from a list of numeric button ids and reacts to taps on
 * those tabs. A factory method stores the ids and the page, share and favourite data in the
 * fragment arguments. onCreateView reads them back into fields and then builds the tabs, grouping
 * all share ids under one tab and allowing at most one favourites tab. A tap either opens
 * BottomTabsMenuGenericDialogFragment with an operations, share or favourite menu, starts an
 * external intent, or runs the add-favourite flow through InsertFavoritePresenter. The operations
 * list sent to the dialog is rebuilt on each Operations tap, and it holds only the pages that the
 * application page manager knows and that are not the no-access tag.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu;

import android.Manifest;
import android.content.Intent;
import android.obledor.com.uicomponents.editTextPopUpView.EbkEditTextPopUpView;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabView;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsButtonClickInterface;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsIconButtonObject;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.features.presenters.favouritesManagement.InsertFavoritePresenter;
import com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView;
import com.obledor.android.core.model.input.favouritesManagement.InsertFavouriteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.branches.BranchAddress;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.ProgressDialogFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailAttachmentObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.InsertFavouriteObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountDetailsObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountTransactionObject;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.ApplicationPage;
import com.obledor.android.ebankitdemo.objects.OperationItem;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

/**
 * TODO: Remove
 * Fragment to control BottomTabsMenuGenericDialogFrame and the Selection Tab View. Build the desired tabs and
 * call the generic dialog fragment to shows the desired menu content
 */
@Deprecated
public class BottomTabsController extends BaseFragment implements InsertFavoriteView
{
    /**
     * Identity hash of the Class object, so it is one value shared by every instance in a process
     * but not guaranteed to match across launches. It is passed as the first argument of each
     * InsertFavouriteInput built here.
     */
    private static final Integer COMPONENT_TAG = BottomTabsController.class.hashCode(); // TODO Suggestion: add class name to the tag
    public static final String TAG = "BottomTabsController";

    /**
     * Bundle keys. The two factories write different subsets of them, and getBundleArguments reads
     * each one back under the same name.
     */
    private static final String CURRENT_PAGE_TAG = "CURRENT_PAGE_TAG";

    private static final String LIST_BOTTOM_BUTTON_TYPES_TAG = "LIST_BOTTOM_BUTTON_TYPES_TAG";
    private static final String PDF_TYPE_TAG = "PDF_TYPE_TAG";
    private static final String EMAIL_TYPE_TAG = "EMAIL_TYPE_TAG";

    private static final String OPERATION_ID_TAG = "OPERATION_ID_TAG";

    private static final String PDF_DETAILS_OBJECT_TAG = "PDF_DETAILS_OBJECT_TAG";
    private static final String PDF_TRANSACTION_OBJECT_TAG = "PDF_TRANSACTION_OBJECT_TAG";

    private static final String EMAIL_OPERATION_OBJECT_TAG = "EMAIL_OPERATION_OBJECT_TAG";
    private static final String EMAIL_ATTACHMENT_OBJECT_TAG = "EMAIL_ATTACHMENT_OBJECT_TAG";

    private static final String INSERT_FAVOURITE_OBJECT_TAG = "INSERT_FAVOURITE_OBJECT_TAG";

    /**
     * These three keys are written only by the second factory.
     */
    private static final String EMAIL_TO_TEXT_TAG = "EMAIL_TO_TEXT_TAG";
    private static final String NUMBER_TO_CALL_TEXT_TAG = "NUMBER_TO_CALL_TEXT_TAG";

    private static final String ADDRESS_MAP_TAG = "ADDRESS_MAP_TAG";

    /**
     * Created in onCreateView, so showLoading and hideLoading are only valid after the view has
     * been created.
     */
    private ProgressDialogFragment progressDialogFragment;

    /**
     * Callers pass these as integer ids in the factory argument list; getBundleArguments converts
     * them back through fromId.
     */
    public enum BottomBarButtonType
    {
        /**
         * This is the fallback fromId returns for an unmatched id; setBottomTabsUI has no branch
         * for it, so it yields no tab.
         */
        Unspecified(0),
        Operations(1),
        SharePDF(2),
        ShareEmail(3),
        ShareSystem(4),
        AddFavourite(5),
        UseFavourite(6),
        Call(7),
        SendEmailTo(8),
        GetDirections(9);

        /**
         * The id is fixed per constant. fromId compares this value rather than the ordinal, so
         * reordering the constants would not change which id maps to which type.
         */
        private int mValue;

        BottomBarButtonType(int value)
        {
            mValue = value;
        }

        public int id()
        {
            return mValue;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose id matches. An
         * unknown id such as 12 falls through to Unspecified instead of throwing.
         */
        public static BottomBarButtonType fromId(int value)
        {
            for (BottomBarButtonType type : BottomBarButtonType.values())
            {
                if (type.mValue == value)
                {
                    return type;
                }
            }
            return Unspecified;
        }
    }

    /**
     * Nothing in this class branches on the PDF type; it is read from the arguments and forwarded
     * unchanged to the menu dialog.
     */
    public enum BottomBarPDFType
    {
        Unspecified(0),
        DetailsPDF(1),
        TransactionsPDF(2),
        OperationPDF(3);

        private int mValue;

        BottomBarPDFType(int value)
        {
            mValue = value;
        }

        public int id()
        {
            return mValue;
        }

        /**
         * Same lookup as BottomBarButtonType.fromId: any unmatched id yields Unspecified.
         */
        public static BottomBarPDFType fromId(int value)
        {
            for (BottomBarPDFType type : BottomBarPDFType.values())
            {
                if (type.mValue == value)
                {
                    return type;
                }
            }
            return Unspecified;
        }
    }

    /**
     * Like the PDF type, this is only stored and forwarded to the menu dialog.
     */
    public enum BottomBarEmailType
    {
        Unspecified(0),
        AttachmentEmail(1),
        OperationEmail(2);

        private int mValue;

        BottomBarEmailType(int value)
        {
            mValue = value;
        }

        public int id()
        {
            return mValue;
        }

        /**
         * Unmatched ids map to Unspecified, the same way as the other two enums.
         */
        public static BottomBarEmailType fromId(int value)
        {
            for (BottomBarEmailType type : BottomBarEmailType.values())
            {
                if (type.mValue == value)
                {
                    return type;
                }
            }
            return Unspecified;
        }
    }

    /**
     * Set only by the first factory. The Operations tab reads its page tag on each tap to pick the
     * operations list, and the dialog receives the page itself.
     */
    private ApplicationPage currentPage;

    /**
     * Rebuilt from the integer ids in getBundleArguments; its order sets the order of the tabs.
     */
    private ArrayList<BottomBarButtonType> listBottomButtonTypes;

    private BottomBarPDFType pdfType;

    private BottomBarEmailType emailType;

    /**
     * Each of these optional values stays null when its key is absent from the arguments, and it
     * is passed to the dialog as it is.
     */
    private String operationID;

    private PDFAccountDetailsObject detailsPDFObject;
    private PDFAccountTransactionObject transactionPDFObject;

    private EmailOperationObject operationEmailObject;
    private EmailAttachmentObject attachmentEmailObject;

    /**
     * Read in the add-favourite confirm callback for the operation id, account number, own-account
     * flag and destination; only the first factory supplies it.
     */
    private InsertFavouriteObject insertFavouriteObject;

    /**
     * Read by sendEmail and makeCall, which each do nothing when their value is null or empty.
     */
    private String emailTo;
    private String numberToCall;

    /**
     * Its street, city and zip code form the map query in getDirections.
     */
    private BranchAddress addressToMap;

    /**
     * Filled by the presenter binder through direct field assignment. It also supplies the
     * permission validator that makeCall uses.
     */
    @InjectPresenter
    InsertFavoritePresenter insertFavoritePresenter;

    /**
     * Replaced by whichever feed method runs, and handed to every dialog opened from this
     * fragment, including the Share and Favourite menus.
     */
    private ArrayList<OperationItem> operationsList;

    /**
     * Filled with the share button ids while the tabs are built; the Share tab passes this same
     * list object to the dialog.
     */
    private ArrayList<Integer> listShareOptions;

    // Constructor
    public BottomTabsController()
    {
        // Both lists start empty, so the dialog receives a non-null operations list even before
        // any Operations tap has filled it.
        operationsList = new ArrayList<>();

        listShareOptions = new ArrayList<Integer>();
    }

    /**
     * @param currentPage          - Current page.
     * @param listBottomButtonType - List of bottomButtonTypes to put the tabs on the tab view.
     * @param pdfType              - Used on Details and Operation page to access the PDFService
     * @param emailType            - Used on Details and Operation page to access the EmailService
     */
    public static BottomTabsController newInstance(ApplicationPage currentPage, ArrayList<Integer> listBottomButtonType, BottomBarPDFType pdfType, BottomBarEmailType emailType, String operationID, PDFAccountDetailsObject detailsPDFObject, PDFAccountTransactionObject transactionPDFObject, EmailOperationObject operationEmailObject, EmailAttachmentObject attachmentEmailObject,

                                                     InsertFavouriteObject insertFavouriteObject)
    {
        // Full variant for account, detail and operation pages. Every value goes into the argument
        // bundle rather than into fields, and onCreateView copies the values into fields later.
        BottomTabsController fragment = new BottomTabsController();
        Bundle args = new Bundle();

        // ApplicationPage, the enums and the object types are stored with putSerializable, so each
        // must be Serializable for the bundle to hold them.
        args.putSerializable(CURRENT_PAGE_TAG, currentPage);

        // The button types travel as an ArrayList of Integer ids, and fromId turns them back into
        // enum constants when read.
        args.putSerializable(LIST_BOTTOM_BUTTON_TYPES_TAG, listBottomButtonType);

        args.putSerializable(PDF_TYPE_TAG, pdfType);

        args.putSerializable(EMAIL_TYPE_TAG, emailType);

        args.putString(OPERATION_ID_TAG, operationID);

        args.putSerializable(PDF_DETAILS_OBJECT_TAG, detailsPDFObject);
        args.putSerializable(PDF_TRANSACTION_OBJECT_TAG, transactionPDFObject);

        args.putSerializable(EMAIL_OPERATION_OBJECT_TAG, operationEmailObject);
        args.putSerializable(EMAIL_ATTACHMENT_OBJECT_TAG, attachmentEmailObject);

        args.putSerializable(INSERT_FAVOURITE_OBJECT_TAG, insertFavouriteObject);

        // Keeping the values in the arguments lets the fragment rebuild its state when Android
        // recreates it through the no-argument constructor.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param listBottomButtonType - List of bottomButtonTypes to put the tabs on the tab view.
     */
    public static BottomTabsController newInstance(ArrayList<Integer> listBottomButtonType, String emailTo, String numberToCall, BranchAddress addressToMap)
    {
        // Contact variant for call, email and directions tabs. It sets no current page, PDF, email
        // or favourite data, so tabs that need those values depend on the first factory.
        BottomTabsController fragment = new BottomTabsController();
        Bundle args = new Bundle();

        args.putSerializable(LIST_BOTTOM_BUTTON_TYPES_TAG, listBottomButtonType);

        args.putString(EMAIL_TO_TEXT_TAG, emailTo);

        args.putString(NUMBER_TO_CALL_TEXT_TAG, numberToCall);

        args.putSerializable(ADDRESS_MAP_TAG, addressToMap);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With attachToRoot set to false, the fragment returns the view and the host attaches it.
        View v = inflater.inflate(R.layout.fragment_bottom_tabs_controller, container, false);
        // A fresh progress dialog is made for each created view, and the loading callbacks use
        // this instance.
        progressDialogFragment = ProgressDialogFragment.newInstance();

        // Without arguments, no field is read from the bundle, and listBottomButtonTypes is not
        // assigned here.
        if (getArguments() != null)
        {
            getBundleArguments(getArguments());
        }

        // Must run after the arguments are read, because it iterates listBottomButtonTypes and the
        // click handlers capture the fields read from the arguments.
        setBottomTabsUI();

        return v;
    }

    @Override
    public void showLoading() {
        // Shows the dialog on the activity's fragment manager rather than the child manager, so it
        // sits above the whole screen.
        progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    @Override
    public void hideLoading() {
        // Dismisses the instance that showLoading displayed.
        progressDialogFragment.dismiss();
    }

    @Override
    public void onInsertFavoriteSuccess(ResponseGeneric responseGeneric) {
        // A response that arrives but reports a false result is shown as the generic add-favourite
        // error, not as a failure callback.
        if (responseGeneric.getResult()) {
            // Removes the cached response for the customer favourites path, so the next read of
            // that path does not return the list as it was before the insert.
            NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
            showDialogTopSuccessMessage(getResources().getString(R.string.edit_favorite_add_success));
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.error_favorites_add));
        }
    }

    @Override
    public void onInsertFavoriteFailed(String s, ErrorObj errorObj) {
        // The message string from the failure callback is shown exactly as received.
        showDialogTopErrorMessage(s);
    }

    /**
     * @param args - Arguments to be copied in the private variables.
     */
    private void getBundleArguments(Bundle args)
    {
        // The cast is unchecked; it yields null when the second factory was used, because that
        // factory writes no page.
        currentPage = (ApplicationPage) args.getSerializable(CURRENT_PAGE_TAG);

        // A new list is made on each call, so calling this again replaces the earlier button types
        // instead of adding to them.
        listBottomButtonTypes = new ArrayList<BottomBarButtonType>();
        ArrayList<Integer> loadingArray = (ArrayList<Integer>) args.getSerializable(LIST_BOTTOM_BUTTON_TYPES_TAG);

        // A missing or null id list leaves the button list empty, which later produces a tab bar
        // with no buttons.
        if (loadingArray != null)
        {
            for (Integer id : loadingArray)
            {
                // For example, ids [1, 42] become [Operations, Unspecified].
                listBottomButtonTypes.add(BottomBarButtonType.fromId(id));
            }
        }

        // Each optional value is copied only when present; otherwise the field keeps its current
        // value, which is null on a new instance.
        if (args.getSerializable(PDF_TYPE_TAG) != null)
        {
            pdfType = (BottomBarPDFType) args.getSerializable(PDF_TYPE_TAG);
        }

        if (args.getSerializable(EMAIL_TYPE_TAG) != null)
        {
            emailType = (BottomBarEmailType) args.getSerializable(EMAIL_TYPE_TAG);
        }

        // The strings use getString and the objects use getSerializable, matching how each factory
        // wrote them.
        if (args.getString(OPERATION_ID_TAG) != null)
        {
            operationID = args.getString(OPERATION_ID_TAG);
        }

        if (args.getSerializable(PDF_DETAILS_OBJECT_TAG) != null)
        {
            detailsPDFObject = (PDFAccountDetailsObject) args.getSerializable(PDF_DETAILS_OBJECT_TAG);
        }

        if (args.getSerializable(PDF_TRANSACTION_OBJECT_TAG) != null)
        {
            transactionPDFObject = (PDFAccountTransactionObject) args.getSerializable(PDF_TRANSACTION_OBJECT_TAG);
        }

        if (args.getSerializable(EMAIL_OPERATION_OBJECT_TAG) != null)
        {
            operationEmailObject = (EmailOperationObject) args.getSerializable(EMAIL_OPERATION_OBJECT_TAG);
        }

        if (args.getSerializable(EMAIL_ATTACHMENT_OBJECT_TAG) != null)
        {
            attachmentEmailObject = (EmailAttachmentObject) args.getSerializable(EMAIL_ATTACHMENT_OBJECT_TAG);
        }

        if (args.getSerializable(INSERT_FAVOURITE_OBJECT_TAG) != null)
        {
            insertFavouriteObject = (InsertFavouriteObject) args.getSerializable(INSERT_FAVOURITE_OBJECT_TAG);
        }

        // These contact values come only from the second factory; on the first they remain null
        // and their tabs do nothing.
        if (args.getString(EMAIL_TO_TEXT_TAG) != null)
        {
            emailTo = args.getString(EMAIL_TO_TEXT_TAG);
        }

        if (args.getString(NUMBER_TO_CALL_TEXT_TAG) != null)
        {
            numberToCall = args.getString(NUMBER_TO_CALL_TEXT_TAG);
        }

        if (args.getSerializable(ADDRESS_MAP_TAG) != null)
        {
            addressToMap = (BranchAddress) args.getSerializable(ADDRESS_MAP_TAG);
        }
    }

    /**
     * Builds one tab per requested button type; share and favourite options are grouped in a single tab each.
     */
    private void setBottomTabsUI()
    {
        // Tabs are appended in the order of listBottomButtonTypes, except that grouped share and
        // favourite types are merged into one tab.
        ArrayList<SelectionTabsIconButtonObject> listTabButtons = new ArrayList<SelectionTabsIconButtonObject>();
        SelectionTabsButtonClickInterface clickInterface;

        // These flags ensure at most one Share tab and one favourites tab, whatever the number of
        // matching ids.
        boolean wasSharingAdded = false;
        boolean wasFavouritesAdded = false;
        // The list is a field that the Share tab's handler reads later, so it is cleared here to
        // avoid keeping ids from an earlier build.
        listShareOptions.clear();

        // Worked example: types [Operations, SharePDF, ShareEmail, AddFavourite, UseFavourite,
        // Call] give four tabs, namely Operations, Share with options [2, 3], Add and Call.
        // UseFavourite is dropped because the favourites flag is already set.
        for (BottomBarButtonType currentButtonType : listBottomButtonTypes)
        {
            // The operations list is not built here; the handler builds it on each tap, using the
            // page known at that time.
            if (currentButtonType == BottomBarButtonType.Operations)
            {
                clickInterface = new SelectionTabsButtonClickInterface()
                {
                    @Override
                    public void buttonClicked()
                    {
                        // The feed must run before the dialog opens, because
                        // openGenericMenuDialogFragment passes operationsList as it stands at that
                        // moment.
                        generateListShortcutsByClass(currentPage.getPageTag());
                        openGenericMenuDialogFragment(BottomTabsMenuGenericDialogFragment.MenuType.Operations.id(), null);
                    }
                };
                listTabButtons.add(new SelectionTabsIconButtonObject(getResources().getString(R.string.bottom_menu_available_operations), clickInterface, R.drawable.bb_shortcuts));
            }
            // Every share type adds its id to the option list, but only the first creates the
            // Share tab. For example, SharePDF then ShareSystem give options [2, 4] and one tab.
            if (currentButtonType == BottomBarButtonType.SharePDF
                    || currentButtonType == BottomBarButtonType.ShareEmail
                    || currentButtonType == BottomBarButtonType.ShareSystem)
            {
                // Duplicate share ids are not filtered, so repeating SharePDF puts 2 into the
                // options twice.
                listShareOptions.add(currentButtonType.id());
                if (!wasSharingAdded)
                {
                    clickInterface = new SelectionTabsButtonClickInterface()
                    {
                        @Override
                        public void buttonClicked()
                        {
                            // The handler passes the field, not a copy, so a tap sees every share
                            // id the loop has added by then.
                            openGenericMenuDialogFragment(BottomTabsMenuGenericDialogFragment.MenuType.Share.id(), listShareOptions);
                        }
                    };
                    listTabButtons.add(new SelectionTabsIconButtonObject(getResources().getString(R.string.general_share), clickInterface, R.drawable.bb_share));
                    wasSharingAdded = true;
                }
            }
            // AddFavourite and UseFavourite share one flag, so whichever comes first in the list
            // gets the single favourites tab and the other is skipped.
            if (currentButtonType == BottomBarButtonType.AddFavourite & !wasFavouritesAdded)
            {
                clickInterface = new SelectionTabsButtonClickInterface()
                {
                    @Override
                    public void buttonClicked()
                    {
                        // A tap opens a naming pop-up; nothing is sent to the presenter until the
                        // user confirms.
                        formatAddFavouriteClick();
                    }
                };
                listTabButtons.add(new SelectionTabsIconButtonObject(getResources().getString(R.string.general_add), clickInterface, R.drawable.bb_favourite));
                wasFavouritesAdded = true;
            }
            // This tab opens the favourites menu in the dialog and passes no share options.
            if (currentButtonType == BottomBarButtonType.UseFavourite & !wasFavouritesAdded)
            {
                clickInterface = new SelectionTabsButtonClickInterface()
                {
                    @Override
                    public void buttonClicked()
                    {
                        openGenericMenuDialogFragment(BottomTabsMenuGenericDialogFragment.MenuType.Favourite.id(), null);
                    }
                };
                listTabButtons.add(new SelectionTabsIconButtonObject(getResources().getString(R.string.bottom_menu_favorites_operations), clickInterface, R.drawable.bb_favourite));
                wasFavouritesAdded = true;
            }
            // The Call, SendEmailTo and GetDirections tabs are added once for each occurrence,
            // with no grouping flag, so a repeated id makes a second tab.
            if (currentButtonType == BottomBarButtonType.Call)
            {
                clickInterface = new SelectionTabsButtonClickInterface()
                {
                    @Override
                    public void buttonClicked()
                    {
                        makeCall();
                    }
                };
                listTabButtons.add(new SelectionTabsIconButtonObject(getResources().getString(R.string.branches_call), clickInterface, R.drawable.bb_call));
            }
            if (currentButtonType == BottomBarButtonType.SendEmailTo)
            {
                clickInterface = new SelectionTabsButtonClickInterface()
                {
                    @Override
                    public void buttonClicked()
                    {
                        sendEmail();
                    }
                };
                listTabButtons.add(new SelectionTabsIconButtonObject(getResources().getString(R.string.branches_email), clickInterface, R.drawable.bb_email));
            }
            if (currentButtonType == BottomBarButtonType.GetDirections)
            {
                clickInterface = new SelectionTabsButtonClickInterface()
                {
                    @Override
                    public void buttonClicked()
                    {
                        getDirections();
                    }
                };
                listTabButtons.add(new SelectionTabsIconButtonObject(getResources().getString(R.string.branches_directions), clickInterface, R.drawable.bb_directions));
            }
        }

        //Creates a new SelectionTabView passing to it the list of the buttons that will be displayed
        SelectionTabView selectionTabsIconFragment = SelectionTabView.newInstance(listTabButtons);
        // replace swaps out any earlier tab view in the frame, so building the tabs again does not
        // stack two bars.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_bottom_tabs, selectionTabsIconFragment).commit();
    }

    /**
     * Open Navigation with a address to Map
     */
    private void getDirections()
    {
        // A null address makes the directions tab do nothing.
        if (addressToMap != null)
        {
            // Spaces become plus signs and the three parts are joined with a comma and a space.
            // For example, street "Main St", city "Old Town" and zip "12 34" give "Main+St,
            // Old+Town, 12+34".
            String address = String.format("%s, %s, %s", addressToMap.getStreet().replace(" ", "+"), addressToMap.getCity().replace(" ", "+"), addressToMap.getZipCode().replace(" ", "+"));
            // A geo URI with coordinates 0,0 and a q query asks map apps to search for the text
            // instead of centring on a point.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(String.format("geo:0,0?q=%s", address)));
            // The chooser lets the user pick which app handles the intent; the title is a fixed
            // English string.
            startActivity(Intent.createChooser(intent, "Get directions"));
        }
    }

    /**
     * Open Email with a address sent in property emailTo
     */
    private void sendEmail()
    {
        // Null and empty addresses are both skipped, so the email tab does nothing without a
        // recipient.
        if (emailTo != null && !emailTo.isEmpty())
        {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("plain/text");
            // EXTRA_EMAIL expects an array of recipients, so the single address is wrapped in a
            // one-element array.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailTo});
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }
    }

    /**
     * Open the Call with the number sent in property numberToCall
     */
    private void makeCall()
    {
        // Without a number, the call tab does nothing.
        if (numberToCall != null && !numberToCall.isEmpty())
        {
            // ACTION_CALL places the call directly rather than opening the dialer, which is why
            // the CALL_PHONE permission is checked next.
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + numberToCall));

            // When the permission is missing, this branch only starts the permission check through
            // the presenter's validator, and no call is placed on this tap.
            if (ValidatePermissions.permissionsAreAllowed(Manifest.permission.CALL_PHONE))
                getContext().startActivity(callIntent);
            else
                insertFavoritePresenter.getValidatePermissions().setOptionalPermissions(Manifest.permission.CALL_PHONE)
                        .checkPermissions();
        }
    }

    /**
     * @param menuType     - Type of menu content displayed on GenericDialogFragment
     * @param shareOptions - Used when want to put the bottom menu in share with specific options
     */
    private void openGenericMenuDialogFragment(Integer menuType, ArrayList<Integer> shareOptions)
    {
        // Every field goes to the dialog, whatever the menu type; menuType decides which content
        // the dialog shows, and shareOptions is null for the Operations and Favourite menus.
        BottomTabsMenuGenericDialogFragment.newInstance(
                currentPage,
                menuType,
                pdfType,
                emailType,
                operationID,
                detailsPDFObject,
                transactionPDFObject,
                operationEmailObject,
                attachmentEmailObject,
                shareOptions,
                operationsList)
                .show(getFragmentManager(), BottomTabsController.TAG);
    }


    /**
     * Manage the add favourite flow to api issue new object to de api call.
     */
    private void formatAddFavouriteClick()
    {
        // Cancelling the pop-up sends nothing. Confirming turns the typed name into one insert
        // request.
        EbkEditTextPopUpView.CustomEditTextPopUpConfirmInterface confirmInterface = new EbkEditTextPopUpView.CustomEditTextPopUpConfirmInterface()
        {
            @Override
            public void onConfirm(String text)
            {
                // The favourite id is null, and the other values come from insertFavouriteObject
                // plus the typed name. This requires the first factory to have supplied that
                // object, or the getters fail on null.
                InsertFavouriteInput error = new InsertFavouriteInput(
                        COMPONENT_TAG,
                        null, // TODO id if exists
                        insertFavouriteObject.getOperationId(),
                        insertFavouriteObject.getNumberAccount(),
                        insertFavouriteObject.getOwnAccount(),
                        text,
                        insertFavouriteObject.getDestin());

                // Results come back through the InsertFavoriteView callbacks above: loading,
                // success with a result flag, or failure with a message.
                insertFavoritePresenter.insertCustomerFavorite(error);
            }

            @Override
            public void onCancel()
            {
                // Do nothing
            }
        };

        // A pop-up for any string, with the favourite title, name hint, invalid-option message and
        // continue and cancel labels, all read from resources.
        EbkEditTextPopUpView addFavouritePopUp = EbkEditTextPopUpView.createCustomEditTextPopUp(
                EbkEditText.InputTypes.anyString,
                getResources().getString(R.string.general_favorite),
                null,
                getResources().getString(R.string.edit_favorite_add_name),
                getResources().getString(R.string.error_invalid_option),
                getResources().getString(R.string.general_continue),
                getResources().getString(R.string.general_cancel),
                confirmInterface);

        // The constraint is GreaterThan 0 on string length, so the name must have at least one
        // character.
        StringLengthValidationConstraint dataValidator = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> constraintsList = new ArrayList<ValidatorConstraint>();
        constraintsList.add(dataValidator);

        GenericValidator favouriteNameValidator = new GenericValidator(constraintsList);
        // The validator is attached before show so that the first input the user types is already
        // checked.
        addFavouritePopUp.setGenericValidator(favouriteNameValidator);
        addFavouritePopUp.show(getFragmentManager(), EbkEditTextPopUpView.TAG);
    }

    /**
     * Verifies the page calling bottomTabsController and fills the operations list available for the page
     * identified by classID.
     */
    private void generateListShortcutsByClass(ApplicationPageTag classID)
    {
        // Maps the calling page to a feed method, and several page tags share one list. A tag that
        // is not listed runs no feed, so operationsList keeps its last contents, or stays empty if
        // none ran.
        switch (classID)
        {
            case CURRENT_ACCOUNT_TRANSACTIONS_PAGE_TAG:
                feedListOperationsOrderAccounts();
                break;
            case CURRENT_ACCOUNT_DETAILS_PAGE_TAG:
                feedListOperationsOrderAccounts();
                break;
            case TRANSFERS_MY_ACCOUNT_PAGE_TAG:
                feedListOperationsTransfer();
                break;
            case TRANSFERS_SAME_BANK_PAGE_TAG:
                feedListOperationsTransfer();
                break;
            case TRANSFERS_OTHER_BANK_PAGE_TAG:
                feedListOperationsTransfer();
                break;
            case PERSONAL_DATA_EXPORT_PAGE_TAG:
                feedListPersonalData();
                break;
            case TRANSFERS_SOCIAL_BANKING_PAGE_TAG:
                feedListOperationsTransfer();
                break;
            case PAYMENTS_UTILITY_PAYMENT_PAGE_TAG:
                feedListUtilityPayment();
                break;
            case PAYMENTS_MOBILE_TOP_UP_PAGE_TAG:
                feedListMisaRex();
                break;
            case SAVING_ACCOUNT_DETAILS_PAGE_TAG:
                feedListSavingAccountDetails();
                break;
            case LOAN_ACCOUNT_TRANSACTIONS_PAGE_TAG:
                feedListLoanAccountDetails();
                break;
            case LOAN_ACCOUNT_DETAILS_PAGE_TAG:
                feedListLoanAccountDetails();
                break;
            case CREDIT_CARD_TRANSACTIONS_PAGE_TAG:
                feedListCreditCardDetails();
                break;
            case CREDIT_CARD_DETAILS_PAGE_TAG:
                feedListCreditCardDetails();
                break;
            case PREPAID_CARD_DETAILS_PAGE_TAG:
                feedListPrepaidDebitCards();
                break;
            case DEBIT_CARD_DETAILS_PAGE_TAG:
                feedListPrepaidDebitCards();
                break;
            case LOANS_PAYMENT_PLAN_PAGE_TAG:
                feedListLoanPaymentPlan();
                break;
            case CARDS_CHANGE_PAYMENT_OPTION_PAGE_TAG:
                feedListChangeCardPaymentOption();
                break;
            case CARDS_CHANGE_CREDIT_LIMIT_PAGE_TAG:
                feedListCreditCardChangeLimit();
                break;
            case CARDS_CREDIT_CARD_PAYMENT_PAGE_TAG:
                feedListCreditCardPayment();
                break;
            case CARDS_CANCEL_CARD_PAGE_TAG:
                feedListGoToDashboard();
                break;
            case ACCOUNT_OPENING_TERMS_CONDITIONS_PAGE_TAG:
                feedListSavingSubscription();
                break;
            case CHEQUES_REQUEST_PAGE_TAG:
                feedListMelleMex();
                break;
            case PENDING_OPERATIONS_MY_OPERATIONS_PAGE_TAG:
                feedListPendingOperations();
                break;
            case TRANSACTION_CART_PAGE_TAG:
                feedListTransactionsCart();
                break;
            case PENDING_OPERATIONS_MY_APPROVALS_BULK_PAGE_TAG:
                feedListPendingOperationsBulk();
                break;
            case GENERAL_SETTINGS_PAGE_TAG:
                feedListGoToDashboard();
                break;
        }
    }

    /**
     * Returns true only when the page manager returns a page for the tag and the tag is not
     * NO_ACCESS_PAGE_TAG; the feed methods use it to skip pages the user cannot open.
     */
    private boolean haveAuthorization(ApplicationPageTag pageTag)
    {
        // The lookup comes first, so a tag the page manager does not know gives false even before
        // the no-access check.
        ApplicationPage applicationPage = getApplicationPageManager().getApplicationPage(pageTag);

        if (applicationPage == null)
            return false;
        if (ApplicationPageTag.NO_ACCESS_PAGE_TAG.equals(pageTag))
            return false;

        return true;
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListOperationsOrderAccounts()
    {
        // For the current account transactions and details pages: up to ten entries in a fixed
        // order, namely three transfer types, social banking, utility payment, top-up, cheque
        // request, new term deposit, home and data export. Each entry pairs an icon, a label
        // resource and a page tag.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_transfer_own_accounts, R.string.main_menu_transfers_my_accounts, ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG.value()));
        if (haveAuthorization(ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_transfer_same_bank, R.string.main_menu_transfers_same_bank, ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG.value()));
        if (haveAuthorization(ApplicationPageTag.TRANSFERS_OTHER_BANK_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_transfer_other_bank, R.string.main_menu_transfers_other_banks, ApplicationPageTag.TRANSFERS_OTHER_BANK_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.TRANSFERS_SOCIAL_BANKING_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_social_banking, R.string.garlaNix_screenTitle, ApplicationPageTag.TRANSFERS_SOCIAL_BANKING_PAGE_TAG.value()));
        if (haveAuthorization(ApplicationPageTag.PAYMENTS_UTILITY_PAYMENT_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_payment_utility, R.string.bottom_menu_operations_services_payment, ApplicationPageTag.PAYMENTS_UTILITY_PAYMENT_PAGE_TAG.value()));
        if (haveAuthorization(ApplicationPageTag.PAYMENTS_MOBILE_TOP_UP_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_payment_utility_topup, R.string.payments_recharges_title, ApplicationPageTag.PAYMENTS_MOBILE_TOP_UP_PAGE_TAG.value()));
        if (haveAuthorization(ApplicationPageTag.CHEQUES_REQUEST_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_cheques_request, R.string.bottom_menu_operations_cheque_requisition, ApplicationPageTag.CHEQUES_REQUEST_PAGE_TAG.value()));
        if (haveAuthorization(ApplicationPageTag.TERM_DEPOSITS_NEW_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_term_deposit_apply, R.string.savings_constitution_details_short_title, ApplicationPageTag.TERM_DEPOSITS_NEW_PAGE_TAG.value()));

        // In this list home comes before data export, so it is not the last entry, unlike in most
        // other lists.
        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.PERSONAL_DATA_EXPORT_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_export_data, R.string.exportData_title, ApplicationPageTag.PERSONAL_DATA_EXPORT_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListPersonalData()
    {
        // For the personal data export page: messages, data export and home, each kept only if
        // authorised, so the list has between zero and three entries.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.SECURE_MESSAGES_PAGE_TAG))
            //TODO: Change this icon
            operationsList.add(new OperationItem(R.drawable.message_list_unread, R.string.messages_title, ApplicationPageTag.SECURE_MESSAGES_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.PERSONAL_DATA_EXPORT_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_export_data, R.string.exportData_title, ApplicationPageTag.PERSONAL_DATA_EXPORT_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListOperationsTransfer()
    {
        // Shared by all four transfer pages: three transfer types, social banking, account
        // details, home and data export, for at most seven entries.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_transfer_own_accounts, R.string.main_menu_transfers_my_accounts, ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG.value()));
        if (haveAuthorization(ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_transfer_same_bank, R.string.main_menu_transfers_same_bank, ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG.value()));
        if (haveAuthorization(ApplicationPageTag.TRANSFERS_OTHER_BANK_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_transfer_other_bank, R.string.main_menu_transfers_other_banks, ApplicationPageTag.TRANSFERS_OTHER_BANK_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.TRANSFERS_SOCIAL_BANKING_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_social_banking, R.string.garlaNix_screenTitle, ApplicationPageTag.TRANSFERS_SOCIAL_BANKING_PAGE_TAG.value()));
        if (haveAuthorization(ApplicationPageTag.CURRENT_ACCOUNT_DETAILS_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_account_details, R.string.bottom_menu_operations_account_details, ApplicationPageTag.CURRENT_ACCOUNT_DETAILS_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.PERSONAL_DATA_EXPORT_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_export_data, R.string.exportData_title, ApplicationPageTag.PERSONAL_DATA_EXPORT_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListSavingAccountDetails()
    {
        // For saving account details: a new term deposit entry, using the savings constitution
        // label, followed by home.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.TERM_DEPOSITS_NEW_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_term_deposit_apply, R.string.bottom_menu_operations_saving_constitution, ApplicationPageTag.TERM_DEPOSITS_NEW_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListLoanAccountDetails()
    {
        // Used for both the loan transactions and loan details pages: loan calculation, payment
        // plan and home.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.LOANS_CALCULATION_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_loans_loan_calculation, ApplicationPageTag.LOANS_CALCULATION_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.LOANS_PAYMENT_PLAN_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_loan_payment_plan, R.string.main_menu_loans_payments_plan, ApplicationPageTag.LOANS_PAYMENT_PLAN_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListPrepaidDebitCards()
    {
        // Used for the prepaid and debit card details pages: cancel card and home only.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.CARDS_CANCEL_CARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_card_cancel, R.string.main_menu_cards_cancel_card, ApplicationPageTag.CARDS_CANCEL_CARD_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListCreditCardDetails()
    {
        // For the credit card transactions and details pages: cancel, pay, change payment option,
        // change credit limit and home, for up to five entries.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.CARDS_CANCEL_CARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_card_cancel, R.string.main_menu_cards_cancel_card, ApplicationPageTag.CARDS_CANCEL_CARD_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.CARDS_CREDIT_CARD_PAYMENT_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_card_pay, R.string.bottom_menu_operations_payment_card, ApplicationPageTag.CARDS_CREDIT_CARD_PAYMENT_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.CARDS_CHANGE_PAYMENT_OPTION_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_card_payment_option, R.string.main_menu_cards_change_payment_option, ApplicationPageTag.CARDS_CHANGE_PAYMENT_OPTION_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.CARDS_CHANGE_CREDIT_LIMIT_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_card_limit, R.string.main_menu_cards_change_credit_limit, ApplicationPageTag.CARDS_CHANGE_CREDIT_LIMIT_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.toString()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListLoanPaymentPlan()
    {
        // For the loan payment plan page: loan calculation, loan details and home.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.LOANS_CALCULATION_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_loan_calculation, R.string.main_menu_loans_loan_calculation, ApplicationPageTag.LOANS_CALCULATION_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.LOAN_ACCOUNT_DETAILS_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_account_details, R.string.loans_details_title, ApplicationPageTag.LOAN_ACCOUNT_DETAILS_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListMelleMex()
    {
        // Chosen for the cheque request page: cheque request, issued cheques and home.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.CHEQUES_REQUEST_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_cheques_request, R.string.bottom_menu_operations_cheque_requisition, ApplicationPageTag.CHEQUES_REQUEST_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.CHEQUES_ISSUED_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_cheques_issued, R.string.main_menu_cheques_issued_cheques, ApplicationPageTag.CHEQUES_ISSUED_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListCreditCardPayment()
    {
        // For the credit card payment page: pay card, card details and home.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.CARDS_CREDIT_CARD_PAYMENT_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_card_pay, R.string.bottom_menu_operations_payment_card, ApplicationPageTag.CARDS_CREDIT_CARD_PAYMENT_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.CREDIT_CARD_DETAILS_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.tr_card_details, R.string.cards_credit_details_title, ApplicationPageTag.CREDIT_CARD_DETAILS_PAGE_TAG.toString()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListMisaRex()
    {
        // Chosen for the mobile top-up page: phone recharge, account details and home.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.PAYMENTS_MOBILE_TOP_UP_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_payment_phone_topup, R.string.bottom_menu_operations_phone_recharge, ApplicationPageTag.PAYMENTS_MOBILE_TOP_UP_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.CURRENT_ACCOUNT_DETAILS_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_account_details, R.string.bottom_menu_operations_account_details, ApplicationPageTag.CURRENT_ACCOUNT_DETAILS_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListUtilityPayment()
    {
        // For the utility payment page: services payment, account details and home.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.PAYMENTS_UTILITY_PAYMENT_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_payment_utility, R.string.bottom_menu_operations_services_payment, ApplicationPageTag.PAYMENTS_UTILITY_PAYMENT_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.CURRENT_ACCOUNT_DETAILS_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_account_details, R.string.bottom_menu_operations_account_details, ApplicationPageTag.CURRENT_ACCOUNT_DETAILS_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListSavingSubscription()
    {
        // For the account opening terms page: new term deposit, savings details and home.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.TERM_DEPOSITS_NEW_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_term_deposit_apply, R.string.savings_constitution_details_short_title, ApplicationPageTag.TERM_DEPOSITS_NEW_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.SAVING_ACCOUNT_DETAILS_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.tr_term_deposit_details, R.string.savings_savings_details_title, ApplicationPageTag.SAVING_ACCOUNT_DETAILS_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListChangeCardPaymentOption()
    {
        // For the change payment option page: that same option, credit card details and home.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.CARDS_CHANGE_PAYMENT_OPTION_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_card_payment_option, R.string.main_menu_cards_change_payment_option, ApplicationPageTag.CARDS_CHANGE_PAYMENT_OPTION_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.CREDIT_CARD_DETAILS_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.tr_card_details, R.string.cards_credit_details_title, ApplicationPageTag.CREDIT_CARD_DETAILS_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListCreditCardChangeLimit()
    {
        // For the change credit limit page: that same option, credit card details and home.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.CARDS_CHANGE_CREDIT_LIMIT_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_card_limit, R.string.main_menu_cards_change_credit_limit, ApplicationPageTag.CARDS_CHANGE_CREDIT_LIMIT_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.CREDIT_CARD_DETAILS_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.tr_card_details, R.string.cards_credit_details_title, ApplicationPageTag.CREDIT_CARD_DETAILS_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListPendingOperations()
    {
        // For the my pending operations page: pending operations and home.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.PENDING_OPERATIONS_MY_OPERATIONS_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_pending, R.string.pending_operations_title, ApplicationPageTag.PENDING_OPERATIONS_MY_OPERATIONS_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListTransactionsCart()
    {
        // For the transaction cart page: cart, own-account transfer, account details using the
        // checking account transaction label, new term deposit and home.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.TRANSACTION_CART_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_cart, R.string.transactionCart_title, ApplicationPageTag.TRANSACTION_CART_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_transfer_own_accounts, R.string.main_menu_transfers_my_accounts, ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.CURRENT_ACCOUNT_DETAILS_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_account_details, R.string.bottom_menu_operations_checking_account_transaction, ApplicationPageTag.CURRENT_ACCOUNT_DETAILS_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.TERM_DEPOSITS_NEW_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_term_deposit_apply, R.string.savings_constitution_details_short_title, ApplicationPageTag.TERM_DEPOSITS_NEW_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListPendingOperationsBulk()
    {
        // For the bulk approvals page: a pending operations entry that targets the bulk page,
        // followed by home.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.PENDING_OPERATIONS_MY_APPROVALS_BULK_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_pending, R.string.pending_operations_title, ApplicationPageTag.PENDING_OPERATIONS_MY_APPROVALS_BULK_PAGE_TAG.value()));

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }

    /**
     * Creates the list of available operations related with the page.
     *
     */
    private void feedListGoToDashboard()
    {
        // Shared by the cancel card and general settings pages: at most one entry, home, and an
        // empty list when the dashboard is not authorised.
        operationsList = new ArrayList<OperationItem>();

        if (haveAuthorization(ApplicationPageTag.DASHBOARD_PAGE_TAG))
            operationsList.add(new OperationItem(R.drawable.ic_tr_other_home, R.string.main_menu_homepage, ApplicationPageTag.DASHBOARD_PAGE_TAG.value()));
    }
}
