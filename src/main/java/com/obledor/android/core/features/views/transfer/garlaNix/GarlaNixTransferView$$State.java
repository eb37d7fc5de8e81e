/*
 * Relays each GarlaNixTransferView call from a presenter to every attached view through Moxy's
 * command queue. Each interface method wraps its arguments in a matching inner ViewCommand and
 * passes it to viewCommands.beforeApply. If any view is attached, it then calls the same method on
 * each view and calls afterApply. Under OneExecutionStateStrategy a command stays queued only
 * between those two calls. When no view is attached, the early return leaves it queued, Moxy
 * replays it through the command's apply method once a view attaches, and then drops it.
 */
package com.obledor.android.core.features.views.transfer.garlaNix;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.countryCodes.GarlaNixPrideNixOutput;
import com.obledor.android.core.model.output.garlaNix.GarlaNixContactsWithCrossContactOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for GarlaNixTransferView; every method queues a one-shot command, delivers
 * it to the attached views, then clears it.
 */
public class GarlaNixTransferView$$State extends MvpViewState<GarlaNixTransferView> implements GarlaNixTransferView {
  /**
   * Every method below follows this order: queue, deliver, dequeue. beforeApply must run before
   * the hasNotView check, or a call made while the screen is detached would be lost instead of
   * replayed.
   */
  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    viewCommands.beforeApply(hideLoadingCommand);

    // With no attached view the method returns before afterApply, so the command stays queued and
    // Moxy later calls HideLoadingCommand.apply on the view that attaches.
    if (hasNotView()) {
      return;
    }

    // views can hold more than one attached view. Each one receives the call directly here, not
    // through the command object.
    for (GarlaNixTransferView view : views) {
      view.hideLoading();
    }

