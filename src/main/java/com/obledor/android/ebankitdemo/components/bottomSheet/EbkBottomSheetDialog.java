/*
 * Bottom sheet fragment that lists text options. onCreateView inflates the sheet, wraps the item
 * list in an EbkBottomSheetAdapter and attaches it to a RecyclerView with a LinearLayoutManager.
 * Each option carries its own label and click callback, while one optional dismiss callback runs
 * after the sheet closes. The caller supplies the list before the sheet is shown; the dismiss
 * callback can be set any time before it closes.
 */
package com.obledor.android.ebankitdemo.components.bottomSheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class EbkBottomSheetDialog extends BottomSheetDialogFragment {

    private List<BottomSheetItemObject> sheetItemObjects;
    private BottomSheetOnDismissInterface bottomSheetOnDismissInterface;

    /**
     * Without items the sheet opens with an empty list.
     */
    public EbkBottomSheetDialog() {
        this(new ArrayList<>());
    }

    public EbkBottomSheetDialog(List<BottomSheetItemObject> sheetItemObjects) {
        this.sheetItemObjects = sheetItemObjects;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false);

        RecyclerView recyclerView = v.findViewById(R.id.bottom_sheet_rv);

        // The adapter receives this same list reference; no copy is made here.
        EbkBottomSheetAdapter adapter = new EbkBottomSheetAdapter(sheetItemObjects);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismiss handling runs first, then the listener, which is skipped when
        // none was set.
        super.onDismiss(dialog);
        if(bottomSheetOnDismissInterface!=null) {
            bottomSheetOnDismissInterface.onDismiss();
        }
    }

    public interface BottomSheetOnDismissInterface{
        void onDismiss();
    }

    public interface BottomSheetClickInterface{
        void onItemClick(int pos);
    }

    /**
     * One row of the sheet, made of its label and the callback that receives the row position on
     * tap. Either can be replaced through the setters, but rows already drawn keep the text from
     * their last bind.
     */
    public static class BottomSheetItemObject{
        private String itemText;
        private BottomSheetClickInterface sheetClickInterface;

        public BottomSheetItemObject(String itemText, BottomSheetClickInterface sheetClickInterface) {
            this.itemText = itemText;
            this.sheetClickInterface = sheetClickInterface;
        }

        public String getItemText() {
            return itemText;
        }

        public void setItemText(String itemText) {
            this.itemText = itemText;
        }

        public BottomSheetClickInterface getSheetClickInterface() {
            return sheetClickInterface;
        }

        public void setSheetClickInterface(BottomSheetClickInterface sheetClickInterface) {
            this.sheetClickInterface = sheetClickInterface;
        }
    }

    public BottomSheetOnDismissInterface getBottomSheetOnDismissInterface() {
        return bottomSheetOnDismissInterface;
    }

    public void setBottomSheetOnDismissInterface(BottomSheetOnDismissInterface bottomSheetOnDismissInterface) {
        this.bottomSheetOnDismissInterface = bottomSheetOnDismissInterface;
    }

}
