/*
 * Tells the Moxy library how to create and inject the presenters of RelatedOperationsFragment.
 * getPresenterFields returns the descriptor for this class's own operationDetailPresenter field,
 * followed by every descriptor that BaseFragment's binder reports, so the superclass's presenters
 * are bound as well. Each descriptor names the field, builds a new OperationDetailPresenter when
 * Moxy asks for one, and writes the presenter it is handed into the fragment's package-private
 * field.
 */
package com.obledor.android.ebankitdemo.Private.genericDetails;

import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class RelatedOperationsFragment$$PresentersBinder extends PresenterBinder<RelatedOperationsFragment> {
  @Override
  public List<PresenterField<? super RelatedOperationsFragment>> getPresenterFields() {
    // Initial capacity 1 covers this class's single field; addAll below grows the list for any
    // inherited fields.
    List<PresenterField<? super RelatedOperationsFragment>> presenters =
        new ArrayList<PresenterField<? super RelatedOperationsFragment>>(1);
    presenters.add(new OperationDetailPresenterBinder());
    // Inherited descriptors are appended after this class's own, so presenters declared in
    // BaseFragment are also created and bound.
    presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
    return presenters;
  }

  /**
   * Binder for presenter:
   * {@code com.obledor.android.core.features.presenters.operation.OperationDetailPresenter com.obledor.android.ebankitdemo.Private.genericDetails.RelatedOperationsFragment.operationDetailPresenter}
   */
  public class OperationDetailPresenterBinder extends PresenterField<RelatedOperationsFragment> {
    public OperationDetailPresenterBinder() {
      // The field name passed here is the field that bind assigns below.
      super("operationDetailPresenter", null, OperationDetailPresenter.class);
    }

    @Override
    public void bind(RelatedOperationsFragment target, MvpPresenter presenter) {
      // Moxy hands over a raw MvpPresenter, so a cast is needed; this assignment is what fills the
      // field that getRelatedOperations and getOperationDetail call into.
      target.operationDetailPresenter = (OperationDetailPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(RelatedOperationsFragment target) {
      // Each call builds a new presenter with no constructor arguments; the diamond leaves the
      // type argument to inference.
      return new OperationDetailPresenter<>();
    }
  }
}
