/*
 * Feeds AuditDataFile rows to a RecyclerView. Each row shows the creation date converted for
 * display, a description picked from the file type, and a line combining type and size. The
 * adapter keeps the list reference it is given. Taps on a row's download icon report the adapter
 * position to the ItemActionsInterface, and ExportDataFilesListFragment indexes its own field
 * holding that same list with it. Each click listener is attached once when a holder is created,
 * not on every bind. The position is therefore read at click time and stays right after rows are
 * recycled.
 */
package com.obledor.android.ebankitdemo.Private.personalData.exportData.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.ConstantsClass;

import java.util.List;

public class ExportDataFileListAdapter extends RecyclerView.Adapter<ExportDataFileListAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private List<AuditDataFile> auditDataFilesList;
    private ItemActionsInterface actionsInterface;

    public ExportDataFileListAdapter(List<AuditDataFile> auditDataFilesList, ItemActionsInterface actionsInterface) {
        this.auditDataFilesList = auditDataFilesList;
        this.actionsInterface = actionsInterface;
    }

    @Override
    public ExportDataFileListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_export_data_file_item, parent, false);
        return new ExportDataFileListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExportDataFileListAdapter.ViewHolder holder, int position) {
        AuditDataFile auditDataFileItem = auditDataFilesList.get(position);
        // Null entries are skipped, and no text is set on that row.
        if (auditDataFileItem != null) {
            Context context = holder.itemView.getContext();
            holder.fileDate.setText(DateUtils.convertServerDateToDisplay(auditDataFileItem.getCreationDate()));

            // Holds a string resource id, or -1 when the type has no description.
            int fileTypeIndex = getFileDescription(auditDataFileItem.getFileType());
            // For a file type other than XML or PDF the id is -1, and the description is left empty.
            holder.fileDescription.setText(fileTypeIndex != -1 ? context.getString(fileTypeIndex) : "");

            // Type and size are joined with one space; for example, type XML and size 2048 give
            // "XML 2048".
            String fileInfoText = String.format("%s %s", auditDataFileItem.getFileType(), auditDataFileItem.getFileSize());
            holder.fileInfo.setText(fileInfoText);
        }
    }

    @Override
    public int getItemCount() {
        return auditDataFilesList == null ? 0 : auditDataFilesList.size();
    }

    /**
     * Maps the type string through ConstantsClass.FileType. XML gives the personal-data-copy text,
     * PDF gives the personal-data-list text, and every other value gives -1.
     */
    private int getFileDescription(String auditDataFileType) {
        int result = -1;
        switch (ConstantsClass.FileType.getValueByString(auditDataFileType)) {
            case XML:
                result = R.string.exportData_personalDataCopy;
                break;

            case PDF:
                result = R.string.exportData_personalDataList;
                break;

            default:
                break;
        }
        return result;
    }


    /**
     * Inner rather than static class, so the click listener can reach the adapter's
     * actionsInterface.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView fileDate;
        TextView fileDescription;
        TextView fileInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            fileDate = (TextView) itemView.findViewById(R.id.file_date);
            fileDescription = (TextView) itemView.findViewById(R.id.file_description);
            fileInfo = (TextView) itemView.findViewById(R.id.file_info);

            // Without an actions interface, rows get no click handling at all. With one, the row
            // layout must contain download_file_icon, or setOnClickListener fails on the missing
            // view.
            if (actionsInterface != null) {
                itemView.setClickable(true);
                View downloadButton = itemView.findViewById(R.id.download_file_icon);

                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the current adapter position, which may be NO_POSITION if the
                        // row is being removed; then nothing is reported.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        actionsInterface.onItemClick(getAdapterPosition());
                    }
                });

            }
        }
    }

    /**
     * Implemented by ExportDataFilesListFragment, which receives the tapped row's adapter
     * position.
     */
    public interface ItemActionsInterface {
        void onItemClick(int position);
    }
}
