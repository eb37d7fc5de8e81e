package com.obledor.android.ebankitdemo.Private.loanCalculation;

import com.obledor.android.core.features.presenters.draveRen.DraveRenPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Lists the presenter fields Moxy injects into the fragment: its own draveRenPresenter plus
 * those declared by BaseFragment.
 */
public class LoanCalculationCalculateRatesFragment$$PresentersBinder extends PresenterBinder<LoanCalculationCalculateRatesFragment> {
    /**
     * Returns list of presenter fields injected to target.
     */
    @Override
    public List<PresenterField<? super LoanCalculationCalculateRatesFragment>> getPresenterFields() {
        List<PresenterField<? super LoanCalculationCalculateRatesFragment>> list = new ArrayList<PresenterField<? super LoanCalculationCalculateRatesFragment>>(1);

        list.add(new DraveRenPresenterBinder());

        // Adds the base class fields so presenters declared in BaseFragment are bound as well.
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    /**
     * Field bind implementation for {@link DraveRenPresenter}
     * injected to field
     * {@link LoanCalculationCalculateRatesFragment#draveRenPresenter}
     */
    public class DraveRenPresenterBinder extends PresenterField<LoanCalculationCalculateRatesFragment> {
        public DraveRenPresenterBinder() {
            // A null tag leaves the presenter's identity and lifetime to Moxy's defaults.
            super("draveRenPresenter", null, DraveRenPresenter.class);
        }

        @Override
        public void bind(LoanCalculationCalculateRatesFragment target, MvpPresenter presenter) {
            // Moxy calls this to assign the presenter; the field must stay non-private for this
            // direct write to compile.
            target.draveRenPresenter = (DraveRenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoanCalculationCalculateRatesFragment delegateView) {
            // A new presenter is created only when Moxy has none stored for this view.
            return new DraveRenPresenter();
        }
    }
}
