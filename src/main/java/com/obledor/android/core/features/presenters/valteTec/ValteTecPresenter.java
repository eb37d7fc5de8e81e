/*
 * Fetches the customer's overall asset and liability position through ValteTecModel and turns the
 * response into per-currency groups for a ValteTecView. Either fetch method stores the component
 * tag, shows loading if nothing is pending for that tag, and starts a new model. The model then
 * calls onGetValteTecSuccess or onGetValteTecFailed. On success, getValteTecParsed rebuilds
 * valteTecObject: for each currency group it sorts that currency's values into asset and liability
 * products by type, sums them and derives percentages. Only then is the output carrying that
 * object sent to the view. The product type lists set by the custom fetch decide which types count
 * as assets or liabilities.
 */
package com.obledor.android.core.features.presenters.valteTec;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.constants.ProductsTypes;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.valteTec.objects.ValteTecGroupObject;
import com.obledor.android.core.features.presenters.valteTec.objects.ValteTecObject;
import com.obledor.android.core.features.presenters.valteTec.objects.ValteTecProductObject;
import com.obledor.android.core.features.views.valteTec.ValteTecView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.valteTec.ValteTecCustomInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.valteTec.GroupObj;
import com.obledor.android.core.model.network.objects.valteTec.Value;
import com.obledor.android.core.model.network.response.valteTec.ResponseValteTec;
import com.obledor.android.core.model.output.valteTec.ValteTecOutput;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import valtetec.ValteTecModel;

import retrofit2.Response;

public class ValteTecPresenter<T extends ValteTecView> extends BasePresenter<T> implements ValteTecModel.ValteTecListener {

    private static final String TAG = ValteTecPresenter.class.getSimpleName();
    /**
     * Replaced on every fetch by a new model that listens to this presenter.
     */
    private ValteTecModel valteTecModel;
    /**
     * This object is rebuilt for each successful response, so it holds only the currency groups
     * of the latest call.
     */
    private ValteTecObject valteTecObject = new ValteTecObject();
    /**
     * Tag of the latest fetch. Both callbacks check pending tasks for it before hiding the loading
     * indicator.
     */
    private Integer componentTag;

    /**
     * Asset product types chosen by getOverallValteTecCustom; while it is null the built-in asset
     * types apply. getOverallValteTec does not reset it, so a list from an earlier custom fetch
     * keeps applying.
     */
    private List<Integer> assetsProductsTypeList = null;

    /**
     * Same rule as the asset list, applied to liability product types.
     */
    private List<Integer> liabilitiesProductsTypeList = null;

    public void cleanCacheOverallValteTec() {
        // Drops the response that NetworkService cached under this request path.
        NetworkService.cleanResponseFromCache("private/customer/overallValteTec");
    }

    public void getOverallValteTec(BaseInput input) {
        // A null input is reported to the view as an invalid-input failure, and no fetch is
        // started.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetValteTecFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        valteTecModel = new ValteTecModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        valteTecModel.fetchValteTec(true, null, input);
    }


    public void getOverallValteTecCustom(ValteTecCustomInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetValteTecFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        valteTecModel = new ValteTecModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Stored before the fetch starts, so the lists are in place when the response is parsed. A
        // null list keeps the default types for that side.
        assetsProductsTypeList = input.getAssetsProductsTypeList();
        liabilitiesProductsTypeList = input.getLiabilitiesProductsTypeList();

        valteTecModel.fetchValteTec(true, null, input);
    }

    /**
     * Builds one product per matching type for the given currency, in the order each type is first
     * met. Each product's total is the running BigDecimal sum of its values, and its items are
     * those values. For example, two CurrentAccount values of 100 and 50 in the same currency give
     * one product with total 150 and two items.
     */
    private List<ValteTecProductObject> createAssetsForGroup(List<Value> allValues, String currency) {
        List<ValteTecProductObject> assetsList = new ArrayList<>();
        for (Value value : allValues) {
            if (!value.getCurrency().equals(currency))
                continue;

            // without a custom type list, the default asset types are used
            if (assetsProductsTypeList == null) {
                if (value.getType() == ProductsTypes.CurrentAccount || value.getType() == ProductsTypes.SavingAccounts || value.getType() == ProductsTypes.OtherAssets) {
                    int position = getTypePositionOnArray(value.getType(), assetsList);
                    if (position == -1) {
                        ValteTecProductObject object = new ValteTecProductObject();
                        object.setProductType(value.getType());
                        object.setTotalValue(value.getValue());
                        object.getItems().add(value);
                        assetsList.add(object);
                    } else {
                        BigDecimal total = assetsList.get(position).getTotalValue();
                        assetsList.get(position).setTotalValue(total.add(value.getValue()));
                        assetsList.get(position).getItems().add(value);
                    }
                }
            } else {
                // A type listed more than once in the custom list matches the value once per
                // listing, so that value is added to the product that many times.
                for (int assetsProductsType : assetsProductsTypeList) {
                    if (value.getType() == assetsProductsType) {
                        int position = getTypePositionOnArray(value.getType(), assetsList);
                        if (position == -1) {
                            ValteTecProductObject object = new ValteTecProductObject();
                            object.setProductType(value.getType());
                            object.setTotalValue(value.getValue());
                            object.getItems().add(value);
                            assetsList.add(object);
                        } else {
                            BigDecimal total = assetsList.get(position).getTotalValue();
                            assetsList.get(position).setTotalValue(total.add(value.getValue()));
                            assetsList.get(position).getItems().add(value);
                        }
                    }
                }
            }
        }

        return assetsList;
    }

