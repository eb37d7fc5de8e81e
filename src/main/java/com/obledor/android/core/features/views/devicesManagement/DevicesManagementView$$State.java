/*
 * Sits between a presenter and any attached device management screens, turning each view call into
 * a Moxy command before passing it on. It covers the loading toggles and two requests, listing the
 * devices and changing them, each with a success and a failure. A command is queued first. If no
 * view is attached, the method returns and the command waits to be applied once when a view
 * attaches; otherwise every attached view is called and the command is taken off the queue so it
 * will not run again.
 */
package com.obledor.android.core.features.views.devicesManagement;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.devicesManagement.GetDevicesOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DevicesManagementView$$State extends MvpViewState<DevicesManagementView> implements DevicesManagementView
{

    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Queued first so that a call made with no screen attached survives until one attaches.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
        {
            // Skipping afterApply leaves the command in the queue; the library applies it to the
            // next view that attaches and then discards it.
            return;
        }

        for (DevicesManagementView view : views)
        {
            view.showLoading();
        }

        // Removes the command after live delivery; without this step a reattaching view would show
        // the spinner a second time.
        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<DevicesManagementView>
    {
        public ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DevicesManagementView mvpView)
        {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Hide is queued like show, so calls made while detached replay in the order they
        // happened.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for (DevicesManagementView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<DevicesManagementView>
    {
        public HideLoadingCommand()
        {
            // Every command in this class uses this same tag-and-strategy setup; only the tag
            // differs.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DevicesManagementView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onGetDevicesSuccess(GetDevicesOutput output)
    {
        // The device list output travels in the command so it can still be applied if no screen is
        // attached right now.
        OnGetDevicesSuccessCommand onGetDevicesSuccessCommand = new OnGetDevicesSuccessCommand(output);
        viewCommands.beforeApply(onGetDevicesSuccessCommand);

        if (hasNotView())
        {
            return;
        }

        for (DevicesManagementView view : views)
        {
            view.onGetDevicesSuccess(output);
        }

        viewCommands.afterApply(onGetDevicesSuccessCommand);
    }

    public class OnGetDevicesSuccessCommand extends ViewCommand<DevicesManagementView>
    {
        /**
         * The reference given at call time; apply passes it on unchanged.
         */
        public final GetDevicesOutput getDevicesOutput;

        public OnGetDevicesSuccessCommand(GetDevicesOutput getDevicesOutput)
        {
            super("onGetDevicesSuccess", OneExecutionStateStrategy.class);

            this.getDevicesOutput = getDevicesOutput;
        }

        @Override
        public void apply(DevicesManagementView mvpView)
        {
            mvpView.onGetDevicesSuccess(getDevicesOutput);
        }
    }

    @Override
    public void onGetDevicesFailed(String message, ErrorObj error)
    {
        // A failed device fetch is queued the same way, so its message and error reach a screen
        // that attaches later, once.
        OnGetDevicesFailedCommand onGetDevicesFailedCommand = new OnGetDevicesFailedCommand(message, error);
        viewCommands.beforeApply(onGetDevicesFailedCommand);

        if (hasNotView())
        {
            return;
        }

        for (DevicesManagementView view : views)
        {
            view.onGetDevicesFailed(message, error);
        }

        viewCommands.afterApply(onGetDevicesFailedCommand);
    }

    public class OnGetDevicesFailedCommand extends ViewCommand<DevicesManagementView>
    {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetDevicesFailedCommand(String errorMessage, ErrorObj errorObj)
        {
            super("onGetDevicesFailed", OneExecutionStateStrategy.class);

            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DevicesManagementView mvpView)
        {
            mvpView.onGetDevicesFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onManageDevicesSuccess(GenericOutput output)
    {
        // Result of the device change request, queued and delivered by the same rule as the fetch
        // result.
        OnManageDevicesSuccessCommand onManageDevicesSuccessCommand = new OnManageDevicesSuccessCommand(output);
        viewCommands.beforeApply(onManageDevicesSuccessCommand);

        if (hasNotView())
        {
            return;
        }

        for (DevicesManagementView view : views)
        {
            view.onManageDevicesSuccess(output);
        }

        viewCommands.afterApply(onManageDevicesSuccessCommand);
    }

    public class OnManageDevicesSuccessCommand extends ViewCommand<DevicesManagementView>
    {
        /**
         * Stored for apply, which forwards it to the view.
         */
        public final GenericOutput genericOutput;

        public OnManageDevicesSuccessCommand(GenericOutput genericOutput)
        {
            super("onManageDevicesSuccess", OneExecutionStateStrategy.class);

            this.genericOutput = genericOutput;
        }

        @Override
        public void apply(DevicesManagementView mvpView)
        {
            mvpView.onManageDevicesSuccess(genericOutput);
        }
    }

    @Override
    public void onManageDevicesFailed(String message, ErrorObj error)
    {
        // Failure of the change request; like the others, it is delivered once, either now or on
        // the next attach.
        OnManageDevicesFailedCommand onManageDevicesFailedCommand = new OnManageDevicesFailedCommand(message, error);
        viewCommands.beforeApply(onManageDevicesFailedCommand);

        if (hasNotView())
        {
            return;
        }

        for (DevicesManagementView view : views)
        {
            view.onManageDevicesFailed(message, error);
        }

        // Only reached when a view handled the call, so a failure delivered live is not shown
        // again after reattach.
        viewCommands.afterApply(onManageDevicesFailedCommand);
    }

    public class OnManageDevicesFailedCommand extends ViewCommand<DevicesManagementView>
    {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnManageDevicesFailedCommand(String errorMessage, ErrorObj errorObj)
        {
            super("onManageDevicesFailed", OneExecutionStateStrategy.class);

            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DevicesManagementView mvpView)
        {
            // Argument order matches the interface: message, then error object.
            mvpView.onManageDevicesFailed(errorMessage, errorObj);
        }
    }
}
