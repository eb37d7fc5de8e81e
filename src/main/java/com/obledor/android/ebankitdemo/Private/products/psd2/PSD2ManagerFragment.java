/*
 * Runs the open-banking bank connection workflow as a sequence of pages and relays results between
 * callers and two asynchronous sources. getBanks and connectToBank store the caller's
 * ResponseManagerResult, then start the request; the presenter's GetBankView callbacks and
 * ConnectBankManager's ConnectToBankListener callbacks later forward their outcome to that stored
 * result. The bank given to setSelectedBank is kept so connectToBank can build its request from
 * it. While the fragment is shown, a PrivateCoordinator's bottom navigation bar is hidden, and it
 * is shown again when the view is destroyed.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2;

import android.obledor.com.uicomponents.utils.SafeClickListener;

import com.obledor.android.core.features.presenters.openBanking.GetBankPresenter;
import com.obledor.android.core.features.views.openBanking.GetBankView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.openBanking.GetUrlOpenBankingInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;
import com.obledor.android.core.model.output.openBanking.GetBankOutput;
import com.obledor.android.core.model.output.openBanking.GetBanksOutput;
import com.obledor.android.core.utils.openBanking.ConnectBankManager;
import com.obledor.android.core.utils.openBanking.manageRequests.ConnectToBankListener;
import com.obledor.android.ebankitdemo.Private.products.psd2.conclusion.PSD2Conclusion;
import com.obledor.android.ebankitdemo.Private.products.psd2.privacyConsents.PSD2PrivacyConsentsFragment;
import com.obledor.android.ebankitdemo.Private.products.psd2.selectBank.PSD2BanksFragment;
import com.obledor.android.ebankitdemo.Private.products.psd2.selectBank.connection.PSD2ConnectBankFragment;
import com.obledor.android.ebankitdemo.Private.products.psd2.tour.PSD2TourFragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.BaseWorkflowControllerFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class PSD2ManagerFragment extends BaseWorkflowControllerFragment implements GetBankView, ConnectToBankListener {

    @InjectPresenter
    GetBankPresenter getBankPresenter;

    /**
     * Each holds the callback of the latest request of its kind; a new request replaces it, so
     * only the most recent caller hears the outcome.
     */
    private ResponseManagerResult getPSD2BanksResult;
    private ResponseManagerResult connectToBankResult;

    private SourceBank selectedBank;
    public SuperRelativeLayout rootView;

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        List<Class<? extends BaseFragment>> pageList = new ArrayList<>();
        pageList.add(PSD2TourFragment.class);
        pageList.add(PSD2PrivacyConsentsFragment.class);
        pageList.add(PSD2BanksFragment.class);
        pageList.add(PSD2ConnectBankFragment.class);
        pageList.add(PSD2Conclusion.class);
        return pageList;
    }

    @Override
    public boolean onBackPressed() {
        // Uses the last entry of pageIndex as the page currently shown.
        int pageIndex = this.pageIndex.get(this.pageIndex.size() - 1);

        // Back from the bank list jumps straight to the first page instead of stepping back to
        // privacy consents; on the first or last page the base class decides, and any other page
        // steps back one.
        if (fragments.get(pageIndex) instanceof PSD2BanksFragment) {
            goToFirstPage();
            return true;
        } else if (isFirstPage() || isLastPage()) {
            return super.onBackPressed();
        }
        previousPage();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden here and shown again in onDestroyView, so the two must stay paired.
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }
        // The toolbar navigation icon leaves the workflow on the first page and otherwise behaves
        // like the back button.
        setCustomNavigationIconClickListener(new SafeClickListener(v -> {
            if (isFirstPage()) {
                navigationGoBack();
            } else {
                onBackPressed();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).showBottomNavigationView();
        }

        setDefaultNavigationClickListener();
    }

    @Override
    public void onGetBanksSuccess(GetBanksOutput getBanksOutput) {
        if (getBanksOutput != null) {
            getPSD2BanksResult.onInterfaceResultSuccess(getBanksOutput);
        } else {
            getPSD2BanksResult.onInterfaceResultSuccess(null);
        }
    }

    @Override
    public void onGetBanksFailed(String message, ErrorObj errorObj) {
        // Requires getBanks to have stored a callback first.
        getPSD2BanksResult.onInterfaceResultFailed(message, errorObj);
    }

    @Override
    public void onConnectToBankSuccess() {
        // The null check lets a connection outcome arrive before any connectToBank call without
        // failing.
        if (connectToBankResult != null) {
            connectToBankResult.onInterfaceResultSuccess(null);
        }
    }

    @Override
    public void onConnectToBankFailed(String message, ErrorObj errorObj) {
        if (connectToBankResult != null) {
            connectToBankResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void showLoading() {
        // rootView is a public field that may be unset, in which case no loading view is shown.
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }

    public void getBanks(Integer integer, ResponseManagerResult getPSD2BanksResult) {
        this.getPSD2BanksResult = getPSD2BanksResult;
        // The callback is stored before the presenter is asked, so a result delivered during this
        // call still finds it.
        getBankPresenter.getBanks(new BaseInput(integer, null));
    }

    public boolean hasReachedMaxNumberOfAuthorizations() {
        // Needs pageArgs to be a PSD2PageArgs or the cast fails; a count of 9 gives false, 10 or
        // more gives true.
        return ((PSD2PageArgs) pageArgs).associatedAuthorizationsNumber >= 10;
    }


    public SourceBank getSelectedBank() {
        return selectedBank;
    }

    public void setSelectedBank(SourceBank selectedBank) {
        this.selectedBank = selectedBank;
    }

    public void connectToBank(Integer integer, ResponseManagerResult connectToBankResult) {
        this.connectToBankResult = connectToBankResult;
        // Builds the request from getSelectedBank, so setSelectedBank must come first; passing
        // this as listener routes the outcome to onConnectToBankSuccess or onConnectToBankFailed.
        ConnectBankManager.getInstance().connectBank(new GetUrlOpenBankingInput(integer, null, null, getSelectedBank()), this);
    }


    @Override
    public void onGetBankFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetBankSuccess(GetBankOutput getBankOutput) {

    }


    /**
     * Serializable carrier of the associated authorization count; the enclosing fragment reads its
     * private field directly.
     */
    public static class PSD2PageArgs implements Serializable {
        private int associatedAuthorizationsNumber;

        public PSD2PageArgs(int associatedAuthorizationsNumber) {
            this.associatedAuthorizationsNumber = associatedAuthorizationsNumber;
        }
    }
}
