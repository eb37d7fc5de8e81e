/*
 * Records and relays the calls a presenter makes on the pre-login widgets view, so that a view
 * attached later still receives calls it missed. Each interface method wraps its arguments in a
 * matching ViewCommand and hands it to the inherited viewCommands queue through beforeApply. If at
 * least one view is attached, it then calls the same method on every view in views and finally
 * calls afterApply. Every command uses Moxy's OneExecutionStateStrategy, under which a queued
 * command is kept until it has been delivered once and is then dropped. When the queue is replayed
 * to a newly attached view, each command's apply repeats the original call with its stored
 * arguments.
 */
package com.obledor.android.core.features.views.widgets;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenter code calls these methods on this object rather than on a view directly. The superclass
 * supplies views, viewCommands and hasNotView.
 */
public class PreLoginWidgetsView$$State extends MvpViewState<PreLoginWidgetsView> implements PreLoginWidgetsView {
  @Override
  public void showLoading() {
    // A new command is built on every call, so two showLoading calls in a row make two separate
    // queue entries, and both are replayed if no view receives them.
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    // Queued before the view check so the call is not lost when no view is attached.
    viewCommands.beforeApply(showLoadingCommand);

    // With no view attached the method stops here and skips afterApply, which leaves the command
    // queued for the next view that attaches.
    if (hasNotView()) {
      return;
    }

    // Each attached view gets the same call directly, in the order held by views.
    for (PreLoginWidgetsView view : views) {
      view.showLoading();
    }

    // Reached only after delivery; under OneExecutionStateStrategy this removes the command, so a
    // later attach does not repeat it.
    viewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void hideLoading() {
    // Hiding is its own command rather than a removal of ShowLoadingCommand. A view attached after
    // both calls therefore replays show and then hide, in the order they were issued.
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (PreLoginWidgetsView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> response) {
    // The command keeps a reference to response, not a copy, so a late view gets whatever the list
    // holds at replay time.
    OnGetPreLoginWidgetsSuccessCommand onGetPreLoginWidgetsSuccessCommand = new OnGetPreLoginWidgetsSuccessCommand(response);
    viewCommands.beforeApply(onGetPreLoginWidgetsSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (PreLoginWidgetsView view : views) {
      view.onGetPreLoginWidgetsSuccess(response);
    }

    viewCommands.afterApply(onGetPreLoginWidgetsSuccessCommand);
  }

  @Override
  public void onGetPreLoginWidgetsFailed(String message, ErrorObj error) {
    // message is stored in the command's errorMessage field and error in errorObj; only the names
    // differ.
    OnGetPreLoginWidgetsFailedCommand onGetPreLoginWidgetsFailedCommand = new OnGetPreLoginWidgetsFailedCommand(message, error);
    viewCommands.beforeApply(onGetPreLoginWidgetsFailedCommand);

    if (hasNotView()) {
      return;
    }

    for (PreLoginWidgetsView view : views) {
      view.onGetPreLoginWidgetsFailed(message, error);
    }

    viewCommands.afterApply(onGetPreLoginWidgetsFailedCommand);
  }

  @Override
  public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> response) {
    OnGetPreLoginFavouritesWidgetsSuccessCommand onGetPreLoginFavouritesWidgetsSuccessCommand = new OnGetPreLoginFavouritesWidgetsSuccessCommand(response);
    viewCommands.beforeApply(onGetPreLoginFavouritesWidgetsSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (PreLoginWidgetsView view : views) {
      view.onGetPreLoginFavouritesWidgetsSuccess(response);
    }

    viewCommands.afterApply(onGetPreLoginFavouritesWidgetsSuccessCommand);
  }

  @Override
  public void onGetPreLoginFavouritesWidgetsFailed(String message, ErrorObj error) {
    OnGetPreLoginFavouritesWidgetsFailedCommand onGetPreLoginFavouritesWidgetsFailedCommand = new OnGetPreLoginFavouritesWidgetsFailedCommand(message, error);
    viewCommands.beforeApply(onGetPreLoginFavouritesWidgetsFailedCommand);

    // The failure is delivered through the same queue as a success, so a view attached later still
    // learns that the favourites request failed.
    if (hasNotView()) {
      return;
    }

    for (PreLoginWidgetsView view : views) {
      view.onGetPreLoginFavouritesWidgetsFailed(message, error);
    }

    viewCommands.afterApply(onGetPreLoginFavouritesWidgetsFailedCommand);
  }

  @Override
  public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> response) {
    // The ID list is a plain ArrayList of strings, passed through untouched; an empty list is
    // delivered like any other.
    OnGetFavouritesIdWidgetsSuccessCommand onGetFavouritesIdWidgetsSuccessCommand = new OnGetFavouritesIdWidgetsSuccessCommand(response);
    viewCommands.beforeApply(onGetFavouritesIdWidgetsSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (PreLoginWidgetsView view : views) {
      view.onGetFavouritesIdWidgetsSuccess(response);
    }

    viewCommands.afterApply(onGetFavouritesIdWidgetsSuccessCommand);
  }

  @Override
  public void onStoredProductsIdWidgetsInDatabaseResult(Boolean result) {
    // result is a boxed Boolean and is passed on unchanged, null included; nothing on this path
    // unboxes it.
    OnStoredProductsIdWidgetsInDatabaseResultCommand onStoredProductsIdWidgetsInDatabaseResultCommand = new OnStoredProductsIdWidgetsInDatabaseResultCommand(result);
    viewCommands.beforeApply(onStoredProductsIdWidgetsInDatabaseResultCommand);

    if (hasNotView()) {
      return;
    }

    for (PreLoginWidgetsView view : views) {
      view.onStoredProductsIdWidgetsInDatabaseResult(result);
    }

    viewCommands.afterApply(onStoredProductsIdWidgetsInDatabaseResultCommand);
  }

  @Override
  public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result) {
    OnStoredFavouritesIdWidgetsInDatabaseResultCommand onStoredFavouritesIdWidgetsInDatabaseResultCommand = new OnStoredFavouritesIdWidgetsInDatabaseResultCommand(result);
    viewCommands.beforeApply(onStoredFavouritesIdWidgetsInDatabaseResultCommand);

    if (hasNotView()) {
      return;
    }

    for (PreLoginWidgetsView view : views) {
      view.onStoredFavouritesIdWidgetsInDatabaseResult(result);
    }

    viewCommands.afterApply(onStoredFavouritesIdWidgetsInDatabaseResultCommand);
  }

  @Override
  public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> deniedPermissions) {
    // deniedPermissions is stored by reference like the other arguments, so an empty or null list
    // reaches the view as is.
    OnMandatoryPermissionsFailedCommand onMandatoryPermissionsFailedCommand = new OnMandatoryPermissionsFailedCommand(message, error, deniedPermissions);
    viewCommands.beforeApply(onMandatoryPermissionsFailedCommand);

    if (hasNotView()) {
      return;
    }

    for (PreLoginWidgetsView view : views) {
      view.onMandatoryPermissionsFailed(message, error, deniedPermissions);
    }

    viewCommands.afterApply(onMandatoryPermissionsFailedCommand);
  }

  /**
   * Each command passes its method name as the tag and OneExecutionStateStrategy as the strategy
   * to ViewCommand; the strategy decides what beforeApply and afterApply do with it in the queue.
   */
  public class ShowLoadingCommand extends ViewCommand<PreLoginWidgetsView> {
    public ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PreLoginWidgetsView mvpView) {
      // Runs only when the queue is replayed to a view that attached after showLoading was called
      // with no view present.
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<PreLoginWidgetsView> {
    public HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PreLoginWidgetsView mvpView) {
      mvpView.hideLoading();
    }
  }

  public class OnGetPreLoginWidgetsSuccessCommand extends ViewCommand<PreLoginWidgetsView> {
    /**
     * final fixes only the reference; the list contents can still change before apply runs.
     */
    public final ArrayList<PreLoginWidgets> response;

    public OnGetPreLoginWidgetsSuccessCommand(ArrayList<PreLoginWidgets> response) {
      super("onGetPreLoginWidgetsSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(PreLoginWidgetsView mvpView) {
      mvpView.onGetPreLoginWidgetsSuccess(response);
    }
  }

  public class OnGetPreLoginWidgetsFailedCommand extends ViewCommand<PreLoginWidgetsView> {
    /**
     * Holds the message argument from onGetPreLoginWidgetsFailed under a different name.
     */
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnGetPreLoginWidgetsFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onGetPreLoginWidgetsFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(PreLoginWidgetsView mvpView) {
      mvpView.onGetPreLoginWidgetsFailed(errorMessage, errorObj);
    }
  }

  /**
   * Same shape as OnGetPreLoginWidgetsSuccessCommand but carries Favourite items instead of
   * PreLoginWidgets.
   */
  public class OnGetPreLoginFavouritesWidgetsSuccessCommand extends ViewCommand<PreLoginWidgetsView> {
    public final ArrayList<Favourite> response;

    public OnGetPreLoginFavouritesWidgetsSuccessCommand(ArrayList<Favourite> response) {
      super("onGetPreLoginFavouritesWidgetsSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(PreLoginWidgetsView mvpView) {
      mvpView.onGetPreLoginFavouritesWidgetsSuccess(response);
    }
  }

  public class OnGetPreLoginFavouritesWidgetsFailedCommand extends ViewCommand<PreLoginWidgetsView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnGetPreLoginFavouritesWidgetsFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onGetPreLoginFavouritesWidgetsFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(PreLoginWidgetsView mvpView) {
      mvpView.onGetPreLoginFavouritesWidgetsFailed(errorMessage, errorObj);
    }
  }

  public class OnGetFavouritesIdWidgetsSuccessCommand extends ViewCommand<PreLoginWidgetsView> {
    public final ArrayList<String> response;

    public OnGetFavouritesIdWidgetsSuccessCommand(ArrayList<String> response) {
      super("onGetFavouritesIdWidgetsSuccess", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(PreLoginWidgetsView mvpView) {
      mvpView.onGetFavouritesIdWidgetsSuccess(response);
    }
  }

  public class OnStoredProductsIdWidgetsInDatabaseResultCommand extends ViewCommand<PreLoginWidgetsView> {
    /**
     * May be null, since the wrapper type is kept all the way to the view.
     */
    public final Boolean result;

    public OnStoredProductsIdWidgetsInDatabaseResultCommand(Boolean result) {
      super("onStoredProductsIdWidgetsInDatabaseResult", OneExecutionStateStrategy.class);
      this.result = result;
    }

    @Override
    public void apply(PreLoginWidgetsView mvpView) {
      mvpView.onStoredProductsIdWidgetsInDatabaseResult(result);
    }
  }

  /**
   * Separate from the products result command, so a stored-products result and a stored-favourites
   * result are queued and replayed independently.
   */
  public class OnStoredFavouritesIdWidgetsInDatabaseResultCommand extends ViewCommand<PreLoginWidgetsView> {
    public final Boolean result;

    public OnStoredFavouritesIdWidgetsInDatabaseResultCommand(Boolean result) {
      super("onStoredFavouritesIdWidgetsInDatabaseResult", OneExecutionStateStrategy.class);
      this.result = result;
    }

    @Override
    public void apply(PreLoginWidgetsView mvpView) {
      mvpView.onStoredFavouritesIdWidgetsInDatabaseResult(result);
    }
  }

  /**
   * The only command with three arguments; apply passes them back in the order the presenter gave
   * them.
   */
  public class OnMandatoryPermissionsFailedCommand extends ViewCommand<PreLoginWidgetsView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public final List<String> deniedPermissions;

    public OnMandatoryPermissionsFailedCommand(String errorMessage, ErrorObj errorObj, List<String> deniedPermissions) {
      super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
      this.deniedPermissions = deniedPermissions;
    }

    @Override
    public void apply(PreLoginWidgetsView mvpView) {
      mvpView.onMandatoryPermissionsFailed(errorMessage, errorObj, deniedPermissions);
    }
  }
}