    /**
     * Mirrors createAssetsForGroup but groups liability types. Liability values are summed as they
     * arrive, so their sign is whatever the server sent.
     */
    private List<ValteTecProductObject> createLiabilitiesForGroup(List<Value> allValues, String currency) {
        List<ValteTecProductObject> liabilitiesList = new ArrayList<>();
        for (Value value : allValues) {
            if (!value.getCurrency().equals(currency))
                continue;

            // without a custom type list, the default liability types are used
            if (liabilitiesProductsTypeList == null) {
                if (value.getType() == ProductsTypes.EscrowAccount || value.getType() == ProductsTypes.Guarantees || value.getType() == ProductsTypes.FinancingCreditAccount || value.getType() == ProductsTypes.CreditCards || value.getType() == ProductsTypes.AccountOverdraft || value.getType() == ProductsTypes.OtherLiabilities) {
                    int position = getTypePositionOnArray(value.getType(), liabilitiesList);
                    if (position == -1) {
                        ValteTecProductObject object = new ValteTecProductObject();
                        object.setProductType(value.getType());
                        object.setTotalValue(value.getValue());
                        object.getItems().add(value);
                        liabilitiesList.add(object);
                    } else {
                        BigDecimal total = liabilitiesList.get(position).getTotalValue();
                        liabilitiesList.get(position).setTotalValue(total.add(value.getValue()));
                        liabilitiesList.get(position).getItems().add(value);
                    }
                }
            } else {
                for (int liabilitiesProductsType : liabilitiesProductsTypeList) {
                    if (value.getType() == liabilitiesProductsType) {
                        int position = getTypePositionOnArray(value.getType(), liabilitiesList);
                        if (position == -1) {
                            ValteTecProductObject object = new ValteTecProductObject();
                            object.setProductType(value.getType());
                            object.setTotalValue(value.getValue());
                            object.getItems().add(value);
                            liabilitiesList.add(object);
                        } else {
                            BigDecimal total = liabilitiesList.get(position).getTotalValue();
                            liabilitiesList.get(position).setTotalValue(total.add(value.getValue()));
                            liabilitiesList.get(position).getItems().add(value);
                        }
                    }
                }
            }
        }
        return liabilitiesList;
    }

    @Override
    public void onGetValteTecSuccess(Response<ResponseValteTec> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        ValteTecOutput output = null;
        // With no response or no body, the view still gets onGetValteTecSuccess, but with a null
        // output.
        if (response != null && response.body() != null) {
            getValteTecParsed(response.body());

            output = new ValteTecOutput(response.body().getError(),
                    response.body().getStatus(),
                    response.body().getResult().getExtendedProperties(),
                    response.body().getHeaders(),
                    valteTecObject, response.body());

        }
        getViewState().onGetValteTecSuccess(output);
    }

