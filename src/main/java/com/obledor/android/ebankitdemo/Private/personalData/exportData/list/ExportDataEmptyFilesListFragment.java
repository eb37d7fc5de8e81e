/*
 * Page put at index 0 of the export-data flow when the file list came back empty. On creation it
 * registers itself as the parent manager's base view. Its single button starts the request flow
 * through startTransaction, which advances to the request step.
 */
package com.obledor.android.ebankitdemo.Private.personalData.exportData.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.obledor.android.ebankitdemo.Private.personalData.exportData.ExportDataManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

public class ExportDataEmptyFilesListFragment extends BaseFragment {

    private ExportDataManagerFragment managerFragment;

    private Button exportDataButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the parent to be an ExportDataManagerFragment; any other parent type makes the
        // cast throw. Without a parent the field stays null and no base view is registered.
        managerFragment = (ExportDataManagerFragment) getParentFragment();
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_export_data_empty_list, container, false);

        exportDataButton = (view).findViewById(R.id.export_data_button);

        setupActions();
        return view;
    }

    private void setupActions() {
        // If the layout has no export_data_button, no click action is set.
        if (exportDataButton != null) {
            exportDataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    managerFragment.startTransaction();
                }
            });
        }
    }
}
