/*
 * Supplies the presenter fields for DevicesManagementManagerFragment: one field that creates a
 * DevicesManagementPresenter and assigns it to the fragment's devicesManagementPresenter, followed
 * by all fields reported by the base fragment's binder, so inherited presenters are bound too.
 */
package com.obledor.android.ebankitdemo.Private.devicesManagement;

import com.obledor.android.core.features.presenters.devicesManagement.DevicesManagementPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class DevicesManagementManagerFragment$$PresentersBinder extends PresenterBinder<DevicesManagementManagerFragment> {
  @Override
  public List<PresenterField<? super DevicesManagementManagerFragment>> getPresenterFields() {
    // The capacity of 1 is only a starting size; the list grows when the base fragment's fields
    // are appended.
    List<PresenterField<? super DevicesManagementManagerFragment>> list = new ArrayList(1);
    list.add(new DevicesManagementPresenterBinder());
    // The fragment's own field comes first, ahead of the inherited ones.
    list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
    return list;
  }

  public class DevicesManagementPresenterBinder extends PresenterField<DevicesManagementManagerFragment> {
    public DevicesManagementPresenterBinder() {
      // The name given here matches the fragment field that bind writes to.
      super("devicesManagementPresenter", null, DevicesManagementPresenter.class);
    }

    @Override
    public void bind(DevicesManagementManagerFragment target, MvpPresenter presenter) {
      // The cast holds because providePresenter always returns a DevicesManagementPresenter.
      target.devicesManagementPresenter = (DevicesManagementPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(DevicesManagementManagerFragment target) {
      // Built with no arguments, so the fragment passes no state into the presenter.
      DevicesManagementPresenter presenter = new DevicesManagementPresenter();
      return presenter;
    }
  }
}
