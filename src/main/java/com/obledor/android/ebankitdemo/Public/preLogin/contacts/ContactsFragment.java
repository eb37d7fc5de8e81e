/*
 * Shows contact details: when its view is built, it sends one contacts request through
 * ContactsPresenter, and the presenter answers through the ContactsView callbacks. On success,
 * populateContentGroup matches each content entry's description against website, phone, email,
 * facebook and linkedin. It fills the matching text view and attaches a click listener that opens
 * a browser, the dialer or a mail chooser. A missing or failed answer shows an error alert whose
 * buttons retry the request or leave the screen. Loading state is shown and hidden on the parent
 * PreLoginManagerFragment, so this fragment has to be added as that fragment's child.
 */
package com.obledor.android.ebankitdemo.Public.preLogin.contacts;

import android.content.Intent;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.contacts.ContactsPresenter;
import com.obledor.android.core.features.views.contacts.ContactsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Public.preLogin.PreLoginManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import moxy.presenter.InjectPresenter;

public class ContactsFragment extends BaseFragment implements ContactsView {

    protected static final String TAG = "ContactsFragment";

    /**
     * Class.hashCode is the identity hash of the class object, so the value is fixed within one
     * process run but not across runs; it is the first argument of every BaseInput this fragment
     * builds.
     */
    private static final Integer COMPONENT_TAG = ContactsFragment.class.hashCode();

    /**
     * These keys are matched case-insensitively against each entry's description in
     * populateContentGroup; HTTP is instead the scheme put in front of a website value that has
     * none.
     */
    private static final String WEBSITE = "website";
    private static final String PHONE = "phone";
    private static final String HTTP = "http://";
    private static final String EMAIL = "email";
    private static final String FACEBOOK = "facebook";
    private static final String LINKEDIN = "linkedin";

    /**
     * Filled in by ContactsFragment$$PresentersBinder, which writes this field directly, so it has
     * to stay package-visible.
     */
    @InjectPresenter
    ContactsPresenter contactsPresenter;

    /**
     * Each row is the clickable container for the text view of the same name below; a row gets a
     * listener only when the response holds a matching entry.
     */
    private View contactsWebsiteLl;
    private View contactsPhoneLl;
    private View contactsInformationLl;
    private View contactsFacebookLl;
    private View contactsLinkedinLl;

    private TextView contactsWebsiteTv;
    private TextView contactsPhoneTv;
    private TextView contactsInformationTv;
    private TextView contactsFacebookTv;
    private TextView contactsLinkedinTv;