    /**
     * Called before the output is built, because the output carries valteTecObject.
     */
    private void getValteTecParsed(ResponseValteTec result) {
        // Values arrive once for the whole result and are filtered by currency for each group. A
        // value whose currency has no group therefore lands in no group.
        List<Value> allValues = result.getResult().getValues();

        valteTecObject = new ValteTecObject();
        valteTecObject.setFirstHolderName(result.getResult().getFirstHolderName());
        valteTecObject.setDefaultCurrency(result.getResult().getDefaultCurrency());

        // Each server group yields one currency group, in server order.
        for (GroupObj group : result.getResult().getGroups()) {
            ValteTecGroupObject currencyGroup = new ValteTecGroupObject();
            currencyGroup.setCurrency(group.getCurrency());

            // both group totals are zero, so no percentages are calculated
            boolean cond = group.getTotalLiabilities().compareTo(BigDecimal.ZERO) == 0 & group.getTotalAssets().compareTo(BigDecimal.ZERO) == 0;
            if (cond) {
                // Products are still listed when both server totals are zero, but every total and
                // percentage is set to zero instead of being summed.
                currencyGroup.setAssets(createAssetsForGroup(allValues, group.getCurrency()));
                currencyGroup.setLiabilities(createLiabilitiesForGroup(allValues, group.getCurrency()));
                currencyGroup.setTotalAssetsValue(BigDecimal.ZERO);
                currencyGroup.setTotalLiabilitiesValue(BigDecimal.ZERO);
                currencyGroup.setTotalValue(BigDecimal.ZERO);
                currencyGroup.setTotalLiabilitiesPercentage(BigDecimal.ZERO);
                currencyGroup.setTotalAssetsPercentage(BigDecimal.ZERO);
            } else {
                currencyGroup.setAssets(createAssetsForGroup(allValues, group.getCurrency()));
                currencyGroup.setLiabilities(createLiabilitiesForGroup(allValues, group.getCurrency()));
                // From here the totals are recomputed from the products built above, not taken
                // from the server's group totals.
                currencyGroup.setTotalAssetsValue(getTotalByGroup(currencyGroup.getAssets()));
                currencyGroup.setTotalLiabilitiesValue(getTotalByGroup(currencyGroup.getLiabilities()));
                // The net value subtracts the magnitude of the liabilities, so the sign the
                // liabilities carry does not matter: assets 300 and liabilities -100 give 200.
                currencyGroup.setTotalValue(currencyGroup.getTotalAssetsValue().subtract(currencyGroup.getTotalLiabilitiesValue().abs()));

                // Calculate the percentage of assets and liabilities
                BigDecimal total = currencyGroup.getTotalAssetsValue().add(currencyGroup.getTotalLiabilitiesValue().abs());
                // The total is assets plus the magnitude of the liabilities, so assets 300 and
                // liabilities -100 give 400. It can still be zero when no value matched the chosen
                // types, and this check keeps that zero from reaching divide.
                if (total.signum() != 0) {
                    // Quotients are rounded half-up to six places, made positive, then scaled by
                    // 100. So 300/400 gives 75.000000 and -100/400 gives 25.000000.
                    currencyGroup.setTotalAssetsPercentage(currencyGroup.getTotalAssetsValue().divide(total, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));
                    currencyGroup.setTotalLiabilitiesPercentage(currencyGroup.getTotalLiabilitiesValue().divide(total, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));

                    // Each side's products take their share of the combined total. Their items are
                    // measured against their product and against that side's total.
                    setPercentageValueForProduct(currencyGroup.getAssets(), total, currencyGroup.getTotalAssetsValue());
                    setPercentageValueForProduct(currencyGroup.getLiabilities(), total, currencyGroup.getTotalLiabilitiesValue());
                } else {
                    currencyGroup.setTotalAssetsPercentage(BigDecimal.ZERO);
                    currencyGroup.setTotalLiabilitiesPercentage(BigDecimal.ZERO);
                }
            }

            valteTecObject.getCurrencyGroups().add(currencyGroup);
        }
    }

    /**
     * Adds up the products' totals; an empty list gives zero.
     */
    private BigDecimal getTotalByGroup(List<ValteTecProductObject> productObjectList) {
        BigDecimal total = BigDecimal.ZERO;

        for (ValteTecProductObject obj : productObjectList) {
            total = total.add(obj.getTotalValue());
        }

        return total;
    }

    /**
     * Returns the index of the first product with the given type, or -1 when none matches,
     * including for an empty list.
     */
    private int getTypePositionOnArray(Integer type, List<ValteTecProductObject> productObjectList) {
        if (productObjectList == null && productObjectList.isEmpty())
            return -1; //Not exist
        else {
            for (ValteTecProductObject obj : productObjectList) {
                if (obj.getProductType() == type) {
                    return productObjectList.indexOf(obj); //If found, return position
                }
            }
        }

        return -1; //Not exist
    }

    @SuppressWarnings("Duplicates")
    private void setPercentageValueForItem(List<Value> itemList, BigDecimal total, BigDecimal totalGroup) {
        for (Value item : itemList) {
            try {
                item.setTotalValuePercentageFromParent(item.getValue().divide(total, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));
            } catch (ArithmeticException e) {
                item.setTotalValuePercentageFromParent(BigDecimal.ZERO);
            }

            try {
                item.setTotalValuePercentageFromGroup(item.getValue().divide(totalGroup, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));
            } catch (ArithmeticException e) {
                item.setTotalValuePercentageFromGroup(BigDecimal.ZERO);
            }
        }
    }

    @SuppressWarnings("Duplicates")
    private void setPercentageValueForProduct(List<ValteTecProductObject> itemList, BigDecimal total, BigDecimal totalGroup) {
        for (ValteTecProductObject item : itemList) {
            item.setTotalValuePercentage(item.getTotalValue().divide(total, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));

            setPercentageValueForItem(item.getItems(), item.getTotalValue().abs(), totalGroup.abs());
        }
    }

    @Override
    public void onGetValteTecFailed(String requestMessage, ErrorObj errorObj) {
        // Loading is hidden only when no task for the tag is still pending. The failure reaches
        // the view unchanged.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetValteTecFailed(requestMessage, errorObj);
    }
}
