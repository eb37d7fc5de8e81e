/*
 * Shows messages as RecyclerView rows with a display date-time, the subject and a read or unread
 * icon. When deletable is set, each row also shows a delete button that passes the message id to
 * the tab interface. A tap on a row is forwarded to the AdapterView.OnItemClickListener given
 * through setOnItemClickListener. The selected position is only stored for callers and never
 * affects binding.
 */
package com.obledor.android.ebankitdemo.adapters.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.messages.MessagesTabInterface;

import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    private List<com.obledor.android.core.model.network.objects.messages.MessageItem> messageArrayList;
    /**
     * -1 means no selection; only setSelected changes it.
     */
    private int selectedPosition = -1;
    private int resourceLayout;
    private Context context;
    /**
     * This must be set before any row is tapped, since onClick calls it without a null check.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    private MessagesTabInterface messagesTabInterface;
    private boolean deletable;

    public MessagesAdapter(Context context, MessagesTabInterface messagesTabInterface, int resource, List<com.obledor.android.core.model.network.objects.messages.MessageItem> messageArrayList, boolean deletable) {
        this.messageArrayList = messageArrayList;
        this.resourceLayout = resource;
        this.context = context;
        this.messagesTabInterface = messagesTabInterface;
        this.deletable = deletable;
    }

    @NonNull
    @Override
    public MessagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLayout, parent, false);
        return new MessagesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessagesAdapter.ViewHolder holder, int position) {
        MessageItem messageItem = messageArrayList.get(position);
        holder.date.setText(DateUtils.convertServerDateToDisplayDateTime(messageItem.getCreationDate()));
        holder.mainSubject.setText(messageItem.getSubject());
        // Both branches set the icon and its description, because recycled holders would otherwise
        // keep the previous message's read state.
        if (!messageItem.getIsRead()) {
            setUnRead(holder);
        } else {
            setRead(holder);
        }
        // Visibility is set in both branches for the same recycling reason, and the lambda
        // captures this row's message, so rebinding replaces the old listener.
        if (deletable) {
            holder.messageDelete.setVisibility(View.VISIBLE);
            // The subject is put before the delete label so a screen reader names which message
            // the button deletes.
            holder.messageDelete.setContentDescription(messageItem.getSubject() + " " + holder.itemView.getResources().getString(R.string.accessibilityMessages_delete));
            holder.messageDelete.setOnClickListener(view -> messagesTabInterface.onDeleteButton(messageItem.getMessageID()));
        } else {
            holder.messageDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, this one has no null check, so the list must be non-null.
        return messageArrayList.size();
    }

    public int getSelected() {
        return selectedPosition;
    }

    public void setSelected(int pos) {
        selectedPosition = pos;
    }

    private void setUnRead(MessagesAdapter.ViewHolder viewHolder) {
        viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_message_received));
        viewHolder.icon.setContentDescription(viewHolder.itemView.getResources().getString(R.string.accessibilityMessages_messageUnread));
    }

    private void setRead(MessagesAdapter.ViewHolder viewHolder) {
        viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_message_list_read));
        viewHolder.icon.setContentDescription(viewHolder.itemView.getResources().getString(R.string.accessibilityMessages_messageRead));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView date;
        View messageDelete;
        TextView mainSubject;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.message_opened);
            date = itemView.findViewById(R.id.date_tv);
            messageDelete = itemView.findViewById(R.id.message_delete);
            mainSubject = itemView.findViewById(R.id.main_subject_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // There is no AdapterView, so the parent is passed as null and the adapter position
            // serves as both position and id.
            itemClickListener.onItemClick(null, v, getAdapterPosition(), getAdapterPosition());
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
