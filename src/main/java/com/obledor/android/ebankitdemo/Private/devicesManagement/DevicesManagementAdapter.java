/*
 * Binds a list of DeviceDetailInfo records to rows of a RecyclerView, one adapter_device_item view
 * per device. onCreateViewHolder inflates the row and the ViewHolder caches its views.
 * onBindViewHolder then fills them with a channel icon picked by the numeric device family, a
 * channel text from getChannelTvText, the model, the formatted creation date and the status.
 * Active and Locked devices get a lock or unlock button, and its click passes the holder's current
 * adapter position to the DevicesItemInterface, which sends the actual request.
 */
package com.obledor.android.ebankitdemo.Private.devicesManagement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.objects.devicesManagement.DeviceDetailInfo;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

public class DevicesManagementAdapter extends RecyclerView.Adapter<DevicesManagementAdapter.ViewHolder> {

    /**
     * Held by reference and read on each bind. A null list makes getItemCount report zero rows.
     */
    private List<DeviceDetailInfo> devices;
    private DevicesItemInterface itemInterface;
    /**
     * Device id that marks an unidentified browser. Rows with this id never show the lock button.
     */
    private final String UnknownDeviceId = "NOT_IDENTIFIED_BROWSER";

    /**
     * Callback from a row button to the screen that owns the list. Both methods get the adapter
     * position at click time, not the position captured when the row was bound.
     */
    protected interface DevicesItemInterface {
        void onLock(int position);

        void onUnlock(int position);
    }

    public DevicesManagementAdapter(List<DeviceDetailInfo> devices, DevicesItemInterface itemInterface) {
        this.devices = devices;
        this.itemInterface = itemInterface;
    }

    @Override
    public DevicesManagementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_device_item, parent, false);
        return new DevicesManagementAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The family string must parse as an integer, or Integer.valueOf throws
        // NumberFormatException, including for a null family.
        final DeviceDetailInfo device = devices.get(position);
        Integer deviceFamilyId;

        String deviceFamily = device.getDeviceFamily();
        deviceFamilyId = Integer.valueOf(deviceFamily);
        // Family 0 gets the web icon. 1, 2 and 4 get the mobile icon. 3 and any other value hide
        // the icon, and INVISIBLE keeps its layout space.
        switch (deviceFamilyId) {
            case 0: {
                viewHolder.channelIv.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.ic_channel_web));
                break;
            }
            case 1: {
                viewHolder.channelIv.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.ic_channel_mobile));
                break;
            }
            case 2: {
                viewHolder.channelIv.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.ic_channel_mobile));
                break;
            }
            case 3: {
                viewHolder.channelIv.setVisibility(View.INVISIBLE);
                break;
            }
            case 4: {
                viewHolder.channelIv.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.ic_channel_mobile));
                break;
            }

            default: {
                viewHolder.channelIv.setVisibility(View.INVISIBLE);
                break;
            }
        }

        viewHolder.channelTv.setText(getChannelTvText(device));
        viewHolder.deviceModelTv.setText(device.getDeviceModel());
        // The creation date is wrapped in a Joda DateTime so DateUtils can produce the display
        // string.
        viewHolder.dateTv.setText(DateUtils.getDateStringToDisplay(new DateTime(device.getCreationDate())));
        viewHolder.statusTv.setText(device.getStatusDescription());

        // Stays true only for Active or Locked devices. The visibility block below reads it to
        // decide whether to show the button.
        boolean hasLockAction = true;
        // The status id is a string, so it is compared with the enum's numeric type id converted
        // by String.valueOf.
        if (device.getStatusId().equals(String.valueOf(DeviceDetailInfo.DeviceStatusIdType.Active.getTypeId()))) {
            viewHolder.lockUnlockIv.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.ic_action_credencials_lock));
            viewHolder.lockUnlockIv.setOnClickListener(view -> {
                // The position is read on click because rows may have moved since binding.
                // NO_POSITION means the holder is detached or being removed, so the click is
                // dropped.
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemInterface.onLock(viewHolder.getAdapterPosition());
                }
            });
            viewHolder.statusTv.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.successColor));
        } else if (device.getStatusId().equals(String.valueOf(DeviceDetailInfo.DeviceStatusIdType.Locked.getTypeId()))) {
            viewHolder.lockUnlockIv.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.ic_action_credencials_unlock));
            viewHolder.lockUnlockIv.setOnClickListener(view -> {
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemInterface.onUnlock(viewHolder.getAdapterPosition());
                }
            });
            viewHolder.statusTv.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.errorColor));
        } else {
            // The icon and click listener from a previous bind are left in place. Only visibility
            // changes, and the checks below keep the button hidden.
            hasLockAction = false;
            viewHolder.lockUnlockIv.setVisibility(View.INVISIBLE);
        }

        // This block runs after the status block and overrides its visibility choice. The current
        // device and the unidentified browser always hide the button. Every other device shows it
        // when its status is Active or Locked.
        if (device.getDeviceId().equals(ConfigData.getDeviceId())) {
            viewHolder.thisDeviceTv.setVisibility(View.VISIBLE);
            viewHolder.lockUnlockIv.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.thisDeviceTv.setVisibility(View.GONE);
            if (device.getDeviceId() != null && device.getDeviceId().equals(UnknownDeviceId))
                viewHolder.lockUnlockIv.setVisibility(View.INVISIBLE);
            else if (hasLockAction)
                viewHolder.lockUnlockIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return devices != null ? devices.size() : 0;
    }

    /**
     * Joins OS and application with a vertical bar when both are set, uses whichever one is set
     * otherwise, and falls back to a dash. For example, OS Android with an empty application gives
     * Android, and both null gives -, since StringUtils.isEmpty treats null as empty.
     */
    private String getChannelTvText(DeviceDetailInfo deviceInfo) {
        String channel = "-";

        if (StringUtils.isNotEmpty(deviceInfo.getDeviceOS())
                && StringUtils.isNotEmpty(deviceInfo.getDeviceApplication())) {
            channel = String.format("%s | %s", deviceInfo.getDeviceOS(), deviceInfo.getDeviceApplication());
        } else if (StringUtils.isNotEmpty(deviceInfo.getDeviceOS()) && StringUtils.isEmpty(deviceInfo.getDeviceApplication())) {
            channel = deviceInfo.getDeviceOS();
        } else if (StringUtils.isEmpty(deviceInfo.getDeviceOS()) && StringUtils.isNotEmpty(deviceInfo.getDeviceApplication())) {
            channel = deviceInfo.getDeviceApplication();
        }
        return channel;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself, so it names a slot, not a device.
        return position;
    }

    /**
     * Looks up each row view once at creation so that binds reuse the references instead of
     * calling findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView channelIv;
        private TextView thisDeviceTv;
        private TextView channelTv;
        private TextView deviceModelTv;
        private TextView dateTv;
        private TextView statusTv;
        private ImageView lockUnlockIv;

        public ViewHolder(View view) {
            super(view);
            channelIv = view.findViewById(R.id.channel_iv);
            thisDeviceTv = view.findViewById(R.id.this_device_tv);
            channelTv = view.findViewById(R.id.channel_tv);
            deviceModelTv = view.findViewById(R.id.device_model_tv);
            dateTv = view.findViewById(R.id.date_tv);
            statusTv = view.findViewById(R.id.status_tv);
            lockUnlockIv = view.findViewById(R.id.lock_unlock_iv);
        }
    }
}
