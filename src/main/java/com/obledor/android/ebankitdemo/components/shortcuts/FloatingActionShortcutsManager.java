/*
 * Hosts a floating action menu button whose items depend on which page-args object the fragment
 * was created with. A newInstance overload stores one args object in the Bundle. onCreateView
 * reads it back and either shows a ready-made list of menu items or builds items from a list of
 * button types. Built items open a share or favourites dialog, add a favourite through
 * InsertFavoritePresenter, call, email or map a branch, or open account-opening documents.
 * Presenter callbacks report the favourite result as a top message, and the nested enums map
 * button, PDF and email kinds to numeric ids.
 */
package com.obledor.android.ebankitdemo.components.shortcuts;

import android.Manifest;
import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkMenuFloatingActionButton;
import android.obledor.com.uicomponents.button.FloatingMenuObject;
import android.obledor.com.uicomponents.editTextPopUpView.EbkEditTextPopUpView;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.obledor.android.ebankitdemo.Private.accountOpening.documents.AccountOpeningDocument;
import com.obledor.android.ebankitdemo.Private.accountOpening.pageArgs.AccountOpeningConclusionDocumentsPageArgs;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.ProgressDialogFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailAttachmentObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.InsertFavouriteObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountDetailsObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.PDFAccountTransactionObject;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Implements InsertFavoriteView so the injected presenter can report loading and the add-favourite
 * outcome back to this fragment.
 */
public class FloatingActionShortcutsManager extends BaseFragment implements InsertFavoriteView {

    public static final String TAG = "FloatingActionShortcutsManager";
    /**
     * Class does not override hashCode, so this is an identity hash that can differ between runs.
     * It is passed as the first argument of every InsertFavouriteInput built here.
     */
    private static final Integer COMPONENT_TAG = FloatingActionShortcutsManager.class.hashCode();


	//<editor-fold desc="Attributes">
	private View rootView;
	/**
	 * Accessibility text for the main button. A value set through setContentDescription before the
	 * view is built wins over the per-mode default, which is only filled in when this is empty.
	 */
	private String contentDescription;
	private ProgressDialogFragment progressDialogFragment;
    private GeneralShortcutsPageArgs generalShortcutsPageArgs;
    private BranchesShortcutPageArgs branchesShortcutPageArgs;
    private OpenAccountShortcutPageArgs openAccountShortcutPageArgs;
	private ListedShortcutsPageArgs listedShortcutsPageArgs;
	private static final String GENERAL_SHORTCUT_PAGE_ARGS_TAG = "GENERAL_SHORTCUT_PAGE_ARGS_TAG";
	private static final String BRANCHES_SHORTCUT_PAGE_ARGS_TAG = "BRANCHES_SHORTCUT_PAGE_ARGS_TAG";
	private static final String LISTED_SHORTCUT_PAGE_ARGS_TAG = "LISTED_SHORTCUT_PAGE_ARGS_TAG";
	private static final String OPEN_ACCOUNT_SHORTCUT_PAGE_ARGS_TAG = "OPEN_ACCOUNT_SHORTCUT_PAGE_ARGS_TAG";
    /**
     * Share button types gathered while building the menu. The single Share item passes this same
     * list to its dialog, so the dialog gets every share type found, not just the first.
     */
    private ArrayList<BottomBarButtonType> listShareOptions = new ArrayList<>();

    /**
     * Filled in through the presenters binder, so it is not usable before Moxy binds the fragment.
     */
    @InjectPresenter
    InsertFavoritePresenter insertFavoritePresenter;


	//</editor-fold>

    public static FloatingActionShortcutsManager newInstance(){
        return new FloatingActionShortcutsManager();}

    /**
     * Each overload stores one args object under its own key, and the fragment's mode is decided
     * later by which key is present.
     */
    public static FloatingActionShortcutsManager newInstance(GeneralShortcutsPageArgs generalShortcutsPageArgs){
        FloatingActionShortcutsManager floatingActionShortcutsManager = new FloatingActionShortcutsManager();

        Bundle b = new Bundle();
		b.putSerializable(GENERAL_SHORTCUT_PAGE_ARGS_TAG, generalShortcutsPageArgs);
        floatingActionShortcutsManager.setArguments(b);
        return floatingActionShortcutsManager;}

