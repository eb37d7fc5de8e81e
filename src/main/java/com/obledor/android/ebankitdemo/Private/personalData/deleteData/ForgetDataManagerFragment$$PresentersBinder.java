/*
 * Registers with Moxy the two presenter fields of ForgetDataManagerFragment, the workflow sender
 * and the reasons loader. It then adds the fields reported by the base transaction manager's
 * binder, so inherited presenters are injected too. Each inner binder writes its presenter into
 * the fragment field named in its constructor and creates a new instance when asked.
 */
package com.obledor.android.ebankitdemo.Private.personalData.deleteData;

import com.obledor.android.core.features.presenters.forgetData.GetReasonsPresenter;
import com.obledor.android.core.features.presenters.forgetData.SendToWorkflowPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ForgetDataManagerFragment$$PresentersBinder extends PresenterBinder<ForgetDataManagerFragment> {

    @Override
    public List<PresenterField<? super ForgetDataManagerFragment>> getPresenterFields() {
        // A capacity of two fits only this class's own fields; the list grows when the inherited
        // fields are added below.
        List<PresenterField<? super ForgetDataManagerFragment>> presenters = new ArrayList<>(2);

        presenters.add(new SendToWorkflowPresenterBinder());
        presenters.add(new GetReasonsPresenterBinder());

        // Appended last, so this class's own presenters come first in the list.
        presenters.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class SendToWorkflowPresenterBinder extends PresenterField<ForgetDataManagerFragment> {
        public SendToWorkflowPresenterBinder() {
            super("sendToWorkflowPresenter", null, SendToWorkflowPresenter.class);
        }

        @Override
        public void bind(ForgetDataManagerFragment target, MvpPresenter presenter) {
            // The cast matches the presenter class passed to the constructor above.
            target.sendToWorkflowPresenter = (SendToWorkflowPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ForgetDataManagerFragment target) {
            return new SendToWorkflowPresenter();
        }
    }

    public class GetReasonsPresenterBinder extends PresenterField<ForgetDataManagerFragment> {
        public GetReasonsPresenterBinder() {
            super("getReasonsPresenter", null, GetReasonsPresenter.class);
        }

        @Override
        public void bind(ForgetDataManagerFragment target, MvpPresenter presenter) {
            // The same pattern as the workflow binder, this time for the reasons presenter field.
            target.getReasonsPresenter = (GetReasonsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ForgetDataManagerFragment target) {
            return new GetReasonsPresenter();
        }
    }
}
