package com.obledor.android.ebankitdemo.navigation.helpers;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningAccountDetailsFragment;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningAddressFragment;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningBeforeStartFragment;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningConclusionDocumentsFragment;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningConclusionFragment;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningConsentsFragment;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningManagerFragment;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningOfferListFragment;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningPersonalInformationFragment;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningSaveForLaterFragment;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningTermsConditionsFragment;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningUploadDocumentsFragment;
import com.obledor.android.ebankitdemo.Private.alerts.AlertsManagerFragment;
import com.obledor.android.ebankitdemo.Private.alerts.NotificationsFragment;
import com.obledor.android.ebankitdemo.Private.bulkOperation.BulkOperationManagerFragment;
import com.obledor.android.ebankitdemo.Private.bulkOperation.PendingOperationsFilterFragment;
import com.obledor.android.ebankitdemo.Private.cards.creditCards.cancelCreditCard.CancelCreditCardFragmentManager;
import com.obledor.android.ebankitdemo.Private.cards.creditCards.changeCardPaymentOption.ChangeObdaToTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.cards.creditCards.changeCreditCardLimit.ChangeCreditCardLimitTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.cards.creditCards.creditCardPayment.CreditCardPaymentManagerFragment;
import com.obledor.android.ebankitdemo.Private.changeProfile.ChangeProfileContainerFragment;
import com.obledor.android.ebankitdemo.Private.cheques.IssuedChequesFragment;
import com.obledor.android.ebankitdemo.Private.cheques.melleMex.MelleMexManagerFragment;
import com.obledor.android.ebankitdemo.Private.dashboard.DashboardFragment;
import com.obledor.android.ebankitdemo.Private.dashboard.widgets.pendingProcesses.PendingProcessDetailsFragment;
import com.obledor.android.ebankitdemo.Private.financialOverview.FinancialOverviewFragment;
import com.obledor.android.ebankitdemo.Private.devicesManagement.DevicesManagementManagerFragment;
import com.obledor.android.ebankitdemo.Private.exchange.ExchangeCalculatorFragment;
import com.obledor.android.ebankitdemo.Private.exchange.ExchangeRatesFragment;
import com.obledor.android.ebankitdemo.Private.genericDetails.GenericDetailsFragment;
import com.obledor.android.ebankitdemo.Private.loanCalculation.LoanCalculationCalculateRatesFragment;
import com.obledor.android.ebankitdemo.Private.loanCalculation.LoanCalculationDetailsFragment;
import com.obledor.android.ebankitdemo.Private.loanCalculation.LoanCalculationListScreenFragment;
import com.obledor.android.ebankitdemo.Private.loanAccounts.LoanAccountsPaymentPlanFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.LoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.messages.MessageDetailsFragment;
import com.obledor.android.ebankitdemo.Private.messages.MessagesFragment;
import com.obledor.android.ebankitdemo.Private.messages.MessagesNewMessageFragment;
import com.obledor.android.ebankitdemo.Private.messages.MessagesReplyMessageFragment;
import com.obledor.android.ebankitdemo.Private.more.MoreFragment;
import com.obledor.android.ebankitdemo.Private.moveMoney.MoveMoneyFragment;
import com.obledor.android.ebankitdemo.Private.moveMoney.PayFragment;
import com.obledor.android.ebankitdemo.Private.moveMoney.TransferFragment;
import com.obledor.android.ebankitdemo.Private.myActivity.MyActivityFragment;
import com.obledor.android.ebankitdemo.Private.myProfile.MyProfileFragment;
import com.obledor.android.ebankitdemo.Private.myProfile.SecurityFragment;
import com.obledor.android.ebankitdemo.Private.noAccess.NoAccessFragment;
import com.obledor.android.ebankitdemo.Private.oneTimePassword.SecurityOtpFragment;
import com.obledor.android.ebankitdemo.Private.ownPendingOperations.OwnPendingOperationsManagerFragment;
import com.obledor.android.ebankitdemo.Private.pendingOperations.PendingOperationsManagerFragment;
import com.obledor.android.ebankitdemo.Private.pendingProcesses.PendingProcessFragment;
import com.obledor.android.ebankitdemo.Private.products.MyProductsFragment;
import com.obledor.android.ebankitdemo.Private.products.psd2.PSD2ManagerFragment;
import com.obledor.android.ebankitdemo.Private.payments.configurablePayments.ConfigurablePaymentsManagerFragment;
import com.obledor.android.ebankitdemo.Private.payments.utilityPayments.UtilityPaymentsManagerFragment;
import com.obledor.android.ebankitdemo.Private.payments.utilityTopup.UtilityTopupManagerFragment;
import com.obledor.android.ebankitdemo.Private.qrCodeReader.QrCodeReaderFragment;
import com.obledor.android.ebankitdemo.Private.savingConstitution.SavingConstitutionManagerFragment;
import com.obledor.android.ebankitdemo.Private.personalData.consentsManagement.ConsentsManagementPersonalManagerFragment;
import com.obledor.android.ebankitdemo.Private.personalData.deleteData.ForgetDataManagerFragment;
import com.obledor.android.ebankitdemo.Private.personalData.exportData.ExportDataManagerFragment;
import com.obledor.android.ebankitdemo.Private.settings.GeneralSettingsFragment;
import com.obledor.android.ebankitdemo.Private.settings.TermsAndConditionsFragment;
import com.obledor.android.ebankitdemo.Private.settings.biometrics.BiometricSettingsManagerFragment;
import com.obledor.android.ebankitdemo.Private.settings.changeAccessCode.ChangeAccessCodeManagerFragment;
import com.obledor.android.ebankitdemo.Private.settings.changeJalrotraCode.ChangeJalroTraCodeManagerFragment;
import com.obledor.android.ebankitdemo.Private.settings.customizeAccounts.CustomizeAccountsFragment;
import com.obledor.android.ebankitdemo.Private.settings.customizeFavourites.CustomizeFavouritesDetailFragment;
import com.obledor.android.ebankitdemo.Private.settings.customizeFavourites.CustomizeFavouritesEditFragment;
import com.obledor.android.ebankitdemo.Private.settings.customizeFavourites.CustomizeFavouritesFragment;
import com.obledor.android.ebankitdemo.Private.settings.customizePictures.CustomizePicturesFragment;
import com.obledor.android.ebankitdemo.Private.settings.garlaNix.GarlaNixSettingsManagerFragment;
import com.obledor.android.ebankitdemo.Private.settings.securityQuestions.ChangeSecurityQuestionsManagerFragment;
import com.obledor.android.ebankitdemo.Private.settings.watch.WatchSettingsFragment;
import com.obledor.android.ebankitdemo.Private.settings.widgets.ManageFavouriteAddWidgetFragment;
import com.obledor.android.ebankitdemo.Private.settings.widgets.ManageProductWidgetFragment;
import com.obledor.android.ebankitdemo.Private.settings.widgets.WidgetsSettingsFragment;
import com.obledor.android.ebankitdemo.Private.transactions.StoreAndForwardFragment;
import com.obledor.android.ebankitdemo.Private.transactionsCart.TransactionsCartManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactionsEngine.TransactionsFavouritesFragment;
import com.obledor.android.ebankitdemo.Private.transactionsEngine.credentials.otpChannelChooser.OtpChannelsChooserFragment;
import com.obledor.android.ebankitdemo.Private.transactionsHistory.TransactionsHistoryFragment;
import com.obledor.android.ebankitdemo.Private.transfers.otherBankTransfer.OtherBankTransferManagerFragment;
import com.obledor.android.ebankitdemo.Private.transfers.ownAccountTransfer.OwnAccountTransferManagerFragment;
import com.obledor.android.ebankitdemo.Private.transfers.sameBankTransfer.SameBankTransferManagerFragment;
import com.obledor.android.ebankitdemo.Private.transfers.scheduledOrders.ScheduledOrdersFilterFragment;
import com.obledor.android.ebankitdemo.Private.transfers.scheduledOrders.ScheduledOrdersFragment;
import com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer.GarlaNixTransferAddContactFragment;
import com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer.GarlaNixTransferManagerFragment;
import com.obledor.android.ebankitdemo.Private.zalbeLix.ZalbeLixFragment;
import com.obledor.android.ebankitdemo.Public.kyc.KycDataManagerFragment;
import com.obledor.android.ebankitdemo.Public.kyc.KycFragment;
import com.obledor.android.ebankitdemo.Public.onBoarding.OnBoardingManagerFragment;
import com.obledor.android.ebankitdemo.Public.releaseNotes.ReleaseNotesFragment;
import com.obledor.android.ebankitdemo.Public.onBoarding.steps.OnBoardingStepAllSetFragment;
import com.obledor.android.ebankitdemo.Public.onBoarding.steps.OnBoardingStepConsentsFragment;
import com.obledor.android.ebankitdemo.Public.onBoarding.steps.OnBoardingStepContractsFragment;
import com.obledor.android.ebankitdemo.Public.onBoarding.steps.OnBoardingStepCredentialsFragment;
import com.obledor.android.ebankitdemo.Public.onBoarding.steps.OnBoardingStepErrorFragment;
import com.obledor.android.ebankitdemo.Public.onBoarding.steps.OnBoardingStepIntroFragment;
import com.obledor.android.ebankitdemo.Public.onBoarding.steps.OnBoardingStepMinimalFragment;
import com.obledor.android.ebankitdemo.Public.onBoarding.steps.OnBoardingStepOTPValidationFragment;
import com.obledor.android.ebankitdemo.Public.onBoarding.steps.OnBoardingStepPersonalDataContactFragment;
import com.obledor.android.ebankitdemo.Public.onBoarding.steps.OnBoardingStepPersonalDataDocumentFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPicker;
import com.obledor.android.ebankitdemo.components.productChooser.SingleProductChooserListFragment;
import com.obledor.android.ebankitdemo.components.productContainer.ProductContainerFragment;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.components.shortcuts.ShortcutsFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.ApplicationPage;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.objects.ToolbarPageConfigs;
import com.obledor.android.ebankitdemo.objects.ToolbarPageConfigs.ToolbarTitleType;
import com.obledor.android.ebankitdemo.samples.AllComponentsSampleFragment;
import com.obledor.android.ebankitdemo.utils.permissions.EnablePermissionOnDeviceSettingsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static registry that maps each ApplicationPageTag to the ApplicationPage describing it: fragment
 * class, int array, toolbar setup, two flags, a tag list and optional PageData. It is built on
 * first access and kept until clearList drops it.
 */