	public static FloatingActionShortcutsManager newInstance(BranchesShortcutPageArgs branchesShortcutPageArgs){
		FloatingActionShortcutsManager floatingActionShortcutsManager = new FloatingActionShortcutsManager();

		Bundle b = new Bundle();
		b.putSerializable(BRANCHES_SHORTCUT_PAGE_ARGS_TAG, branchesShortcutPageArgs);
		floatingActionShortcutsManager.setArguments(b);
		return floatingActionShortcutsManager;}

	public static FloatingActionShortcutsManager newInstance(ListedShortcutsPageArgs listedShortcutsPageArgs){
		FloatingActionShortcutsManager floatingActionShortcutsManager = new FloatingActionShortcutsManager();

		Bundle b = new Bundle();
		b.putSerializable(LISTED_SHORTCUT_PAGE_ARGS_TAG, listedShortcutsPageArgs);
		floatingActionShortcutsManager.setArguments(b);
		return floatingActionShortcutsManager;}

	public static FloatingActionShortcutsManager newInstance(OpenAccountShortcutPageArgs openAccountShortcutPageArgs){
		FloatingActionShortcutsManager floatingActionShortcutsManager = new FloatingActionShortcutsManager();

		Bundle b = new Bundle();
		b.putSerializable(OPEN_ACCOUNT_SHORTCUT_PAGE_ARGS_TAG, openAccountShortcutPageArgs);
		floatingActionShortcutsManager.setArguments(b);
		return floatingActionShortcutsManager;}

