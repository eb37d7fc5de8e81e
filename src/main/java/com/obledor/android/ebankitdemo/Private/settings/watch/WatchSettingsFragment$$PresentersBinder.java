/*
 * Tells Moxy that WatchSettingsFragment has the presenter field watchSettingsPresenter, listed
 * ahead of every field from the BaseFragment binder. Its field object creates a
 * WatchSettingsPresenter on request and assigns it to the fragment in bind.
 */
package com.obledor.android.ebankitdemo.Private.settings.watch;

import com.obledor.android.core.features.presenters.watchSettings.WatchSettingsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WatchSettingsFragment$$PresentersBinder extends PresenterBinder<WatchSettingsFragment> {

   @Override
   public List<PresenterField<? super WatchSettingsFragment>> getPresenterFields() {
      // Starts at capacity 1 for this class's own field; the base fields are appended after it.
      List<PresenterField<? super WatchSettingsFragment>> presenters = new ArrayList<>(1);

      presenters.add(new WatchSettingsPresenterBinder());

      presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
      return presenters;
   }

   public class WatchSettingsPresenterBinder extends PresenterField<WatchSettingsFragment> {
      public WatchSettingsPresenterBinder() {
         super("watchSettingsPresenter", null, WatchSettingsPresenter.class);
      }

      @Override
      public void bind(WatchSettingsFragment target, MvpPresenter presenter) {
         target.watchSettingsPresenter = (WatchSettingsPresenter) presenter;
      }

      @Override
      public MvpPresenter<?> providePresenter(WatchSettingsFragment target) {
         // Creates a new presenter without reading the target.
         return new WatchSettingsPresenter();
      }
   }

}
