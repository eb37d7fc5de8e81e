/*
 * Connects the eight presenter fields of WearServicesHelper to Moxy, with one PresenterField
 * subclass per field. Each subclass holds the field name and presenter class, builds a new
 * presenter in providePresenter, and writes it into the field in bind. getPresenterFields gives
 * Moxy the full list, and Moxy then calls providePresenter and bind on each entry. The names,
 * classes and casts here must match the @InjectPresenter field declarations in WearServicesHelper,
 * or bind throws ClassCastException when it assigns a presenter.
 */
package com.obledor.android.ebankitdemo.wearModule;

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

public class WearServicesHelper$$PresentersBinder extends PresenterBinder<WearServicesHelper> {
    public WearServicesHelper$$PresentersBinder() {
    }

    /**
     * Builds a new list on every call, with one binder per injected field, in the order branches,
     * login, select profile, account transactions, products, operation history, contacts, logout.
     * Only fields that have an entry here receive a presenter; a field without one stays null in
     * the service.
     */
    public List<PresenterField<? super WearServicesHelper>> getPresenterFields() {
        // The initial capacity of 8 equals the eight add calls below, so the list never resizes.
        // Raise it when adding a binder for a new field.
        List<PresenterField<? super WearServicesHelper>> presenters = new ArrayList(8);
        presenters.add(new WearServicesHelper$$PresentersBinder.BranchesPresenterBinder());
        presenters.add(new WearServicesHelper$$PresentersBinder.LoginPresenterBinder());
        presenters.add(new WearServicesHelper$$PresentersBinder.SelectProfilePresenterBinder());
        presenters.add(new WearServicesHelper$$PresentersBinder.CurrentAccountsTransactionsPresenterBinder());
        presenters.add(new WearServicesHelper$$PresentersBinder.ProductsPresenterBinder());
        presenters.add(new WearServicesHelper$$PresentersBinder.OperationHistoricPresenterBinder());
        presenters.add(new WearServicesHelper$$PresentersBinder.ContactsPresenterBinder());
        presenters.add(new WearServicesHelper$$PresentersBinder.LogoutPresenterBinder());
        // The raw List cast only satisfies the declared return type; the elements are the binder
        // instances added above.
        return (List)presenters;
    }

    /**
     * Every nested binder has the same three parts: constructor, bind and providePresenter. This
     * one covers the logoutPresenter field.
     */
    public class LogoutPresenterBinder extends PresenterField<WearServicesHelper> {
        public LogoutPresenterBinder() {
            // Passes the service field name, a null second argument and the presenter class to
            // PresenterField. The other binders do the same with their own field name and class.
            super("logoutPresenter", null, LogoutPresenter.class);
        }

        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            // Unchecked cast: if Moxy hands over a presenter of any other class, this line throws
            // ClassCastException instead of assigning it.
            target.logoutPresenter = (LogoutPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(WearServicesHelper target) {
            // Creates a new presenter on every call and never reads the target, so this method
            // shares no instance between services.
            return new LogoutPresenter<>();
        }
    }

    public class ContactsPresenterBinder extends PresenterField<WearServicesHelper> {
        public ContactsPresenterBinder() {
            super("contactsPresenter", null, ContactsPresenter.class);
        }

        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            // The field is package-private in WearServicesHelper, which is why a binder in the
            // same package can assign it directly.
            target.contactsPresenter = (ContactsPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(WearServicesHelper target) {
            return new ContactsPresenter<>();
        }
    }

    public class OperationHistoricPresenterBinder extends PresenterField<WearServicesHelper> {
        public OperationHistoricPresenterBinder() {
            super("operationHistoricPresenter", null, OperationHistoricPresenter.class);
        }

        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            target.operationHistoricPresenter = (OperationHistoricPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(WearServicesHelper target) {
            return new OperationHistoricPresenter<>();
        }
    }

    public class ProductsPresenterBinder extends PresenterField<WearServicesHelper> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            target.productsPresenter = (ProductsPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(WearServicesHelper target) {
            return new ProductsPresenter<>();
        }
    }

    public class CurrentAccountsTransactionsPresenterBinder extends PresenterField<WearServicesHelper> {
        public CurrentAccountsTransactionsPresenterBinder() {
            // The long field name must match the declaration in WearServicesHelper exactly,
            // because it is the name registered for this field.
            super("currentAccountsTransactionsPresenter", null, CurrentAccountsTransactionsPresenter.class);
        }

        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            target.currentAccountsTransactionsPresenter = (CurrentAccountsTransactionsPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(WearServicesHelper target) {
            return new CurrentAccountsTransactionsPresenter<>();
        }
    }

    public class SelectProfilePresenterBinder extends PresenterField<WearServicesHelper> {
        public SelectProfilePresenterBinder() {
            super("selectProfilePresenter", null, SelectProfilePresenter.class);
        }

        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            target.selectProfilePresenter = (SelectProfilePresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(WearServicesHelper target) {
            return new SelectProfilePresenter<>();
        }
    }

    public class LoginPresenterBinder extends PresenterField<WearServicesHelper> {
        public LoginPresenterBinder() {
            super("loginPresenter", null, LoginPresenter.class);
        }

        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            target.loginPresenter = (LoginPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(WearServicesHelper target) {
            return new LoginPresenter<>();
        }
    }

    /**
     * Listed first by getPresenterFields. Each binder writes only its own field, so the list order
     * does not change which presenter a field receives.
     */
    public class BranchesPresenterBinder extends PresenterField<WearServicesHelper> {
        public BranchesPresenterBinder() {
            super("branchesPresenter", null, BranchesPresenter.class);
        }

        public void bind(WearServicesHelper target, MvpPresenter presenter) {
            // After this assignment, getBranchesList in the service can call the presenter; before
            // it, the field is null.
            target.branchesPresenter = (BranchesPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(WearServicesHelper target) {
            return new BranchesPresenter<>();
        }
    }
}
