/*
 * Supplies the Moxy presenter fields for UserEngagementHubManager. The fragment's own field
 * creates a fresh UserEngagementHubPresenter and writes it into the userEngagementHubPresenter
 * field. The fields reported by BaseFragment's binder follow it, so presenters declared in the
 * base class are bound as well.
 */
package com.obledor.android.ebankitdemo.Private.userEngagementHub;

import com.obledor.android.core.features.presenters.userEngagementHub.UserEngagementHubPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class UserEngagementHubManager$$PresentersBinder extends PresenterBinder<com.obledor.android.ebankitdemo.Private.userEngagementHub.UserEngagementHubManager> {
    public class UserEngagementHubPresenterBinder extends PresenterField<com.obledor.android.ebankitdemo.Private.userEngagementHub.UserEngagementHubManager> {
        public UserEngagementHubPresenterBinder() {
            super("userEngagementHubPresenter", null, UserEngagementHubPresenter.class);
        }

        @Override
        public void bind(com.obledor.android.ebankitdemo.Private.userEngagementHub.UserEngagementHubManager target, MvpPresenter presenter) {
            // The cast holds because Moxy hands back the instance that providePresenter created
            // for this field.
            target.userEngagementHubPresenter = (UserEngagementHubPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(com.obledor.android.ebankitdemo.Private.userEngagementHub.UserEngagementHubManager target) {
            return new UserEngagementHubPresenter<>();
        }
    }

    @Override
    public List<PresenterField<? super com.obledor.android.ebankitdemo.Private.userEngagementHub.UserEngagementHubManager>> getPresenterFields() {
        // The capacity of 1 is only a starting size, and the list grows when the base-class fields
        // are appended.
        ArrayList<PresenterField<? super com.obledor.android.ebankitdemo.Private.userEngagementHub.UserEngagementHubManager>> fields = new ArrayList<>(1);

        fields.add(new UserEngagementHubPresenterBinder());

        // The fragment's own field comes first and the inherited fields come after it.
        fields.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return fields;
    }
}
