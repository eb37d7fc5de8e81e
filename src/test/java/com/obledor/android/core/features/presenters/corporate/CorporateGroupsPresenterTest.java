/*
 * Feeds CorporateGroupsPresenter a Retrofit success response, parsed by Gson from JSON whose
 * account list is null, and checks what the attached view receives. The anonymous view records
 * only the group-accounts success callback; the others do nothing.
 */
package com.obledor.android.core.features.presenters.corporate;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.obledor.android.core.features.views.corporate.CorporateGroupsView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateGroupAccounts;
import com.obledor.android.core.model.output.corporate.CorporateCustomGroupsOutput;
import com.obledor.android.core.model.output.corporate.CorporateGroupAccountsOutput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** A corporate group's accounts, as the server's answer reaches the presenter. */
@RunWith(RobolectricTestRunner.class)
public class CorporateGroupsPresenterTest {

    @Test
    public void aGroupWithoutAnAccountListGivesAnEmptyList() {
        CorporateGroupsPresenter<CorporateGroupsView> presenter = new CorporateGroupsPresenter<>();
        // A one-element array lets the anonymous view store its result, since it can capture only
        // effectively final locals; shown[0] stays null if the success callback never runs.
        CorporateGroupAccountsOutput[] shown = new CorporateGroupAccountsOutput[1];
        presenter.attachView(new CorporateGroupsView() {
            @Override public void onGetCorporateGroupAccountsSuccess(CorporateGroupAccountsOutput output) { shown[0] = output; }
            @Override public void onGetCorporateGroupAccountsFailed(String message, ErrorObj errorObj) { }
            @Override public void onGetCorporateCustomGroupsSuccess(CorporateCustomGroupsOutput output) { }
            @Override public void onGetCorporateCustomGroupsFailed(String message, ErrorObj errorObj) { }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        });
        // The presenter's handler is called directly with Response.success, so no network or
        // threading is involved; LstAccounts is null in the JSON, and Gson leaves that field null.
        presenter.onGetCorporateGroupAccountsSuccess(Response.success(new Gson().fromJson(
                "{\"Result\":{\"IdGroup\":7,\"Name\":\"Suppliers\",\"LstAccounts\":null}}", ResponseCorporateGroupAccounts.class)));
        // Expects an empty list rather than null: a null list would throw here, and a missed
        // callback would throw on shown[0] being null.
        assertTrue(shown[0].getLstAccounts().isEmpty());
    }
}
