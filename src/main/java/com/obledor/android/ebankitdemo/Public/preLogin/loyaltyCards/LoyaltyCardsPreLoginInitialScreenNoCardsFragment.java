/*
 * Shows the pre-login loyalty screen used when no cards can be listed, with one of two message
 * sets and a button that leads to the login form. The parent LoyaltyCardsPreLoginManagerFragment
 * passes a flag through the argument bundle saying whether the server returned any cards at all,
 * and it also handles the back arrow. Pressing the button stores a goto action on LoginActivity
 * and then shows its login fragment.
 */
package com.obledor.android.ebankitdemo.Public.preLogin.loyaltyCards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

public class LoyaltyCardsPreLoginInitialScreenNoCardsFragment extends BaseFragment {

    protected static final String TAG = LoyaltyCardsPreLoginInitialScreenNoCardsFragment.class.getSimpleName();

    /**
     * Argument key for the flag; newInstance writes it and onCreate reads it.
     */
    private static final String HAS_CARDS_STORED_TAG = "HAS_CARDS_STORED_TAG";

    private LoyaltyCardsPreLoginManagerFragment managerFragment;
    /**
     * True when the server returned cards but none marked for pre-login; it selects the
     * alternative texts. It stays false when no arguments are set.
     */
    private boolean hasLoyaltyCardsStored;

    /**
     * Use this factory rather than the constructor, because arguments survive fragment recreation
     * while fields set directly do not.
     */
    public static LoyaltyCardsPreLoginInitialScreenNoCardsFragment newInstance(boolean hasLoyaltyCardsStored) {
        LoyaltyCardsPreLoginInitialScreenNoCardsFragment fragment = new LoyaltyCardsPreLoginInitialScreenNoCardsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(HAS_CARDS_STORED_TAG, hasLoyaltyCardsStored);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so onCreate does not run again and the parent
        // reference and flag read here are kept.
        setRetainInstance(true);
        // The parent must be a LoyaltyCardsPreLoginManagerFragment, because a parent of another
        // type makes this cast throw. The back arrow's click calls this reference.
        managerFragment = (LoyaltyCardsPreLoginManagerFragment) getParentFragment();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startScrollableToolbar(BaseActivity.ToolbarIcon.backWhite, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    managerFragment.callPreviousScreen();
                }
            });
        }
        if (getArguments() != null) {
            hasLoyaltyCardsStored = getArguments().getBoolean(HAS_CARDS_STORED_TAG, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loyalty_cards_pre_login_initial_screen_no_cards, container, false);
        TextView titleTv = rootView.findViewById(R.id.card_message_title_tv);
        TextView messageTv = rootView.findViewById(R.id.card_message_tv);
        Button startNowButton = rootView.findViewById(R.id.start_now_bt);

        // With stored cards all three texts are replaced; otherwise the texts from the layout
        // stay.
        if (hasLoyaltyCardsStored) {
            titleTv.setText(getResources().getString(R.string.loyaltyCards_preLoginNoAuthorizedCardsInfoMessageTitle));
            messageTv.setText(getResources().getString(R.string.loyaltyCards_preLoginInfoAuthorizeCardMessage));
            startNowButton.setText(getResources().getString(R.string.loyaltyCards_viewMyCards));
        }
        startNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLoginScreen();
            }
        });
        // Clears both the activity's loading indicator and the layout's own loading view, since
        // this screen loads no data.
        hideLoading();
        rootView.hideLoadingView();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        formatToolbarIcons();
    }

    @Override
    public void formatToolbarIcons() {

    }

    @Override
    public void hideLoading() {
        // Only a LoginActivity host is notified; under any other activity this does nothing.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onHideLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.loyaltyCards_menu));
    }

    /**
     * The goto action is set on LoginActivity before the login fragment is shown. Outside
     * LoginActivity the button does nothing.
     */
    private void goToLoginScreen(){
        if(getActivity() != null && getActivity() instanceof LoginActivity){
            ((LoginActivity) getActivity()).setGotoAction("loyaltyCardsPage");
            ((LoginActivity) getActivity()).goToLoginFragment();
        }
    }
}
