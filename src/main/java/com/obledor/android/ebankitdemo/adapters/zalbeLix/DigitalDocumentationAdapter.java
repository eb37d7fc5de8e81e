/*
 * Lists digital documents, each row showing the document's type name, its name and its display
 * date. The type name comes from matching the document's type id against a separate list of
 * DigitalDocumentTypes, with "-" used when nothing matches. Tapping a row's image view reports
 * only the adapter position to PdfDocumentInterface, not the document itself. clear() empties the
 * caller's documents list in place and notifies the removed range.
 */
package com.obledor.android.ebankitdemo.adapters.zalbeLix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.zalbeLix.DigitalDocumentTypes;
import com.obledor.android.core.model.network.objects.zalbeLix.DocumentsDetail;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.interfaces.PdfDocumentInterface;

import java.util.List;

/**
 * A Digital Documentation Adapter class of type RecyclerView.Adapter<DigitalDocumentationAdapter.ViewHolder>
 */

public class DigitalDocumentationAdapter extends RecyclerView.Adapter<DigitalDocumentationAdapter.ViewHolder> {

    /**
     * May be null; getItemCount treats null as empty, but onBindViewHolder and clear() dereference
     * it.
     */
    private List<DocumentsDetail> documentsDetailList;
    private List<DigitalDocumentTypes> digitalDocumentTypesList;

    private int layout;

    private PdfDocumentInterface pdfDocumentInterface;

    public DigitalDocumentationAdapter(BaseActivity context, int layout, List<DigitalDocumentTypes> digitalDocumentTypesList, List<DocumentsDetail> documentsDetailList
            , PdfDocumentInterface pdfDocumentInterface) {
        this.layout = layout;
        this.digitalDocumentTypesList = digitalDocumentTypesList;
        this.documentsDetailList = documentsDetailList;
        this.pdfDocumentInterface = pdfDocumentInterface;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View v = LayoutInflater.from(parent
                .getContext()).inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 int position) {
        DocumentsDetail doc = documentsDetailList.get(position);

        // The view named clientNumber receives the resolved document type text.
        holder.clientNumber.setText(getDocumentType(doc));
        holder.documentName.setText(doc.getDigitalDocumentName());
        // The server date string is converted to display form for the date column.
        holder.documentDate.setText(DateUtils.convertServerDateToDisplay(doc.getDigitalDocumentDate()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        if (documentsDetailList == null) {
            return 0;
        }
        return documentsDetailList.size();
    }

    public void clear() {
        // The size is read before clearing; afterwards it would be 0. With 5 documents, for
        // example, this notifies removal of positions 0 to 4.
        int size = documentsDetailList.size();
        documentsDetailList.clear();
        // The list is the caller's own object, emptied in place, so the caller also sees it empty.
        notifyItemRangeRemoved(0, size);
    }

    private String getDocumentType(DocumentsDetail doc) {
        if (digitalDocumentTypesList != null) {
            DigitalDocumentTypes digitalDocumentTypes = null;
            // Linear scan in which the first matching id wins. equals is called on each type's id,
            // so those ids must be non-null; a null type on the document simply never matches.
            for (int i = 0; i < digitalDocumentTypesList.size(); i++) {
                digitalDocumentTypes = digitalDocumentTypesList.get(i);
                if (digitalDocumentTypes.getDigitalDocumentTypeId().equals(doc.getDigitalDocumentType())) {
                    return digitalDocumentTypes.getDigitalDocumentType();
                }
            }
        }
        // Reached when the types list is null or no id matches.
        return "-";
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when documents are inserted or removed.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView clientNumber;
        TextView documentName;
        TextView documentDate;
        View documentImg;


        public ViewHolder(View itemView) {
            super(itemView);
            clientNumber = (TextView) itemView.findViewById(R.id.digital_documentation_adapter_client_number_tv);
            documentName = (TextView) itemView.findViewById(R.id.digital_documentation_adapter_document_name_tv);
            documentDate = (TextView) itemView.findViewById(R.id.digital_documentation_adapter_document_date_tv);
            documentImg = itemView.findViewById(R.id.digital_documentation_adapter_img);

            // Only the image view, not the whole row, triggers the document callback.
            documentImg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Skips clicks while the holder has no adapter position, since NO_POSITION is not a
            // valid index.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The position passed on is the one the adapter shows at the moment of the click.
            pdfDocumentInterface.setDocument(getAdapterPosition());
        }
    }

}