public class AllApplicationPages {
	/**
	 * Null means either not built yet or cleared by clearList. It is non-null from the first line
	 * of createAllApplicationPageArray onward.
	 */
	private static HashMap<ApplicationPageTag, ApplicationPage> allApplicationPageMap;

	/**
	 * Returns the cached map itself, not a copy. A caller that puts or removes entries changes
	 * what every later lookup sees, until clearList forces a rebuild.
	 */
	public static HashMap<ApplicationPageTag, ApplicationPage> getAllApplicationPageMap() {
		// This also fires after clearList, so a cleared registry rebuilds itself and resolves
		// every title again on the next access.
		if (allApplicationPageMap == null) {
			createAllApplicationPageArray();
		}
		return allApplicationPageMap;
	}

	/**
	 * A tag with no put below gives null here, because HashMap.get returns null for a missing key.
	 * Callers must handle that for any ApplicationPageTag not registered in
	 * createAllApplicationPageArray.
	 */
	public static ApplicationPage getApplicationPage(ApplicationPageTag pageKey) {
		return getAllApplicationPageMap().get(pageKey);
	}

	/**
	 * Fills the registry with one entry per page. Each put uses the same tag as the map key and as
	 * the first ApplicationPage argument; if the two ever differ, looking up one tag returns a
	 * page that reports another. A second put with an existing tag silently replaces the earlier
	 * entry. Every entry gets its own empty ArrayList<ApplicationPageTag> and a null last
	 * argument, so no page here is linked to other tags. Every title is resolved through getString
	 * during this call, so titles are fixed in whatever resources apply at build time.
	 */
	private static void createAllApplicationPageArray() {
		// The field is assigned before any put, so the map is visible while it is still being
		// filled.
		allApplicationPageMap = new HashMap<>();

		// Each page that has toolbar actions gets its own list, built right before its put. No
		// list is shared, so changing one page's actions never touches another. Items stay in the
		// order they were added: cart, messages, then voice.
		List<Integer> menuActions = new ArrayList<>();
		menuActions.add(R.id.action_cart);
		menuActions.add(R.id.action_messages);
		menuActions.add(R.id.action_voice);
		// Only the dashboard uses ToolbarTitleType.Icon and the ten-argument ToolbarPageConfigs
		// constructor. It passes no title string, the logo drawable, a colour and a title style
		// instead.
		allApplicationPageMap.put(ApplicationPageTag.DASHBOARD_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.DASHBOARD_PAGE_TAG,
						DashboardFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Icon, null, null, R.drawable.ic_login_logotype, null, menuActions, R.color.primaryColor, R.style.EbkToolbarTitleDefaultAppearance_Dashboard, false, true),
						 false,  false,  new ArrayList<ApplicationPageTag>(),  null, null));

		// Products page extras: flags that the product list has campaigns
		final HashMap<String, Object> extras = new HashMap<>();
		extras.put("PRODUCT_LIST_HAS_CAMPAIGNS", true);

		// The products page has a single toolbar action, search.
		List<Integer> menuActionsPageMyProducts = new ArrayList<>();
		menuActionsPageMyProducts.add(R.id.action_search);
		// Only this page uses the one-argument PageData constructor. The extras map from above is
		// handed over as it is, so the key string must match exactly what the reading side looks
		// up.
		allApplicationPageMap.put(ApplicationPageTag.MY_PRODUCTS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.MY_PRODUCTS_PAGE_TAG,
						MyProductsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.navigation_products), null, null, menuActionsPageMyProducts, false, false),
						 true,  false, new ArrayList<ApplicationPageTag>(),  new PageData(extras), null));

		allApplicationPageMap.put(ApplicationPageTag.SINGLE_PRODUCT_CHOOSER_LIST_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.SINGLE_PRODUCT_CHOOSER_LIST_PAGE_TAG,
						SingleProductChooserListFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.transactions_confirmation_origin_account), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.MOVE_MONEY_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.MOVE_MONEY_PAGE_TAG,
						MoveMoneyFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.moveMoney_title), null, null, new ArrayList<Integer>(), true, true),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.PERSONAL_ACTIVITY_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PERSONAL_ACTIVITY_PAGE_TAG,
						MyActivityFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.navigation_activity), null, null, new ArrayList<Integer>(), false, true),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.MORE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.MORE_PAGE_TAG,
						MoreFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.navigation_more), null, null, new ArrayList<Integer>(), false, false),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.MY_PROFILE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.MY_PROFILE_PAGE_TAG,
						MyProfileFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.more_myProfile), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.COMPONENTS_EXAMPLE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.COMPONENTS_EXAMPLE_PAGE_TAG,
						AllComponentsSampleFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.general_componentsTitle), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG,
						GenericDetailsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.general_details), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG,
						EnablePermissionOnDeviceSettingsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.general_appPermissions), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// Among the account-opening pages, only the manager entry carries a non-zero value in the
		// int array and sets the second flag. The step pages below share its title but pass {0}
		// and false.
		allApplicationPageMap.put(ApplicationPageTag.ACCOUNT_OPENING_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ACCOUNT_OPENING_PAGE_TAG,
						AccountOpeningManagerFragment.class,
						new int[]{3021},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_title), null, null, new ArrayList<Integer>()),
						 false,  true, new ArrayList<ApplicationPageTag>(),  null, null));

		// Every account-opening step except the conclusion-documents page takes its title from
		// R.string.accOpening_title. Changing that string retitles the whole flow at once.
		allApplicationPageMap.put(ApplicationPageTag.ACCOUNT_OPENING_BEFORE_START_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ACCOUNT_OPENING_BEFORE_START_PAGE_TAG,
						AccountOpeningBeforeStartFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ACCOUNT_OPENING_CONSENTS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ACCOUNT_OPENING_CONSENTS_PAGE_TAG,
						AccountOpeningConsentsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ACCOUNT_OPENING_OFFER_LIST_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ACCOUNT_OPENING_OFFER_LIST_PAGE_TAG,
						AccountOpeningOfferListFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ACCOUNT_OPENING_PRODUCT_DETAIL_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ACCOUNT_OPENING_PRODUCT_DETAIL_PAGE_TAG,
						AccountOpeningAccountDetailsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ACCOUNT_OPENING_PERSONAL_INFORMATION_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ACCOUNT_OPENING_PERSONAL_INFORMATION_PAGE_TAG,
						AccountOpeningPersonalInformationFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ACCOUNT_OPENING_ADDRESS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ACCOUNT_OPENING_ADDRESS_PAGE_TAG,
						AccountOpeningAddressFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ACCOUNT_OPENING_TERMS_CONDITIONS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ACCOUNT_OPENING_TERMS_CONDITIONS_PAGE_TAG,
						AccountOpeningTermsConditionsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ACCOUNT_OPENING_PERSONAL_DOCUMENTS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ACCOUNT_OPENING_PERSONAL_DOCUMENTS_PAGE_TAG,
						AccountOpeningUploadDocumentsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ACCOUNT_OPENING_CONCLUSION_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ACCOUNT_OPENING_CONCLUSION_PAGE_TAG,
						AccountOpeningConclusionFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// This step's title comes from accOpening_conclusionDocBottomButton, not from the
		// accOpening_title shared by its sibling steps.
		allApplicationPageMap.put(ApplicationPageTag.ACCOUNT_OPENING_CONCLUSION_DOCUMENTS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ACCOUNT_OPENING_CONCLUSION_DOCUMENTS_PAGE_TAG,
						AccountOpeningConclusionDocumentsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_conclusionDocBottomButton), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ACCOUNT_OPENING_SAVE_FOR_LATE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ACCOUNT_OPENING_SAVE_FOR_LATE_PAGE_TAG,
						AccountOpeningSaveForLaterFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// Both pending-process pages take their titles from accOpening_ strings, so they change
		// along with that resource group.
		allApplicationPageMap.put(ApplicationPageTag.PENDING_PROCESSES_DETAILS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PENDING_PROCESSES_DETAILS_PAGE_TAG,
						PendingProcessDetailsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_pendingProcessesDetailsTitle), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.PENDING_PROCESSES_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PENDING_PROCESSES_PAGE_TAG,
						PendingProcessFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.accOpening_pendingProcessesTitle), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// No title string is resolved here. The second ToolbarPageConfigs argument is null, as it
		// also is for the product chooser, terms and conditions, the widget manage pages and the
		// shortcuts pages.
		allApplicationPageMap.put(ApplicationPageTag.PRODUCT_CONTAINER_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PRODUCT_CONTAINER_PAGE_TAG,
						ProductContainerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, null, null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.PRODUCT_CHOOSER_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PRODUCT_CHOOSER_PAGE_TAG,
						ProductChooserPicker.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, null, null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.TRANSFERS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.TRANSFERS_PAGE_TAG,
						TransferFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.moveMoney_tabTransfer), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.PAY_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PAY_PAGE_TAG,
						PayFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.moveMoney_tabPay), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// Own-account transfer passes a drawable as the third ToolbarPageConfigs argument.
		// Same-bank and social-banking transfer do the same.
		allApplicationPageMap.put(ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG,
						OwnAccountTransferManagerFragment.class,
						new int[]{4},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.transfers_own_account_title), R.drawable.ic_tr_transfer_own_accounts, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG,
						SameBankTransferManagerFragment.class,
						new int[]{5},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.transfers_same_bank_acccount_title), R.drawable.ic_tr_transfer_same_bank, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// Unlike the own-account and same-bank transfer entries, other-bank transfer passes null
		// for the toolbar drawable.
		allApplicationPageMap.put(ApplicationPageTag.TRANSFERS_OTHER_BANK_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.TRANSFERS_OTHER_BANK_PAGE_TAG,
						OtherBankTransferManagerFragment.class,
						new int[]{6},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.transfers_interbank_account_title), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.PAYMENTS_UTILITY_PAYMENT_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PAYMENTS_UTILITY_PAYMENT_PAGE_TAG,
						UtilityPaymentsManagerFragment.class,
						new int[]{3},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.payments_services_payment_title), R.drawable.ic_tr_payment_utility, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.PAYMENTS_MOBILE_TOP_UP_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PAYMENTS_MOBILE_TOP_UP_PAGE_TAG,
						UtilityTopupManagerFragment.class,
						new int[]{168},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.payments_recharges_title), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.PAYMENTS_CONFIGURABLE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PAYMENTS_CONFIGURABLE_PAGE_TAG,
						ConfigurablePaymentsManagerFragment.class,
						new int[]{163},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.favorite_type_parameterized_payments), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// Social-banking transfer and social-banking settings resolve the same
		// garlaNix_screenTitle string, so changing it retitles both pages.
		allApplicationPageMap.put(ApplicationPageTag.TRANSFERS_SOCIAL_BANKING_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.TRANSFERS_SOCIAL_BANKING_PAGE_TAG,
						GarlaNixTransferManagerFragment.class,
						new int[]{3002},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.garlaNix_screenTitle), R.drawable.ic_tr_social_banking, null, new ArrayList<Integer>()),
						 true,  true, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ADD_SOCIAL_BANKING_CONTACT_TAG,
				new ApplicationPage(
						ApplicationPageTag.ADD_SOCIAL_BANKING_CONTACT_TAG,
						GarlaNixTransferAddContactFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.garlaNix_addNewContactTitle), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// Social-banking settings sets the second flag, as the social-banking transfer entry above
		// does.
		allApplicationPageMap.put(ApplicationPageTag.SOCIAL_BANKING_SETTINGS_TAG,
				new ApplicationPage(
						ApplicationPageTag.SOCIAL_BANKING_SETTINGS_TAG,
						GarlaNixSettingsManagerFragment.class,
						new int[]{3001},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.garlaNix_screenTitle), null, null, new ArrayList<Integer>()),
						 true,  true, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.TERM_DEPOSITS_NEW_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.TERM_DEPOSITS_NEW_PAGE_TAG,
						SavingConstitutionManagerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_savings_create_new_savings_account), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CHEQUES_ISSUED_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CHEQUES_ISSUED_PAGE_TAG,
						IssuedChequesFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_cheques_issued_cheques), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CHEQUES_REQUEST_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CHEQUES_REQUEST_PAGE_TAG,
						MelleMexManagerFragment.class,
						new int[]{279},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.bottom_menu_operations_cheque_requisition), R.drawable.ic_tr_cheques_request, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.LOANS_PAYMENT_PLAN_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.LOANS_PAYMENT_PLAN_PAGE_TAG,
						LoanAccountsPaymentPlanFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_loans_payments_plan), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.EXCHANGE_RATES_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.EXCHANGE_RATES_PAGE_TAG,
						ExchangeRatesFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.exchange_rates_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.EXCHANGE_CURRENCY_CONVERTER_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.EXCHANGE_CURRENCY_CONVERTER_PAGE_TAG,
						ExchangeCalculatorFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.exchange_calculator_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ASSOCIATE_ACCOUNTS_NEW_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ASSOCIATE_ACCOUNTS_NEW_PAGE_TAG,
						PSD2ManagerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.psd2_associateAccountsPageTitle), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CARDS_CANCEL_CARD_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CARDS_CANCEL_CARD_PAGE_TAG,
						CancelCreditCardFragmentManager.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_cards_cancel_card), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CARDS_CHANGE_PAYMENT_OPTION_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CARDS_CHANGE_PAYMENT_OPTION_PAGE_TAG,
						ChangeObdaToTransactionManagerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_cards_change_payment_option), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CARDS_CHANGE_CREDIT_LIMIT_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CARDS_CHANGE_CREDIT_LIMIT_PAGE_TAG,
						ChangeCreditCardLimitTransactionManagerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_cards_change_credit_limit), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CARDS_CREDIT_CARD_PAYMENT_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CARDS_CREDIT_CARD_PAYMENT_PAGE_TAG,
						CreditCardPaymentManagerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_cards_card_payment), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.LOANS_CALCULATION_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.LOANS_CALCULATION_PAGE_TAG,
						LoanCalculationListScreenFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_loans_loan_calculation), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.LOANS_CALCULATION_DETAILS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.LOANS_CALCULATION_DETAILS_PAGE_TAG,
						LoanCalculationDetailsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.loan_calculation_details_title), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.LOANS_CALCULATION_CALCULATE_RATES_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.LOANS_CALCULATION_CALCULATE_RATES_PAGE_TAG,
						LoanCalculationCalculateRatesFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.credit_simulation_calculate_rates_title), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		//extras as indicator for QR Code page that it is used for Loan Calculation
		HashMap<String, Object> extrasQrCodePage = new HashMap<>();
		extrasQrCodePage.put("qrCodeType", "LoanCalculation");

		// QrCodeReaderFragment is registered only under this loan-calculation tag. The qrCodeType
		// extra is the only part of the entry that ties the reader to loan calculation.
		allApplicationPageMap.put(ApplicationPageTag.LOANS_CALCULATION_QR_CODE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.LOANS_CALCULATION_QR_CODE_PAGE_TAG,
						QrCodeReaderFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_loans_loan_calculation_qr_code), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  new PageData(null, null, null, null, extrasQrCodePage), null));

		// The operation history toolbar gets two actions, search then view-list, in that order.
		List<Integer> menuActionsOperationHistory = new ArrayList<>();
		menuActionsOperationHistory.add(R.id.action_search);
		menuActionsOperationHistory.add(R.id.action_view_list);
		allApplicationPageMap.put(ApplicationPageTag.OPERATION_HISTORY_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.OPERATION_HISTORY_PAGE_TAG,
						TransactionsHistoryFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.transaction_history_title), null, null, menuActionsOperationHistory),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		List<Integer> scheduledOperationsMenuActions = new ArrayList<>();
		scheduledOperationsMenuActions.add(R.id.action_search);
		allApplicationPageMap.put(ApplicationPageTag.SCHEDULED_OPERATIONS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.SCHEDULED_OPERATIONS_PAGE_TAG,
						ScheduledOrdersFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.activity_scheduledOperations), null, null, scheduledOperationsMenuActions),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.SCHEDULED_OPERATIONS_FILTER_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.SCHEDULED_OPERATIONS_FILTER_PAGE_TAG,
						ScheduledOrdersFilterFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.filter_generic_title), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// The two pending-approval pages share BulkOperationManagerFragment. The isBulk value in
		// PageData, the int array and the tag are what set them apart. This one passes false.
		HashMap<String, Object> extrasNonBulk = new HashMap<>();
		extrasNonBulk.put("isBulk", false);
		allApplicationPageMap.put(ApplicationPageTag.PENDING_OPERATIONS_MY_APPROVALS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PENDING_OPERATIONS_MY_APPROVALS_PAGE_TAG,
						BulkOperationManagerFragment.class,
						new int[]{377},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.dashboard_pending_operations), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  new PageData(null, null, null, null, extrasNonBulk), null));

		HashMap<String, Object> extrasBulk = new HashMap<>();
		extrasBulk.put("isBulk", true);
		// Same fragment and title as the non-bulk entry above. Here isBulk is true and the int
		// array lists two values instead of one.
		allApplicationPageMap.put(ApplicationPageTag.PENDING_OPERATIONS_MY_APPROVALS_BULK_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PENDING_OPERATIONS_MY_APPROVALS_BULK_PAGE_TAG,
						BulkOperationManagerFragment.class,
						new int[]{3023, 3024},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.dashboard_pending_operations), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  new PageData(null, null, null, null, extrasBulk), null));

		// My own pending operations uses its own manager fragment, not
		// BulkOperationManagerFragment, and carries no PageData.
		allApplicationPageMap.put(ApplicationPageTag.PENDING_OPERATIONS_MY_OPERATIONS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PENDING_OPERATIONS_MY_OPERATIONS_PAGE_TAG,
						OwnPendingOperationsManagerFragment.class,
						new int[]{2070},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_overview_my_pending_operations), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.PENDING_OPERATIONS_AUTHORIZATION_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PENDING_OPERATIONS_AUTHORIZATION_PAGE_TAG,
						PendingOperationsManagerFragment.class,
						new int[]{377},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.dashboard_pending_operations), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  new PageData(null, null, null, null, new HashMap<String, Object>()), null));

		// Pending-operations filter and scheduled-operations filter both resolve
		// filter_generic_title but map to different fragment classes.
		allApplicationPageMap.put(ApplicationPageTag.PENDING_OPERATIONS_FILTER_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PENDING_OPERATIONS_FILTER_PAGE_TAG,
						PendingOperationsFilterFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.filter_generic_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.TRANSACTION_CART_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.TRANSACTION_CART_PAGE_TAG,
						TransactionsCartManagerFragment.class,
						new int[]{10},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.transactionCart_title), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// The messages list passes true, true as the trailing toolbar arguments, as move money and
		// every onboarding step do. The other message pages use the five-argument constructor.
		List<Integer> secureMessagesMenuActions = new ArrayList<>();
		secureMessagesMenuActions.add(R.id.action_search);
		allApplicationPageMap.put(ApplicationPageTag.SECURE_MESSAGES_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.SECURE_MESSAGES_PAGE_TAG,
						MessagesFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.messages_title), null, null, secureMessagesMenuActions, true, true),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.SECURE_MESSAGES_NEW_MESSAGE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.SECURE_MESSAGES_NEW_MESSAGE_PAGE_TAG,
						MessagesNewMessageFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.messages_new), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.SECURE_MESSAGES_MESSAGE_DETAILS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.SECURE_MESSAGES_MESSAGE_DETAILS_PAGE_TAG,
						MessageDetailsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.messages_details_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.SECURE_MESSAGES_REPLY_MESSAGE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.SECURE_MESSAGES_REPLY_MESSAGE_PAGE_TAG,
						MessagesReplyMessageFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.messages_reply_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.NOTIFICATIONS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.NOTIFICATIONS_PAGE_TAG,
						NotificationsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.notifications_title), null, null, new ArrayList<Integer>(), false, false),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		//submenu NOTIFICATIONS
		HashMap<String, Object> extrasBusiness = new HashMap<>();
		extrasBusiness.put("ALERT_SOURCE_TYPE", AlertSourceType.Business);
		// The five alert pages all map to AlertsManagerFragment. The ALERT_SOURCE_TYPE entry in
		// PageData is the only thing selecting Business, Account, Transactions, Security or
		// Generic. Each has its own extras map, so they never share a value.
		allApplicationPageMap.put(ApplicationPageTag.NOTIFICATIONS_BUSINESS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.NOTIFICATIONS_BUSINESS_PAGE_TAG,
						AlertsManagerFragment.class,
						new int[]{2083},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.notifications_business), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  new PageData(null, null, null, null, extrasBusiness), null));

		HashMap<String, Object> extrasAccount = new HashMap<>();
		extrasAccount.put("ALERT_SOURCE_TYPE", AlertSourceType.Account);
		// The account alerts page sets the second flag. Among the alert pages, only this one and
		// the generic one do.
		allApplicationPageMap.put(ApplicationPageTag.NOTIFICATIONS_ACCOUNT_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.NOTIFICATIONS_ACCOUNT_PAGE_TAG,
						AlertsManagerFragment.class,
						new int[]{512},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.notifications_accounts), null, null, new ArrayList<Integer>()),
						 true,  true, new ArrayList<ApplicationPageTag>(),  new PageData(null, null, null, null, extrasAccount), null));

		HashMap<String, Object> extrasTransactional = new HashMap<>();
		extrasTransactional.put("ALERT_SOURCE_TYPE", AlertSourceType.Transactions);
		allApplicationPageMap.put(ApplicationPageTag.NOTIFICATIONS_TRANSACTIONAL_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.NOTIFICATIONS_TRANSACTIONAL_PAGE_TAG,
						AlertsManagerFragment.class,
						new int[]{2084},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.notifications_transactional), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  new PageData(null, null, null, null, extrasTransactional), null));

		HashMap<String, Object> extrasSecurity = new HashMap<>();
		extrasSecurity.put("ALERT_SOURCE_TYPE", AlertSourceType.Security);
		// Unlike the other four alert pages, the security entry passes false for the first flag.
		allApplicationPageMap.put(ApplicationPageTag.NOTIFICATIONS_SECURITY_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.NOTIFICATIONS_SECURITY_PAGE_TAG,
						AlertsManagerFragment.class,
						new int[]{2085},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.notifications_security), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  new PageData(null, null, null, null, extrasSecurity), null));

		HashMap<String, Object> extrasOthers = new HashMap<>();
		extrasOthers.put("ALERT_SOURCE_TYPE", AlertSourceType.Generic);
		allApplicationPageMap.put(ApplicationPageTag.NOTIFICATIONS_OTHERS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.NOTIFICATIONS_OTHERS_PAGE_TAG,
						AlertsManagerFragment.class,
						new int[]{2086},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.notifications_generic), null, null, new ArrayList<Integer>()),
						 true,  true, new ArrayList<ApplicationPageTag>(),  new PageData(null, null, null, null, extrasOthers), null));

		allApplicationPageMap.put(ApplicationPageTag.ZALBELIX_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ZALBELIX_PAGE_TAG,
						ZalbeLixFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.digital_documents_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CHANGE_PROFILE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CHANGE_PROFILE_PAGE_TAG,
						ChangeProfileContainerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.change_profile_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CHANGE_PROFILE_PICTURE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CHANGE_PROFILE_PICTURE_PAGE_TAG,
						CustomizePicturesFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.personalization_profile_photo_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// The security page resolves R.string.notifications_security, the same string as the
		// security alerts page. Editing that string retitles both.
		allApplicationPageMap.put(ApplicationPageTag.SECURITY_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.SECURITY_PAGE_TAG,
						SecurityFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.notifications_security), null, null, new ArrayList<Integer>(), false, false),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// Change jalrotra code and change password each carry a non-zero int array value. Most
		// other settings pages pass {0}.
		allApplicationPageMap.put(ApplicationPageTag.CHANGE_JALROTRA_CODE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CHANGE_JALROTRA_CODE_PAGE_TAG,
						ChangeJalroTraCodeManagerFragment.class,
						new int[]{3025},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.changeJalrotraCode_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CHANGE_PASSWORD_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CHANGE_PASSWORD_PAGE_TAG,
						ChangeAccessCodeManagerFragment.class,
						new int[]{2064},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_settings_change_password), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// The three KYC entries share KycFragment and the kyc_updateDataTitle string. This owner
		// entry has no PageData at all, so neither kycNotOwner nor kycCanRemind is present for it.
		allApplicationPageMap.put(ApplicationPageTag.KYC_OWNER_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.KYC_OWNER_PAGE_TAG,
						KycFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.kyc_updateDataTitle), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// Not-owner variant: identical to the owner entry except that PageData carries kycNotOwner
		// set to true.
		final HashMap<String, Object> kycNotOwnerExtras = new HashMap<>();
		kycNotOwnerExtras.put("kycNotOwner", true);
		allApplicationPageMap.put(ApplicationPageTag.KYC_NOT_OWNER_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.KYC_NOT_OWNER_PAGE_TAG,
						KycFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.kyc_updateDataTitle), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  new PageData(null, null, null, null, kycNotOwnerExtras), null));

		// Remind-me-later variant: identical to the owner entry except that PageData carries
		// kycCanRemind set to true. The two KYC flags are never set together by any entry here.
		final HashMap<String, Object> kycRemindMeLaterExtras = new HashMap<>();
		kycRemindMeLaterExtras.put("kycCanRemind", true);
		allApplicationPageMap.put(ApplicationPageTag.KYC_REMIND_ME_LATER_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.KYC_REMIND_ME_LATER_PAGE_TAG,
						KycFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.kyc_updateDataTitle), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  new PageData(null, null, null, null, kycRemindMeLaterExtras), null));

		// The KYC manager uses a separate fragment and title string from the three KycFragment
		// entries, and carries a non-zero int array value.
		allApplicationPageMap.put(ApplicationPageTag.KYC_MANAGER_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.KYC_MANAGER_PAGE_TAG,
						KycDataManagerFragment.class,
						new int[]{3057},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.kyc_updateDataPageTitle), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CHANGE_SECURITY_QUESTIONS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CHANGE_SECURITY_QUESTIONS_PAGE_TAG,
						ChangeSecurityQuestionsManagerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_settings_change_security_questions), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.PERSONAL_DATA_CONSENTS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PERSONAL_DATA_CONSENTS_PAGE_TAG,
						ConsentsManagementPersonalManagerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.loginConsent_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.PERSONAL_DATA_EXPORT_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PERSONAL_DATA_EXPORT_PAGE_TAG,
						ExportDataManagerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.exportData_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.PERSONAL_DATA_DELETE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.PERSONAL_DATA_DELETE_PAGE_TAG,
						ForgetDataManagerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.forgetData_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.GENERAL_SETTINGS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.GENERAL_SETTINGS_PAGE_TAG,
						GeneralSettingsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.generalSettings_menu), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.TERMS_AND_CONDITIONS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.TERMS_AND_CONDITIONS_PAGE_TAG,
						TermsAndConditionsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, null, null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.MANAGE_BIOMETRIC_AUTHENTICATION_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.MANAGE_BIOMETRIC_AUTHENTICATION_PAGE_TAG,
						BiometricSettingsManagerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.mainMenuSettings_biometricAuthentication), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// Device management gets a single search action in its own list.
		List<Integer> manageDevicesMenuActions = new ArrayList<>();
		manageDevicesMenuActions.add(R.id.action_search);
		allApplicationPageMap.put(ApplicationPageTag.MANAGE_DEVICES_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.MANAGE_DEVICES_PAGE_TAG,
						DevicesManagementManagerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.devicesManagement_menu), null, null, manageDevicesMenuActions),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.OTP_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.OTP_PAGE_TAG,
						SecurityOtpFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.securityMenu_otp), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.WIDGETS_PRE_LOGIN_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.WIDGETS_PRE_LOGIN_PAGE_TAG,
						WidgetsSettingsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.settings_private_widget_title), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// The two widget manage pages resolve no title here; both pass null as the title string.
		allApplicationPageMap.put(ApplicationPageTag.WIDGETS_PRE_LOGIN_MANAGE_FAVOURITE_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.WIDGETS_PRE_LOGIN_MANAGE_FAVOURITE_PAGE_TAG,
						ManageFavouriteAddWidgetFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, null, null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.WIDGETS_PRE_LOGIN_MANAGE_PRODUCT_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.WIDGETS_PRE_LOGIN_MANAGE_PRODUCT_PAGE_TAG,
						ManageProductWidgetFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, null, null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CUSTOMISE_FAVOURITES_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CUSTOMISE_FAVOURITES_PAGE_TAG,
						CustomizeFavouritesFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.edit_favorite_list_title), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CUSTOMISE_FAVOURITES_DETAIL_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CUSTOMISE_FAVOURITES_DETAIL_PAGE_TAG,
						CustomizeFavouritesDetailFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.edit_favorite_details_list), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CUSTOMISE_FAVOURITES_EDIT_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CUSTOMISE_FAVOURITES_EDIT_PAGE_TAG,
						CustomizeFavouritesEditFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.edit_favorite_title), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.CUSTOMISE_ACCOUNTS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.CUSTOMISE_ACCOUNTS_PAGE_TAG,
						CustomizeAccountsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.personalization_account_custom_title), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.FINANCIAL_OVERVIEW_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.FINANCIAL_OVERVIEW_PAGE_TAG,
						FinancialOverviewFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.financialOverview_title), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.TRANSACTION_FAVOURITES_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.TRANSACTION_FAVOURITES_PAGE_TAG,
						TransactionsFavouritesFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.bottom_menu_favorites_operations), null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.SHORTCUTS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.SHORTCUTS_PAGE_TAG,
						ShortcutsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, null, null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// ToolbarTitleType.None appears only on this entry.
		allApplicationPageMap.put(ApplicationPageTag.FLOATING_ACTION_SHORTCUTS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.FLOATING_ACTION_SHORTCUTS_PAGE_TAG,
						FloatingActionShortcutsManager.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.None, null, null, null, new ArrayList<Integer>()),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// toolbar settings for the StoreAndForward page
		ToolbarPageConfigs storeAndForwardToolbarConfigs = new ToolbarPageConfigs(ToolbarTitleType.Title, null, null, null, new ArrayList<Integer>());
		// The toolbar config is built apart from the put so that these two setters can run before
		// ApplicationPage receives it. The object is created for this page only, so its setters
		// affect no other entry.
		storeAndForwardToolbarConfigs.setHideNavigationIcon(true);
		storeAndForwardToolbarConfigs.setHasElevation(false);

		allApplicationPageMap.put(ApplicationPageTag.STORE_AND_FORWARD_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.STORE_AND_FORWARD_PAGE_TAG,
						StoreAndForwardFragment.class,
						new int[]{0},
						storeAndForwardToolbarConfigs,
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.WATCH_SETTINGS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.WATCH_SETTINGS_PAGE_TAG,
						WatchSettingsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.main_menu_settings_watch_settings), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.NO_ACCESS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.NO_ACCESS_PAGE_TAG,
						NoAccessFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.general_warning), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.LOYALTY_CARDS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.LOYALTY_CARDS_PAGE_TAG,
						LoyaltyCardsManagerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.loyaltyCards_menu), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.RELEASE_NOTES_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.RELEASE_NOTES_PAGE_TAG,
						ReleaseNotesFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.release_notes_page_title), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		//OTP CHANNEL CHOOSER
		allApplicationPageMap.put(ApplicationPageTag.TRANSACTION_OTP_CHANNEL_CHOOSER_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.TRANSACTION_OTP_CHANNEL_CHOOSER_PAGE_TAG,
						OtpChannelsChooserFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.otp_transactionPopupTitle), null, null, new ArrayList<Integer>()),
						 false,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		//ON BOARDING
		allApplicationPageMap.put(ApplicationPageTag.ON_BOARDING_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ON_BOARDING_PAGE_TAG,
						OnBoardingManagerFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.onBoarding_title), null, null, new ArrayList<Integer>(),true, true),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ON_BOARDING_INTRO_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ON_BOARDING_INTRO_PAGE_TAG,
						OnBoardingStepIntroFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.onBoarding_title), null, null, new ArrayList<Integer>(),true, true),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ON_BOARDING_DATA_CONSENT_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ON_BOARDING_DATA_CONSENT_PAGE_TAG,
						OnBoardingStepConsentsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.onBoarding_title), null, null, new ArrayList<Integer>(),true, true),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// The client-name and login-details steps share onBoarding_personal1NavTitle. The later
		// steps move on to personal2, personal3, smsToken and legal titles.
		allApplicationPageMap.put(ApplicationPageTag.ON_BOARDING_CLIENT_NAME_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ON_BOARDING_CLIENT_NAME_PAGE_TAG,
						OnBoardingStepMinimalFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.onBoarding_personal1NavTitle), null, null, new ArrayList<Integer>(),true, true),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ON_BOARDING_LOGIN_DETAILS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ON_BOARDING_LOGIN_DETAILS_PAGE_TAG,
						OnBoardingStepCredentialsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.onBoarding_personal1NavTitle), null, null, new ArrayList<Integer>(),true, true),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ON_BOARDING_NEW_CLIENT_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ON_BOARDING_NEW_CLIENT_PAGE_TAG,
						OnBoardingStepPersonalDataDocumentFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.onBoarding_personal2NavTitle), null, null, new ArrayList<Integer>(),true, true),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ON_BOARDING_CLIENT_INFORMATION_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ON_BOARDING_CLIENT_INFORMATION_PAGE_TAG,
						OnBoardingStepPersonalDataContactFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.onBoarding_personal3NavTitle), null, null, new ArrayList<Integer>(),true, true),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ON_BOARDING_OPT_VALIDATION_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ON_BOARDING_OPT_VALIDATION_PAGE_TAG,
						OnBoardingStepOTPValidationFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.onBoarding_smsTokenNavTitle), null, null, new ArrayList<Integer>(),true, true),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ON_BOARDING_TERMS_CONDITIONS_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ON_BOARDING_TERMS_CONDITIONS_PAGE_TAG,
						OnBoardingStepContractsFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.onBoarding_legalNavTitle), null, null, new ArrayList<Integer>(),true, true),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// Conclusion and manual conclusion register the same fragment with identical toolbar,
		// flags and no PageData. The tag is the only difference between the two entries.
		allApplicationPageMap.put(ApplicationPageTag.ON_BOARDING_CONCLUSION_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ON_BOARDING_CONCLUSION_PAGE_TAG,
						OnBoardingStepAllSetFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.onBoarding_title), null, null, new ArrayList<Integer>(),true, true),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		allApplicationPageMap.put(ApplicationPageTag.ON_BOARDING_MANUAL_CONCLUSION_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ON_BOARDING_MANUAL_CONCLUSION_PAGE_TAG,
						OnBoardingStepAllSetFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.onBoarding_title), null, null, new ArrayList<Integer>(),true, true),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));

		// The error step reuses the general onBoarding_title, as the intro, consent and conclusion
		// steps do.
		allApplicationPageMap.put(ApplicationPageTag.ON_BOARDING_ERROR_PAGE_TAG,
				new ApplicationPage(
						ApplicationPageTag.ON_BOARDING_ERROR_PAGE_TAG,
						OnBoardingStepErrorFragment.class,
						new int[]{0},
						new ToolbarPageConfigs(ToolbarTitleType.Title, getString(R.string.onBoarding_title), null, null, new ArrayList<Integer>(),true, true),
						 true,  false, new ArrayList<ApplicationPageTag>(),  null, null));
	}

	/**
	 * Takes an Integer that is unboxed for Resources.getString(int). A null id would throw
	 * NullPointerException on unboxing, and an id with no matching resource makes
	 * Resources.getString throw Resources.NotFoundException. The application instance must already
	 * supply a context when the map is first built, since every title passes through here.
	 */
	private static String getString(Integer resId){
		return MobileApplicationClass.getInstance().getContext().getResources().getString(resId);
	}

	/**
	 * Drops the cached map. The next getAllApplicationPageMap or getApplicationPage call rebuilds
	 * every entry and reads all titles from resources again. Any references callers kept to the
	 * old map or its pages are not updated.
	 */
	public static void clearList() {
		allApplicationPageMap = null;
	}
}