    // Removes the delivered command so a view that attaches later does not get hideLoading a
    // second time.
    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void onAddContactError(String errorMessage, ErrorObj obj) {
    // The message and ErrorObj are captured before delivery, so a detached screen still receives
    // both when it reattaches.
    OnAddContactErrorCommand onAddContactErrorCommand = new OnAddContactErrorCommand(errorMessage, obj);
    viewCommands.beforeApply(onAddContactErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (GarlaNixTransferView view : views) {
      view.onAddContactError(errorMessage, obj);
    }

    viewCommands.afterApply(onAddContactErrorCommand);
  }

  @Override
  public void onAddContactSuccess(GarlaNixContactsWithCrossContactOutput contactsOutput) {
    // contactsOutput goes into the command by reference, so a replay hands the view the same
    // object, not a copy.
    OnAddContactSuccessCommand onAddContactSuccessCommand = new OnAddContactSuccessCommand(contactsOutput);
    viewCommands.beforeApply(onAddContactSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (GarlaNixTransferView view : views) {
      view.onAddContactSuccess(contactsOutput);
    }

    viewCommands.afterApply(onAddContactSuccessCommand);
  }

  @Override
  public void onGetPrideNixError(String errorMessage, ErrorObj obj) {
    // Error callbacks for the PrideNix request are queued one-shot, like the others, rather than
    // kept as lasting screen state.
    OnGetPrideNixErrorCommand onGetPrideNixErrorCommand = new OnGetPrideNixErrorCommand(errorMessage, obj);
    viewCommands.beforeApply(onGetPrideNixErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (GarlaNixTransferView view : views) {
      view.onGetPrideNixError(errorMessage, obj);
    }

    viewCommands.afterApply(onGetPrideNixErrorCommand);
  }

  @Override
  public void onGetPrideNixSuccess(GarlaNixPrideNixOutput prideNixOutput) {
    // If the PrideNix data arrives while the screen is detached, the view receives it once on
    // reattach and the queue then forgets it.
    OnGetPrideNixSuccessCommand onGetPrideNixSuccessCommand = new OnGetPrideNixSuccessCommand(prideNixOutput);
    viewCommands.beforeApply(onGetPrideNixSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (GarlaNixTransferView view : views) {
      view.onGetPrideNixSuccess(prideNixOutput);
    }

    viewCommands.afterApply(onGetPrideNixSuccessCommand);
  }

  @Override
  public void onMandatoryPermissionsFailed(String errorMessage, ErrorObj obj,
      List<String> deniedPermissions) {
    // All three arguments go into the command, including the denied permission list as passed, so
    // a replay reports the same permissions.
    OnMandatoryPermissionsFailedCommand onMandatoryPermissionsFailedCommand = new OnMandatoryPermissionsFailedCommand(errorMessage, obj, deniedPermissions);
    viewCommands.beforeApply(onMandatoryPermissionsFailedCommand);

    if (hasNotView()) {
      return;
    }

    for (GarlaNixTransferView view : views) {
      view.onMandatoryPermissionsFailed(errorMessage, obj, deniedPermissions);
    }

    viewCommands.afterApply(onMandatoryPermissionsFailedCommand);
  }

  @Override
  public void onGarlaNixCrossContactSubscriptionsFailed(String errorMessage, ErrorObj obj) {
    // The failure and success callbacks for cross-contact subscriptions are separate commands with
    // their own tags and do not replace each other in the queue.
    OnGarlaNixCrossContactSubscriptionsFailedCommand onGarlaNixCrossContactSubscriptionsFailedCommand = new OnGarlaNixCrossContactSubscriptionsFailedCommand(errorMessage, obj);
    viewCommands.beforeApply(onGarlaNixCrossContactSubscriptionsFailedCommand);

    if (hasNotView()) {
      return;
    }

    for (GarlaNixTransferView view : views) {
      view.onGarlaNixCrossContactSubscriptionsFailed(errorMessage, obj);
    }

    viewCommands.afterApply(onGarlaNixCrossContactSubscriptionsFailedCommand);
  }

  @Override
  public void onGarlaNixCrossContactSubscriptionsSuccess(
      GarlaNixContactsWithCrossContactOutput contactsOutput) {
    OnGarlaNixCrossContactSubscriptionsSuccessCommand onGarlaNixCrossContactSubscriptionsSuccessCommand = new OnGarlaNixCrossContactSubscriptionsSuccessCommand(contactsOutput);
    viewCommands.beforeApply(onGarlaNixCrossContactSubscriptionsSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (GarlaNixTransferView view : views) {
      view.onGarlaNixCrossContactSubscriptionsSuccess(contactsOutput);
    }

    viewCommands.afterApply(onGarlaNixCrossContactSubscriptionsSuccessCommand);
  }

  @Override
  public void onGarlaNixTransferFailed(String errorMessage, ErrorObj obj) {
    // A transfer failure that arrives while detached is shown once on reattach, not again on later
    // attaches.
    OnGarlaNixTransferFailedCommand onGarlaNixTransferFailedCommand = new OnGarlaNixTransferFailedCommand(errorMessage, obj);
    viewCommands.beforeApply(onGarlaNixTransferFailedCommand);

    if (hasNotView()) {
      return;
    }

    for (GarlaNixTransferView view : views) {
      view.onGarlaNixTransferFailed(errorMessage, obj);
    }

    viewCommands.afterApply(onGarlaNixTransferFailedCommand);
  }

  @Override
  public void onGarlaNixTransferSuccess(BaseTransactionOutput output) {
    // The transfer result is held only until one delivery has happened.
    OnGarlaNixTransferSuccessCommand onGarlaNixTransferSuccessCommand = new OnGarlaNixTransferSuccessCommand(output);
    viewCommands.beforeApply(onGarlaNixTransferSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (GarlaNixTransferView view : views) {
      view.onGarlaNixTransferSuccess(output);
    }

    viewCommands.afterApply(onGarlaNixTransferSuccessCommand);
  }

  @Override
  public void showLoading() {
    // If showLoading and then hideLoading are both called while detached, both commands stay
    // queued and are replayed in the order they were added, so the view ends with loading hidden.
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (GarlaNixTransferView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void userInvalidateMandatoryPermission(String errorMessage, ErrorObj obj,
      List<String> deniedPermissions) {
    // Uses the same argument shape as onMandatoryPermissionsFailed but is its own command, so the
    // view can tell the two cases apart on replay.
    UserInvalidateMandatoryPermissionCommand userInvalidateMandatoryPermissionCommand = new UserInvalidateMandatoryPermissionCommand(errorMessage, obj, deniedPermissions);
    viewCommands.beforeApply(userInvalidateMandatoryPermissionCommand);

    if (hasNotView()) {
      return;
    }

    for (GarlaNixTransferView view : views) {
      view.userInvalidateMandatoryPermission(errorMessage, obj, deniedPermissions);
    }

    viewCommands.afterApply(userInvalidateMandatoryPermissionCommand);
  }

  /**
   * Replays hideLoading for a view that was absent when it was first called. It carries no
   * arguments.
   */
  public class HideLoadingCommand extends ViewCommand<GarlaNixTransferView> {
    public HideLoadingCommand() {
      // The tag is the view method name. OneExecutionStateStrategy tells Moxy to keep the command
      // only until it has been applied once.
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(GarlaNixTransferView mvpView) {
      mvpView.hideLoading();
    }
  }

  /**
   * Holds the error arguments so apply can repeat the exact onAddContactError call later.
   */
  public class OnAddContactErrorCommand extends ViewCommand<GarlaNixTransferView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnAddContactErrorCommand(String errorMessage, ErrorObj errorObj) {
      super("onAddContactError", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(GarlaNixTransferView mvpView) {
      mvpView.onAddContactError(errorMessage, errorObj);
    }
  }

  /**
   * Carries the add-contact result for a deferred onAddContactSuccess call.
   */
  public class OnAddContactSuccessCommand extends ViewCommand<GarlaNixTransferView> {
    public final GarlaNixContactsWithCrossContactOutput output;

    public OnAddContactSuccessCommand(GarlaNixContactsWithCrossContactOutput output) {
      super("onAddContactSuccess", OneExecutionStateStrategy.class);
      this.output = output;
    }

    @Override
    public void apply(GarlaNixTransferView mvpView) {
      mvpView.onAddContactSuccess(output);
    }
  }

  /**
   * Holds the message and ErrorObj of a failed PrideNix request for replay.
   */
  public class OnGetPrideNixErrorCommand extends ViewCommand<GarlaNixTransferView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnGetPrideNixErrorCommand(String errorMessage, ErrorObj errorObj) {
      super("onGetPrideNixError", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(GarlaNixTransferView mvpView) {
      mvpView.onGetPrideNixError(errorMessage, errorObj);
    }
  }

  /**
   * Carries the PrideNix output for a deferred onGetPrideNixSuccess call.
   */
  public class OnGetPrideNixSuccessCommand extends ViewCommand<GarlaNixTransferView> {
    public final GarlaNixPrideNixOutput output;

    public OnGetPrideNixSuccessCommand(GarlaNixPrideNixOutput output) {
      super("onGetPrideNixSuccess", OneExecutionStateStrategy.class);
      this.output = output;
    }

    @Override
    public void apply(GarlaNixTransferView mvpView) {
      mvpView.onGetPrideNixSuccess(output);
    }
  }

  /**
   * deniedPermissions is kept as the list reference the caller passed, so changes to that list
   * before replay appear in the replayed call.
   */
  public class OnMandatoryPermissionsFailedCommand extends ViewCommand<GarlaNixTransferView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public final List<String> deniedPermissions;

    public OnMandatoryPermissionsFailedCommand(String errorMessage, ErrorObj errorObj,
        List<String> deniedPermissions) {
      super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
      this.deniedPermissions = deniedPermissions;
    }

    @Override
    public void apply(GarlaNixTransferView mvpView) {
      mvpView.onMandatoryPermissionsFailed(errorMessage, errorObj, deniedPermissions);
    }
  }

  /**
   * Holds the arguments of a failed cross-contact subscription call for replay.
   */
  public class OnGarlaNixCrossContactSubscriptionsFailedCommand extends ViewCommand<GarlaNixTransferView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnGarlaNixCrossContactSubscriptionsFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onGarlaNixCrossContactSubscriptionsFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(GarlaNixTransferView mvpView) {
      mvpView.onGarlaNixCrossContactSubscriptionsFailed(errorMessage, errorObj);
    }
  }

  /**
   * Carries the contacts output for a deferred cross-contact subscription success.
   */
  public class OnGarlaNixCrossContactSubscriptionsSuccessCommand extends ViewCommand<GarlaNixTransferView> {
    public final GarlaNixContactsWithCrossContactOutput output;

    public OnGarlaNixCrossContactSubscriptionsSuccessCommand(
        GarlaNixContactsWithCrossContactOutput output) {
      super("onGarlaNixCrossContactSubscriptionsSuccess", OneExecutionStateStrategy.class);
      this.output = output;
    }

    @Override
    public void apply(GarlaNixTransferView mvpView) {
      mvpView.onGarlaNixCrossContactSubscriptionsSuccess(output);
    }
  }

  /**
   * Holds the message and ErrorObj of a failed transfer for replay.
   */
  public class OnGarlaNixTransferFailedCommand extends ViewCommand<GarlaNixTransferView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public OnGarlaNixTransferFailedCommand(String errorMessage, ErrorObj errorObj) {
      super("onGarlaNixTransferFailed", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
    }

    @Override
    public void apply(GarlaNixTransferView mvpView) {
      mvpView.onGarlaNixTransferFailed(errorMessage, errorObj);
    }
  }

  /**
   * Named transactionOutput here, while the state method calls it output. Both refer to the same
   * object.
   */
  public class OnGarlaNixTransferSuccessCommand extends ViewCommand<GarlaNixTransferView> {
    public final BaseTransactionOutput transactionOutput;

    public OnGarlaNixTransferSuccessCommand(BaseTransactionOutput transactionOutput) {
      super("onGarlaNixTransferSuccess", OneExecutionStateStrategy.class);
      this.transactionOutput = transactionOutput;
    }

    @Override
    public void apply(GarlaNixTransferView mvpView) {
      mvpView.onGarlaNixTransferSuccess(transactionOutput);
    }
  }

  /**
   * Replays showLoading for a view that was absent when it was first called.
   */
  public class ShowLoadingCommand extends ViewCommand<GarlaNixTransferView> {
    public ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(GarlaNixTransferView mvpView) {
      mvpView.showLoading();
    }
  }

  /**
   * Mirrors OnMandatoryPermissionsFailedCommand field for field but replays
   * userInvalidateMandatoryPermission, under a distinct tag.
   */
  public class UserInvalidateMandatoryPermissionCommand extends ViewCommand<GarlaNixTransferView> {
    public final String errorMessage;

    public final ErrorObj errorObj;

    public final List<String> deniedPermissions;

    public UserInvalidateMandatoryPermissionCommand(String errorMessage, ErrorObj errorObj,
        List<String> deniedPermissions) {
      super("userInvalidateMandatoryPermission", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.errorObj = errorObj;
      this.deniedPermissions = deniedPermissions;
    }

    @Override
    public void apply(GarlaNixTransferView mvpView) {
      mvpView.userInvalidateMandatoryPermission(errorMessage, errorObj, deniedPermissions);
    }
  }
}