    private PreLoginManagerFragment managerFragment;

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A parent of another type fails this cast, and no parent leaves the field null for the
        // later showLoading and hideLoading calls.
        managerFragment = (PreLoginManagerFragment) getParentFragment();
        // A retained instance keeps managerFragment and the presenter across configuration
        // changes, but onCreateView still runs again, so the views are rebuilt and a new contacts
        // request is sent.
        setRetainInstance(true);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout relativeLayout = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_contacts, container, false);
        relativeLayout.hideLoadingView();

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.startToolbar(BaseActivity.ToolbarIcon.backBlack);
        }

        contactsWebsiteTv = relativeLayout.findViewById(R.id.contacts_website_tv);
        contactsPhoneTv = relativeLayout.findViewById(R.id.contacts_phone_tv);
        contactsInformationTv = relativeLayout.findViewById(R.id.contacts_information_tv);
        contactsFacebookTv = relativeLayout.findViewById(R.id.contacts_facebook_tv);
        contactsLinkedinTv = relativeLayout.findViewById(R.id.contacts_linkedin_tv);

        contactsWebsiteLl = relativeLayout.findViewById(R.id.contacts_website_ll);
        contactsPhoneLl = relativeLayout.findViewById(R.id.contacts_phone_ll);
        contactsInformationLl = relativeLayout.findViewById(R.id.contacts_information_ll);
        contactsFacebookLl = relativeLayout.findViewById(R.id.contacts_facebook_ll);
        contactsLinkedinLl = relativeLayout.findViewById(R.id.contacts_linkedin_ll);

        hideLoading();

        // Gives the status bar the app background colour with dark icons, through the
        // light-status-bar flag, and clears fullscreen so the bar and toolbar are shown.
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            window.setStatusBarColor(getActivity().getColor(R.color.appBackgroundColor));
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Sent on every view creation, so the rows are filled again after the view is rebuilt.
        getContacts();

        return relativeLayout;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Title and settings are applied in onResume, so they are set again each time the screen
        // returns to the front.
        setActionBarTitle(getTitleCurrentPage());
        hideSettings();
    }

    private void getContacts() {
        // Only the component tag is sent; the answer comes back through onGetContactsSuccess or
        // onGetContactsFailed.
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);

        contactsPresenter.getContacts(baseInput);
    }

    /**
     * Walks every content entry once. An entry whose description matches none of the five keys is
     * skipped, and if two entries share a key, the later one wins and overwrites the text and
     * listener. Every entry needs a non-null description, since equalsIgnoreCase is called on it.
     */
    private void populateContentGroup(ResponseContentGroup response) {
        for (int i = 0; i < response.getResult().getContent().size(); i++) {

            if (response.getResult().getContent().get(i).getDescription().equalsIgnoreCase(WEBSITE)) {

                String text = response.getResult().getContent().get(i).getValueAsText();
                contactsWebsiteTv.setText(text);
                contactsWebsiteLl.setOnClickListener(v -> {
                    if (text != null && Patterns.WEB_URL.matcher(text).matches()) {
                        if (!text.contains(HTTP) && !text.contains("https://")) {
                            String url = HTTP + text;
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(text));
                            startActivity(intent);
                        }
                    }
                });
            } else if (response.getResult().getContent().get(i).getDescription().equalsIgnoreCase(PHONE)) {

                String phoneData = response.getResult().getContent().get(i).getValueAsText();
                contactsPhoneTv.setText(phoneData);
                contactsPhoneLl.setOnClickListener(v -> {
                    // ACTION_DIAL only fills the number into the dialer, and the user still has to
                    // press call, so no call permission is involved.
                    Intent intent = new Intent(android.content.Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneData));
                    startActivity(intent);
                });
            } else if (response.getResult().getContent().get(i).getDescription().equalsIgnoreCase(EMAIL)) {

                String emailAddress = response.getResult().getContent().get(i).getValueAsText();
                contactsInformationTv.setText(response.getResult().getContent().get(i).getValueAsText());

                contactsInformationLl.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_SEND);

                    // The address goes in as a one-element array because EXTRA_EMAIL takes a
                    // String array; createChooser asks the user to pick the app each time.
                    intent.setType("plain/text");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});

                    startActivity(Intent.createChooser(intent, "Send mail..."));
                });
            } else if (response.getResult().getContent().get(i).getDescription().equalsIgnoreCase(FACEBOOK)) {

                // The label shows the entry's description, while its value is used only as the
                // link opened on click, and only if WEB_URL accepts it; unlike the website row, no
                // scheme is added.
                String emailAddress = response.getResult().getContent().get(i).getValueAsText();
                contactsFacebookTv.setText(response.getResult().getContent().get(i).getDescription());

                contactsFacebookLl.setOnClickListener(v -> {
                    if (emailAddress != null && Patterns.WEB_URL.matcher(emailAddress).matches()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(emailAddress));
                        startActivity(intent);
                    }
                });
            } else if (response.getResult().getContent().get(i).getDescription().equalsIgnoreCase(LINKEDIN)) {

                // Same handling as the facebook row: the description is the label, and the value
                // is the link, with no scheme added.
                String emailAddress = response.getResult().getContent().get(i).getValueAsText();
                contactsLinkedinTv.setText(response.getResult().getContent().get(i).getDescription());

                contactsLinkedinLl.setOnClickListener(v -> {
                    if (emailAddress != null && Patterns.WEB_URL.matcher(emailAddress).matches()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(emailAddress));
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void showLoading() {
        // Both loading calls go to the parent manager fragment, not this fragment's own layout, so
        // they need the parent set in onCreate.
        managerFragment.showLoadingView();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoadingView();
    }

    @Override
    public void onGetContactsSuccess(ResponseContentGroup response) {
        // Headers are only written to the debug log and play no part in what is shown.
        if (response != null && response.getHeaders() != null) {
            Log.d("RESPONSE_Contacts", response.getHeaders().toString());
        }

        // A null response, result or content list counts as no contacts and gets the same alert as
        // a failed call; an empty content list instead passes through and leaves every row
        // unfilled.
        if (response != null && response.getResult() != null && response.getResult().getContent() != null) {

            populateContentGroup(response);

        } else {

            // Retry sends the request again. Back goes to the dashboard when the activity's local
            // class name equals PrivateActivityWithNavigation's canonical name, and otherwise
            // performs a normal back press.
            EbkAlertButtonClickInterface leftAlertButtonClickInterface = () -> getContacts();
            EbkAlertButtonClickInterface rightAlertButtonClickInterface = () -> {
                if (getActivity() != null) {
                    if (getActivity().getLocalClassName().equals(PrivateActivityWithNavigation.class.getCanonicalName())) {
                        goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            };
            showAlertWithTwoButtons(null, getResources().getString(R.string.contacts_no_contacts),
                    new EbkAlertButtonObject(getResources().getString(R.string.error_retry), leftAlertButtonClickInterface),
                    new EbkAlertButtonObject(getResources().getString(R.string.general_back), rightAlertButtonClickInterface),
                    EbkAlertView.AlertType.ERROR.id(), true);
        }
    }

    @Override
    public void onGetContactsFailed(String errorDescription, ErrorObj errorObj) {
        // Same retry and back buttons and no-contacts message as the missing-content case in
        // onGetContactsSuccess.
        EbkAlertButtonClickInterface leftAlertButtonClickInterface = () -> getContacts();
        EbkAlertButtonClickInterface rightAlertButtonClickInterface = () -> {
            if (getActivity() != null) {
                if (getActivity().getLocalClassName().equals(PrivateActivityWithNavigation.class.getCanonicalName())) {
                    goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
                } else {
                    getActivity().onBackPressed();
                }
            }
        };

        showAlertWithTwoButtons(null, getResources().getString(R.string.contacts_no_contacts),
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), leftAlertButtonClickInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.general_back), rightAlertButtonClickInterface),
                EbkAlertView.AlertType.ERROR.id(), true);
    }
}
