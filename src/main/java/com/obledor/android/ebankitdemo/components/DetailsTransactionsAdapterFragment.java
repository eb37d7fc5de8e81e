/*
 * Builds a read-only list of label/value rows, grouped into sections, from three parallel argument
 * lists: section headers, the last detail index of each section, and the details themselves.
 * newInstance packs the lists into arguments, onCreate unpacks them, and onViewCreated inflates
 * one section view per header and fills it with row views. Rows whose detail carries a known
 * tooltip identifier get a help icon that opens a HelpPopup.
 */
package com.obledor.android.ebankitdemo.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.objects.DetailValueTooltipObject;

import java.util.ArrayList;

public class DetailsTransactionsAdapterFragment extends BaseFragment {

    ArrayList<ObjectDetailValue> detailsList;
    ArrayList<Integer> headersIndexesList;
    ArrayList<String> headers;
    View rootView;
    LinearLayout contentView;
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    public static String INDEXES = "INDEXES";
    public static String HEADERS = "HEADERS";
    public static String DETAILS = "DETAILS";
    public static String SHOW_EMPTY_VIEW = "SHOW_EMPTY_VIEW";
    private boolean showEmptyRow;

    public DetailsTransactionsAdapterFragment() {

    }

    /**
     * headersIndexesList holds, for each header, the index of the last detail in that section. For
     * example, headers [A, B, C] with indexes [1, 4] put details 0–1 under A and 2–4 under B. C
     * has no index, so it takes everything from 5 to the end.
     */
    public static DetailsTransactionsAdapterFragment newInstance(ArrayList<Integer> headersIndexesList, ArrayList<String> headers, ArrayList<ObjectDetailValue> detailsList, boolean showEmptyRow) {
        DetailsTransactionsAdapterFragment fragment = new DetailsTransactionsAdapterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INDEXES, headersIndexesList);
        bundle.putStringArrayList(HEADERS, headers);
        bundle.putSerializable(DETAILS, detailsList);
        bundle.putBoolean(SHOW_EMPTY_VIEW, showEmptyRow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            headersIndexesList = (ArrayList<Integer>) getArguments().getSerializable(INDEXES);
            headers = getArguments().getStringArrayList(HEADERS);
            detailsList = (ArrayList<ObjectDetailValue>) getArguments().getSerializable(DETAILS);
            showEmptyRow = getArguments().getBoolean(SHOW_EMPTY_VIEW);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is the vertical container that onViewCreated fills with one section view per
        // header.
        rootView = inflater.inflate(R.layout.fragment_details_transaction_layout, container, false);
        contentView = rootView.findViewById(R.id.details_adapter_ll);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // With no headers, no sections and no rows are built, even if there are details.
        if (headers != null) {
            int detailListIndex = 0;
            boolean isLastContainer = false;
            for (int i = 0; i < headers.size(); i++) {
                String header = headers.get(i);
                if (getActivity() != null) {
                    View headerView = getActivity().getLayoutInflater().inflate(R.layout.details_transactions_layout, null);
                    TextView headerTv = headerView.findViewById(R.id.generic_title_tv);
                    headerTv.setText(header);
                    // The header text is set but hidden, so sections show only as grouped rows.
                    headerTv.setVisibility(View.GONE);
                    LinearLayout headerLl = headerView.findViewById(R.id.generic_content_ll);
                    int nextIndex;
                    // nextIndex is one past the last row of this section, which makes the inner
                    // loop's upper bound exclusive.
                    try {
                        nextIndex = headersIndexesList.get(i) + 1;
                    } catch (Exception ignored) {
                        // No index for this header: show the remaining details and stop
                        nextIndex = detailsList.size();
                        isLastContainer = true;
                    }

                    // Starts where the previous section stopped. If a section's index is not above
                    // the previous one, the loop runs zero times and the section appears empty.
                    for (int j = detailListIndex; j < nextIndex; j++) {
                        View containerView = getActivity().getLayoutInflater().inflate(R.layout.details_transactions_container_layout, null);
                        TextView labelTv = containerView.findViewById(R.id.label);
                        TextView valueTv = containerView.findViewById(R.id.value);
                        View bottomMargin = containerView.findViewById(R.id.bottom_bar_margin_view);
                        // With showEmptyRow, only the last row of each section shows its bottom
                        // spacing, which separates sections visually.
                        if (showEmptyRow && j == nextIndex - 1) {
                            bottomMargin.setVisibility(View.VISIBLE);
                        } else {
                            bottomMargin.setVisibility(View.GONE);
                        }
                        FrameLayout helpTooltipFl = containerView.findViewById(R.id.help_tooltip);
                        // The tooltip subtype is checked first. Plain details always hide the help
                        // icon, while tooltip details get an icon only for the five identifiers
                        // matched below.
                        if (detailsList.get(j) instanceof DetailValueTooltipObject) {
                            DetailValueTooltipObject detailValueTooltipObject = (DetailValueTooltipObject) detailsList.get(j);
                            // Each identifier is a string resource id, matched by value to pick
                            // the tooltip text. Any other identifier leaves the icon at the
                            // visibility the layout inflates with.
                            if (detailValueTooltipObject.getTooltipIdentifier() == R.string.my_accounts_iban) {
                                setToolTipOn(helpTooltipFl, getResources().getString(R.string.tooltip_iban));
                            } else if (detailValueTooltipObject.getTooltipIdentifier() == R.string.my_accounts_nib) {
                                setToolTipOn(helpTooltipFl, getResources().getString(R.string.tooltip_nib));
                            } else if (detailValueTooltipObject.getTooltipIdentifier() == R.string.my_accounts_bic_swift) {
                                setToolTipOn(helpTooltipFl, getResources().getString(R.string.tooltip_bic_swift));
                            } else if (detailValueTooltipObject.getTooltipIdentifier() == R.string.my_accounts_book_balance) {
                                setToolTipOn(helpTooltipFl, getResources().getString(R.string.tooltip_book_balance));
                            } else if (detailValueTooltipObject.getTooltipIdentifier() == R.string.savings_expiration_date) {
                                setToolTipOn(helpTooltipFl, getResources().getString(R.string.tooltip_due_date));
                            }
                            labelTv.setText(detailValueTooltipObject.getText());
                            valueTv.setText(detailValueTooltipObject.getValue());
                        } else {
                            ObjectDetailValue objectDetailValue = detailsList.get(j);
                            labelTv.setText(objectDetailValue.getText());
                            valueTv.setText(objectDetailValue.getValue());
                            helpTooltipFl.setVisibility(View.GONE);
                        }
                        headerLl.addView(containerView);
                    }
                    // Math.max keeps the start index from moving backwards when the indexes are
                    // not increasing.
                    detailListIndex = Math.max(detailListIndex, nextIndex);
                    contentView.addView(headerView);
                    // Stops the section loop once the section without an index has taken the
                    // remaining details, so later headers are never shown.
                    if (isLastContainer)   //only for the latest element
                        break;
                }
            }
        }
    }

    /**
     * Shows the help icon and, on tap, opens a HelpPopup with the given text anchored to the
     * tapped view.
     */
    private void setToolTipOn(View view, String toolTipText) {
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpPopup helpPopup = new HelpPopup(getActivity(), toolTipText);
                helpPopup.show(v);
            }
        });
    }
}
