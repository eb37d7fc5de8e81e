/*
 * Wires eight presenters into a ProviderService through the Moxy library's PresenterBinder
 * mechanism. getPresenterFields returns one PresenterField per presenter. Each field's
 * providePresenter builds the presenter, and its bind stores a presenter in the matching
 * ProviderService field. The library decides when these two calls happen and which instance is
 * passed to bind. ProviderService must declare each assigned field with a type that accepts the
 * cast presenter and with access visible from this package.
 */
package com.obledor.android.ebankitdemo.tizenWatchModule;

import com.obledor.android.core.features.presenters.branches.BranchesPresenter;
import com.obledor.android.core.features.presenters.contacts.ContactsPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsTransactionsPresenter;
import com.obledor.android.core.features.presenters.login.LoginPresenter;
import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ProviderService$$PresentersBinder extends PresenterBinder<ProviderService> {
    @Override
    public List<PresenterField<? super ProviderService>> getPresenterFields() {
        // The initial capacity of 8 equals the number of add calls below. A ninth binder would
        // still work because ArrayList grows, but keeping the number in step avoids a resize.
        List<PresenterField<? super ProviderService>> presenters = new ArrayList<>(8);
        // The list order is the order in which the library receives the fields. Every call builds
        // new binder objects, so no field instance is shared between calls.
        presenters.add(new BranchesPresenterBinder());
        presenters.add(new LoginPresenterBinder());
        presenters.add(new SelectProfilePresenterBinder());
        presenters.add(new CurrentAccountsTransactionsPresenterBinder());
        presenters.add(new ProductsPresenterBinder());
        presenters.add(new OperationHistoricPresenterBinder());
        presenters.add(new ContactsPresenterBinder());
        presenters.add(new LogoutPresenterBinder());
        return presenters;
    }

    /**
     * Each binder is a non-static inner class, so it can only be created through an enclosing
     * binder instance, as getPresenterFields does. Each one follows the same pattern: tag and
     * presenter class in the constructor, a cast-and-assign in bind, and a no-argument
     * construction in providePresenter.
     */
    public class BranchesPresenterBinder extends PresenterField<ProviderService> {
        public BranchesPresenterBinder() {
            // The tag string matches the name of the ProviderService field that bind writes, and
            // the class argument matches the cast in bind. Renaming the field means updating both
            // places.
            super("branchesPresenter", null, BranchesPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the library hands over a presenter of a
            // different class. That does not happen when the presenter came from this field's
            // providePresenter.
            target.branchesPresenter = (BranchesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegateProvider) {
            // The delegateProvider argument is ignored. The presenter takes no constructor
            // arguments, so each call returns a new, independent instance.
            BranchesPresenter presenter = new BranchesPresenter();
            return presenter;
        }
    }

    public class LoginPresenterBinder extends PresenterField<ProviderService> {
        public LoginPresenterBinder() {
            // As with the branches binder, the tag must stay identical to the loginPresenter field
            // name assigned in bind.
            super("loginPresenter", null, LoginPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            target.loginPresenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegateProvider) {
            LoginPresenter presenter = new LoginPresenter();
            return presenter;
        }
    }

    public class SelectProfilePresenterBinder extends PresenterField<ProviderService> {
        public SelectProfilePresenterBinder() {
            super("selectProfilePresenter", null, SelectProfilePresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            // The assignment replaces any presenter already held in selectProfilePresenter. The
            // previous reference is not otherwise released here.
            target.selectProfilePresenter = (SelectProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegateProvider) {
            SelectProfilePresenter presenter = new SelectProfilePresenter();
            return presenter;
        }
    }

    public class CurrentAccountsTransactionsPresenterBinder extends PresenterField<ProviderService> {
        public CurrentAccountsTransactionsPresenterBinder() {
            super("currentAccountsTransactionsPresenter", null, CurrentAccountsTransactionsPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            target.currentAccountsTransactionsPresenter = (CurrentAccountsTransactionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegateProvider) {
            // The presenter is built without any data from the target service. Any account or
            // transaction state must reach it later through its own methods.
            CurrentAccountsTransactionsPresenter presenter = new CurrentAccountsTransactionsPresenter();
            return presenter;
        }
    }

    public class ProductsPresenterBinder extends PresenterField<ProviderService> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            // A null presenter passes the cast and leaves productsPresenter null.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegateProvider) {
            ProductsPresenter presenter = new ProductsPresenter();
            return presenter;
        }
    }

    public class OperationHistoricPresenterBinder extends PresenterField<ProviderService> {
        public OperationHistoricPresenterBinder() {
            super("operationHistoricPresenter", null, OperationHistoricPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            // Only the field named by the tag is touched. The other seven presenter fields on the
            // target are left as they are.
            target.operationHistoricPresenter = (OperationHistoricPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegateProvider) {
            OperationHistoricPresenter presenter = new OperationHistoricPresenter();
            return presenter;
        }
    }

    public class ContactsPresenterBinder extends PresenterField<ProviderService> {
        public ContactsPresenterBinder() {
            super("contactsPresenter", null, ContactsPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            // Both bind and providePresenter use the same ContactsPresenter class, so whatever
            // this binder creates can be assigned without failure.
            target.contactsPresenter = (ContactsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegateProvider) {
            ContactsPresenter presenter = new ContactsPresenter();
            return presenter;
        }
    }

    public class LogoutPresenterBinder extends PresenterField<ProviderService> {
        public LogoutPresenterBinder() {
            super("logoutPresenter", null, LogoutPresenter.class);
        }

        @Override
        public void bind(ProviderService target, MvpPresenter presenter) {
            // This is the last of the eight assignments, and it mirrors the last entry added in
            // getPresenterFields.
            target.logoutPresenter = (LogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProviderService delegateProvider) {
            // A new LogoutPresenter is returned on each call, just like the other seven providers.
            LogoutPresenter presenter = new LogoutPresenter();
            return presenter;
        }
    }
}