	//region Lifecycle
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_floating_action_shortcuts, container, false);
		progressDialogFragment = ProgressDialogFragment.newInstance();
		// Every key is read, and keys that were not stored come back null, so at most one of these
		// fields is set. With no arguments at all, a value given earlier through
		// setListedShortcutsPageArgs is kept.
		if(getArguments()!= null){
			generalShortcutsPageArgs = (GeneralShortcutsPageArgs)getArguments().getSerializable(GENERAL_SHORTCUT_PAGE_ARGS_TAG);
			branchesShortcutPageArgs = (BranchesShortcutPageArgs)getArguments().getSerializable(BRANCHES_SHORTCUT_PAGE_ARGS_TAG);
			listedShortcutsPageArgs = (ListedShortcutsPageArgs)getArguments().getSerializable(LISTED_SHORTCUT_PAGE_ARGS_TAG);
			openAccountShortcutPageArgs = (OpenAccountShortcutPageArgs)getArguments().getSerializable(OPEN_ACCOUNT_SHORTCUT_PAGE_ARGS_TAG);
		}
		// Listed args take priority: their menu items are shown as given, and the button-type
		// lists of other args are never looked at.
		if(listedShortcutsPageArgs!= null){
			setListedShortcutsUi(listedShortcutsPageArgs);
		} else {
			setBottomTabsUI();
		}
		return rootView;
	}

	@Override
	public void showLoading() {
		// Uses the one dialog instance created in onCreateView, so loading can only be shown after
		// the view exists.
		progressDialogFragment.show(getActivity().getSupportFragmentManager(),ProgressDialogFragment.TAG);
	}

	@Override
	public void hideLoading() {
		progressDialogFragment.dismiss();
	}
	// endregion

	// region Presenter Callbacks
	@Override
	public void onInsertFavoriteSuccess(ResponseGeneric responseObject) {
		// A false result means the call came back but the favourite was not added, which shows a
		// fixed error text rather than a server message.
		if(responseObject.getResult()){
				// Drops the cached response kept under the favourites path before the success
				// message is shown.
				NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
				showDialogTopSuccessMessage(getResources().getString(R.string.edit_favorite_add_success));
		}
		else
			showDialogTopErrorMessage(getResources().getString(R.string.error_favorites_add));

	}

	@Override
	public void onInsertFavoriteFailed(String message, ErrorObj errorObj) {
		// The message from the presenter is shown as is, and errorObj is not used here.
		showDialogTopErrorMessage(message);
	}
	//endregion

	private void setBottomTabsUI() {
		// floatingMenuObjects is what the button will show. listBottomButtons stays empty when no
		// args are set, which yields a menu with no items.
		List<FloatingMenuObject> floatingMenuObjects = new ArrayList<>();
		List<BottomBarButtonType> listBottomButtons = new ArrayList<>();
		FloatingMenuObject customFloatingMenuObject = null;

		// Only one args source is used, checked in the order general, branches, open account. The
		// custom menu object is read only from the general args.
		if(generalShortcutsPageArgs!=null) {
			listBottomButtons = generalShortcutsPageArgs.getListBottomButtonTypes();
			if(TextUtils.isEmpty(contentDescription))
				contentDescription = getResources().getString(R.string.accessibilityFloatingActionShortcuts_generalShortcutsOptions);
			customFloatingMenuObject = generalShortcutsPageArgs.getCustomFloatingMenuObject();
		} else if(branchesShortcutPageArgs!=null){
			listBottomButtons = branchesShortcutPageArgs.getListBottomButtonTypes();
			if(TextUtils.isEmpty(contentDescription))
				contentDescription = getResources().getString(R.string.accessibilityFloatingActionShortcuts_branchesShortcutsOptions);
		} else if(openAccountShortcutPageArgs!=null){
			listBottomButtons = openAccountShortcutPageArgs.getListBottomButtonTypes();
			if(TextUtils.isEmpty(contentDescription))
				contentDescription = getResources().getString(R.string.accessibilityFloatingActionShortcuts_openingAccountShortcutsOptions);
		}

		boolean isShareOptionAdded = false;
		boolean isFavoritesOptionAdded = false;
		// Cleared so that building the menu again does not keep share types from an earlier build.
		listShareOptions.clear();
		for(BottomBarButtonType menuObject: listBottomButtons){

			// Share types merge into one Share item. For [SharePDF, Call, ShareEmail] the menu
			// gets Share, then Call, and the Share dialog receives [SharePDF, ShareEmail], because
			// the list keeps filling after the item is created.
			if(menuObject==BottomBarButtonType.SharePDF||menuObject==BottomBarButtonType.ShareEmail
					||menuObject==BottomBarButtonType.ShareSystem){
				listShareOptions.add(menuObject);
				if(!isShareOptionAdded) {
					floatingMenuObjects.add(new FloatingMenuObject(R.drawable.ic_sc_float_share, R.string.general_share
							, () -> openGenericMenuDialogFragment(ShortcutsFragment.MenuType.Share, listShareOptions)));
					isShareOptionAdded = true;
				}
			}
			// AddFavourite and UseFavourite share one flag, so only whichever comes first gets an
			// item. For example, [UseFavourite, AddFavourite] shows only the favourites-operations
			// item.
			if(menuObject==BottomBarButtonType.AddFavourite && !isFavoritesOptionAdded){
				floatingMenuObjects.add(new FloatingMenuObject(R.drawable.ic_sc_float_favourite, R.string.general_add,
						this::formatAddFavouriteClick));
				isFavoritesOptionAdded = true;
			}
			if(menuObject==BottomBarButtonType.UseFavourite && !isFavoritesOptionAdded){
				floatingMenuObjects.add(new FloatingMenuObject(R.drawable.ic_sc_float_favourite, R.string.bottom_menu_favorites_operations,
						() -> openGenericMenuDialogFragment(ShortcutsFragment.MenuType.Favourite, null)));
				isFavoritesOptionAdded = true;
			}
			// Call, email, directions, documents and custom entries are not deduplicated, so a
			// type listed twice gives two items.
			if(menuObject==BottomBarButtonType.Call)
				floatingMenuObjects.add(new FloatingMenuObject(R.drawable.ic_sc_float_call, R.string.branches_call,
						this::makeCall));
			if(menuObject==BottomBarButtonType.SendEmailTo)
				floatingMenuObjects.add(new FloatingMenuObject(R.drawable.ic_sc_float_email, R.string.branches_email,
						this::sendEmail));
			if(menuObject==BottomBarButtonType.GetDirections)
				floatingMenuObjects.add(new FloatingMenuObject(R.drawable.ic_sc_float_directions, R.string.branches_directions,
						this::getDirections));
			if(BottomBarButtonType.OpenAccountDocuments.equals(menuObject))
				floatingMenuObjects.add(new FloatingMenuObject(R.drawable.ic_sc_float_documents, R.string.accOpening_conclusionDocBottomButton,
						this::openAccountConclusionDialogFragment));
			// Adds the object read from the general args above.
			if(menuObject== BottomBarButtonType.CustomFloating)
				floatingMenuObjects.add(customFloatingMenuObject);
		}
		// Looks the button up in the view inflated in onCreateView, which is why this runs only
		// from there.
		EbkMenuFloatingActionButton ebkMenuFloatingActionButton = rootView.findViewById(R.id.floatingActionMenu);
		ebkMenuFloatingActionButton.setMainButtonContentDescription(contentDescription);
		ebkMenuFloatingActionButton.setMenuItems(floatingMenuObjects);
	}

	/**
	 * Shows the given items unchanged. contentDescription is used as the caller set it, with no
	 * per-mode default on this path.
	 */
	private void setListedShortcutsUi(ListedShortcutsPageArgs listedShortcutsPageArgs) {
		EbkMenuFloatingActionButton ebkMenuFloatingActionButton = rootView.findViewById(R.id.floatingActionMenu);
		ebkMenuFloatingActionButton.setMainButtonContentDescription(contentDescription);
		ebkMenuFloatingActionButton.setMenuItems(listedShortcutsPageArgs.getMenuObjects());
	}

    private void getDirections() {
		// Street, city and zip code have spaces turned into '+' and are joined by commas. For
		// example, "Main St", "Old Town", "12 34" gives geo:0,0?q=Main+St, Old+Town, 12+34, a geo
		// URI that searches for the text instead of using the 0,0 coordinates.
		if(branchesShortcutPageArgs.getBranchAddress()!= null){
			String address = String.format("%s, %s, %s"
					, branchesShortcutPageArgs.getBranchAddress().getStreet().replace(" ","+")
					, branchesShortcutPageArgs.getBranchAddress().getCity().replace(" ","+")
					, branchesShortcutPageArgs.getBranchAddress().getZipCode().replace(" ","+"));
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(String.format("geo:0,0?q=%s",address)));
			// The chooser lets the user pick the map app each time instead of going to a default
			// one.
			startActivity(Intent.createChooser(intent, "Get directions"));
		}
	}

    //<editor-fold desc="Public Methods">
	public void setListedShortcutsPageArgs(ListedShortcutsPageArgs listedShortcutsPageArgs) {
		// Takes effect only if set before onCreateView on a fragment without arguments, because
		// otherwise onCreateView overwrites it from the Bundle.
		this.listedShortcutsPageArgs = listedShortcutsPageArgs;
	}

	public void setContentDescription(String contentDescription) {
		// Must be called before onCreateView to replace the default text, since the menu reads it
		// only while being built.
		this.contentDescription = contentDescription;
	}
	//</editor-fold>

	private void sendEmail() {
		// Does nothing when no address is set. EXTRA_EMAIL expects an array, hence the one-element
		// array.
		if(branchesShortcutPageArgs.getEmailTo()!=null && !branchesShortcutPageArgs.getEmailTo().isEmpty()) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("plain/text");
			intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{branchesShortcutPageArgs.getEmailTo()});
			startActivity(Intent.createChooser(intent, "Send mail..."));
		}
	}

	private void openGenericMenuDialogFragment(ShortcutsFragment.MenuType menuType, ArrayList<BottomBarButtonType> listShareOptions) {
        // All content for the shortcuts dialog comes from the general args. listShareOptions is
        // null for the favourites menu and holds the collected share types for the Share menu.
        ShortcutsFragment.ShortcutsPageArgs args = new ShortcutsFragment.ShortcutsPageArgs(menuType
                , generalShortcutsPageArgs.getPdfType(), generalShortcutsPageArgs.getEmailType()
                , generalShortcutsPageArgs.getOperationID(), generalShortcutsPageArgs.getDetailsPDFObject()
                , generalShortcutsPageArgs.getTransactionPDFObject(), generalShortcutsPageArgs.getOperationEmailObject()
                , generalShortcutsPageArgs.getAttachmentEmailObject(), listShareOptions);
        showDialogFragment(ApplicationPageTag.SHORTCUTS_PAGE_TAG
                , args, ShortcutsFragment.ShortcutsPageArgs.class);

    }

	private void openAccountConclusionDialogFragment() {
		// Hands the documents and the manager instance id unchanged to the conclusion documents
		// dialog.
		AccountOpeningConclusionDocumentsPageArgs pageArgs = new AccountOpeningConclusionDocumentsPageArgs(openAccountShortcutPageArgs.getAccountOpeningDocuments()
				, openAccountShortcutPageArgs.getAccountOpeningManagerInstanceId());
		showDialogFragment(ApplicationPageTag.ACCOUNT_OPENING_CONCLUSION_DOCUMENTS_PAGE_TAG
				, pageArgs, AccountOpeningConclusionDocumentsPageArgs.class);
	}

	private void formatAddFavouriteClick() {

	   // Confirm builds the favourite request from the general args' favourite object plus the
	   // name the user typed. Cancel sends nothing.
	   EbkEditTextPopUpView.CustomEditTextPopUpConfirmInterface customEditTextPopUpConfirmInterface = new EbkEditTextPopUpView.CustomEditTextPopUpConfirmInterface() {
        @Override
        public void onConfirm(String text) {
          InsertFavouriteInput insertFavouriteInput = new InsertFavouriteInput( COMPONENT_TAG
                  , null
                  , generalShortcutsPageArgs.getInsertFavouriteObject().getOperationId()
                  , generalShortcutsPageArgs.getInsertFavouriteObject().getNumberAccount()
                  , generalShortcutsPageArgs.getInsertFavouriteObject().getOwnAccount()
                  , text
				  , generalShortcutsPageArgs.getInsertFavouriteObject().getDestin());
         // The outcome arrives later in onInsertFavoriteSuccess or onInsertFavoriteFailed.
         insertFavoritePresenter.insertCustomerFavorite(insertFavouriteInput);
        }

        @Override
        public void onCancel() {

        }
    };


    GenericValidator genValidator;
    StringLengthValidationConstraint strLength;
    // Requires a length greater than 0, so an empty name does not pass the validator set on the
    // popup below.
    strLength = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan,
            0,
            null);
    ArrayList<ValidatorConstraint> tmpList = new ArrayList<>();
    tmpList.add(strLength);
    genValidator = new GenericValidator(tmpList);

    EbkEditTextPopUpView ebkEditTextPopUpView =  EbkEditTextPopUpView.
    createCustomEditTextPopUp(EbkEditText.InputTypes.anyString, getResources().getString(R.string.general_favorite),
    null, getResources().getString(R.string.edit_favorite_add_name),
                              getResources().getString(R.string.error_invalid_option),
                              getResources().getString(R.string.general_continue),
                              getResources().getString(R.string.general_cancel), customEditTextPopUpConfirmInterface);
    ebkEditTextPopUpView.setGenericValidator(genValidator);
    // Shown through the child fragment manager, so the popup belongs to this fragment.
    ebkEditTextPopUpView.show(getChildFragmentManager(), EbkEditTextPopUpView.TAG);
    }


	   private void makeCall() {
        // Nothing happens without a number. ACTION_CALL dials directly and needs CALL_PHONE, so
        // the permission is checked first.
        if(branchesShortcutPageArgs.getNumberToCall()!=null && !branchesShortcutPageArgs.getNumberToCall().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + branchesShortcutPageArgs.getNumberToCall()));
            // Without the permission, this tap only asks for it through the presenter's
            // ValidatePermissions and places no call.
            if (ValidatePermissions.permissionsAreAllowed(Manifest.permission.CALL_PHONE))
                getContext().startActivity(intent);
            else
                insertFavoritePresenter.getValidatePermissions().setOptionalPermissions(Manifest.permission.CALL_PHONE).checkPermissions();
        }
    }



	//<editor-fold desc="Auxiliar Class">
    public static class GeneralShortcutsPageArgs implements Serializable {
        /**
         * Everything the general mode needs: button types for the menu, the PDF and email data
         * handed to the shortcuts dialog, the favourite object used when adding one, and an
         * optional ready-made custom menu item.
         */
        private ArrayList<BottomBarButtonType> listBottomButtonTypes;
        private BottomBarPDFType pdfType;
        private BottomBarEmailType emailType;
        private String operationID;
        private PDFAccountDetailsObject detailsPDFObject;
        private PDFAccountTransactionObject transactionPDFObject;
        private EmailOperationObject operationEmailObject;
		private EmailAttachmentObject attachmentEmailObject;
		private InsertFavouriteObject insertFavouriteObject;
        private FloatingMenuObject customFloatingMenuObject;

		//<editor-fold desc="getters">
		public ArrayList<BottomBarButtonType> getListBottomButtonTypes() {
			return listBottomButtonTypes;
		}

		public void setListBottomButtonTypes(ArrayList<BottomBarButtonType> listBottomButtonTypes) {
			this.listBottomButtonTypes = listBottomButtonTypes;
		}

		public BottomBarPDFType getPdfType() {
			return pdfType;
		}

		public void setPdfType(BottomBarPDFType pdfType) {
			this.pdfType = pdfType;
		}

		public BottomBarEmailType getEmailType() {
			return emailType;
		}

		public void setEmailType(BottomBarEmailType emailType) {
			this.emailType = emailType;
		}

		public String getOperationID() {
			return operationID;
		}

		public void setOperationID(String operationID) {
			this.operationID = operationID;
		}

		public PDFAccountDetailsObject getDetailsPDFObject() {
			return detailsPDFObject;
		}

		public void setDetailsPDFObject(PDFAccountDetailsObject detailsPDFObject) {
			this.detailsPDFObject = detailsPDFObject;
		}

		public PDFAccountTransactionObject getTransactionPDFObject() {
			return transactionPDFObject;
		}

		public void setTransactionPDFObject(PDFAccountTransactionObject transactionPDFObject) {
			this.transactionPDFObject = transactionPDFObject;
		}

		public EmailOperationObject getOperationEmailObject() {
			return operationEmailObject;
		}

		public void setOperationEmailObject(EmailOperationObject operationEmailObject) {
			this.operationEmailObject = operationEmailObject;
		}

		public EmailAttachmentObject getAttachmentEmailObject() {
			return attachmentEmailObject;
		}

		public void setAttachmentEmailObject(EmailAttachmentObject attachmentEmailObject) {
			this.attachmentEmailObject = attachmentEmailObject;
		}

		public InsertFavouriteObject getInsertFavouriteObject() {
			return insertFavouriteObject;
		}

		public void setInsertFavouriteObject(InsertFavouriteObject insertFavouriteObject) {
			this.insertFavouriteObject = insertFavouriteObject;
		}

        public FloatingMenuObject getCustomFloatingMenuObject() {
            return customFloatingMenuObject;
        }

        public void setCustomFloatingMenuObject(FloatingMenuObject customFloatingMenuObject) {
            this.customFloatingMenuObject = customFloatingMenuObject;
        }
        //</editor-fold>

		public GeneralShortcutsPageArgs(ArrayList<BottomBarButtonType> listBottomButtonTypes,
										BottomBarPDFType pdfType, BottomBarEmailType emailType,
										String operationID, PDFAccountDetailsObject detailsPDFObject,
										PDFAccountTransactionObject transactionPDFObject,
										EmailOperationObject operationEmailObject,
										EmailAttachmentObject attachmentEmailObject
										, InsertFavouriteObject insertFavouriteObject, FloatingMenuObject customFloatingMenuObject) {
			this.listBottomButtonTypes = listBottomButtonTypes;
			this.pdfType = pdfType;
			this.emailType = emailType;
			this.operationID = operationID;
			this.detailsPDFObject = detailsPDFObject;
			this.transactionPDFObject = transactionPDFObject;
			this.operationEmailObject = operationEmailObject;
			this.attachmentEmailObject = attachmentEmailObject;
			this.insertFavouriteObject = insertFavouriteObject;
            this.customFloatingMenuObject = customFloatingMenuObject;
		}
    }

    public static class BranchesShortcutPageArgs implements Serializable{
		/**
		 * Branch contact data. getDirections reads the address, sendEmail reads emailTo and
		 * makeCall reads numberToCall, each when its item is tapped.
		 */
		private ArrayList<BottomBarButtonType> listBottomButtonTypes;
		private String emailTo;
		private String numberToCall;
        private BranchAddress branchAddress;

		public ArrayList<BottomBarButtonType> getListBottomButtonTypes() {
			return listBottomButtonTypes;
		}

		public void setListBottomButtonTypes(ArrayList<BottomBarButtonType> listBottomButtonTypes) {
			this.listBottomButtonTypes = listBottomButtonTypes;
		}

		public String getEmailTo() {
			return emailTo;
		}

		public void setEmailTo(String emailTo) {
			this.emailTo = emailTo;
		}

		public String getNumberToCall() {
			return numberToCall;
		}

		public void setNumberToCall(String numberToCall) {
			this.numberToCall = numberToCall;
		}

        public BranchAddress getBranchAddress() {
            return branchAddress;
        }

        public void setBranchAddress(BranchAddress branchAddress) {
            this.branchAddress = branchAddress;
        }

        public BranchesShortcutPageArgs( ArrayList<BottomBarButtonType> listBottomButtonTypes
                                        ,String emailTo, String numberToCall, BranchAddress branchAddress) {
			this.listBottomButtonTypes = listBottomButtonTypes;
			this.emailTo = emailTo;
			this.numberToCall = numberToCall;
            this.branchAddress = branchAddress;
        }
    }

    public static class OpenAccountShortcutPageArgs implements Serializable{
		/**
		 * Has no setters, so these values are fixed at construction and go straight to the
		 * conclusion documents dialog.
		 */
		private ArrayList<BottomBarButtonType> listBottomButtonTypes;
		private ArrayList<AccountOpeningDocument> accountOpeningDocuments;
		private Integer accountOpeningManagerInstanceId;

		public OpenAccountShortcutPageArgs(ArrayList<BottomBarButtonType> listBottomButtonTypes,
										   ArrayList<AccountOpeningDocument> accountOpeningDocuments,
										   Integer accountOpeningManagerInstanceId) {
			this.listBottomButtonTypes = listBottomButtonTypes;
			this.accountOpeningDocuments = accountOpeningDocuments;
			this.accountOpeningManagerInstanceId = accountOpeningManagerInstanceId;
		}

		public ArrayList<BottomBarButtonType> getListBottomButtonTypes() {
			return listBottomButtonTypes;
		}

		public ArrayList<AccountOpeningDocument> getAccountOpeningDocuments() {
			return accountOpeningDocuments;
		}

		public Integer getAccountOpeningManagerInstanceId() {
			return accountOpeningManagerInstanceId;
		}
	}

    public static class ListedShortcutsPageArgs implements Serializable{
	    /**
	     * transient means Java serialization skips this list, so a copy restored from serialized
	     * form has null here.
	     */
	    transient private List<FloatingMenuObject> menuObjects;

		public ListedShortcutsPageArgs(List<FloatingMenuObject> menuObjects){
			this.menuObjects = menuObjects;
		}

		public List<FloatingMenuObject> getMenuObjects() {
			return menuObjects;
		}

		public void setMenuObjects(List<FloatingMenuObject> menuObjects) {
			this.menuObjects = menuObjects;
		}
	}

    /**
     * Ids skip 1, so fromId(1) returns Unspecified, as it does for any unknown id.
     */
    public enum BottomBarButtonType {
		Unspecified(0),
        SharePDF(2),
		ShareEmail(3),
		ShareSystem(4),
		AddFavourite(5),
		UseFavourite(6),
		Call(7),
		SendEmailTo(8),
		GetDirections(9),
		OpenAccountDocuments(10),
        CustomFloating(11);

        private int mValue;
        BottomBarButtonType(int mValue) {
           this.mValue = mValue;
        }

        public int id() {
            return mValue;
        }




        /**
         * Linear search over values(). For example, fromId(7) returns Call, and fromId(12) falls
         * through to Unspecified.
         */
        public static BottomBarButtonType fromId(int id) {
            for (BottomBarButtonType type : BottomBarButtonType.values()) {
                if (type.id() == id) {
                    return type;
                }
            }
            return Unspecified;
        }
    }

	/**
	 * Ids run from 0 to 3, and fromId maps any other value to Unspecified.
	 */
	public enum BottomBarPDFType {
		Unspecified(0),
		DetailsPDF(1),
		TransactionsPDF(2),
		OperationPDF(3);

		private int mValue;
		BottomBarPDFType(int mValue) {
			this.mValue = mValue;
		}

		public int id() {
			return mValue;
		}

		public static BottomBarPDFType fromId(int id) {
			for (BottomBarPDFType type : BottomBarPDFType.values()) {
				if (type.id() == id) {
					return type;
				}
			}
			return Unspecified;
		}
	}

	/**
	 * Uses the same id scheme for the email kind; fromId(5), for instance, returns Unspecified.
	 */
	public enum BottomBarEmailType {
		Unspecified(0),
		AttachmentEmail(1),
		OperationEmail(2);

		private int mValue;
		BottomBarEmailType(int mValue) {
			this.mValue = mValue;
		}

		public int id() {
			return mValue;
		}

		public static BottomBarEmailType fromId(int id) {
			for (BottomBarEmailType type : BottomBarEmailType.values()) {
				if (type.id() == id) {
					return type;
				}
			}
			return Unspecified;
		}
	}
    //</editor-fold>
}
