package com.obledor.android.ebankitdemo.Private.genericDetails.objects;

import android.content.Context;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RelatedOperation implements Serializable {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_OPERATION = 1;

    private static final int KEY_PARENT = 1;
    private static final int KEY_CHILD = 2;

    /**
     * Rebuilt on every call to getRelatedOperationsList so the labels follow the current locale.
     * It is static, so all callers share the latest map.
     */
    private static Map<Integer, String> mHeadersTextMap;

    private Operation operation;
    private String header;

    /**
     * Fixed by the constructor used: the header form gives VIEW_TYPE_HEADER and the operation form
     * gives VIEW_TYPE_OPERATION. The adapter picks the row layout from it.
     */
    private final Integer viewType;

    public RelatedOperation(String header) {
        this.header = header;
        this.viewType = VIEW_TYPE_HEADER;
    }

    public RelatedOperation(Operation operation) {
        this.operation = operation;
        this.viewType = VIEW_TYPE_OPERATION;
    }

    /**
     * Parse a list of {@link Operation}'s to structures {@link RelatedOperation} adding header content and operation as independent items to a list.
     *
     * @param operationsList the list of operations.
     * @return A list with the headers and operation items.
     */
    public static List<RelatedOperation> getRelatedOperationsList(List<Operation> operationsList) {

        // Sorts the caller's list in place, so the fragment's relatedOperationsList is reordered
        // too. Grouping by relation type only works if the list is sorted first.
        Collections.sort(operationsList, new SortOperation()); //Ensure all items are ordered by relationTypeId
        mapAllHeadersText(); // map all headers text

        // An empty list throws here. The fragment calls this only after receiving a non-empty
        // page.
        Operation firstElement = operationsList.get(0);
        List<RelatedOperation> relatedOperationsList = new LinkedList<>();

        // The relation types map to labels only for 1 (parent) and 2 (child); any other id gives a
        // null header text.
        relatedOperationsList.add(new RelatedOperation(mHeadersTextMap.get(firstElement.getRelationTypeId())));
        relatedOperationsList.add(new RelatedOperation(firstElement));

        // The first element has already been placed, so parsing continues from the second element.
        int index = 1;
        parseData(relatedOperationsList, operationsList, index);
        return relatedOperationsList;
    }

    /**
     * Parse data creating header objects and filtering header objects to get a structured list.
     *
     * @param relatedOperationsList The list to receive the structured objects.
     * @param operationsList        The actual list to fetch data.
     * @param index                 The actual index of the each item.
     */
    private static void parseData(List<RelatedOperation> relatedOperationsList, List<Operation> operationsList, int index) {

        // Recursion goes one level deeper per operation, so stack depth grows with the size of the
        // list.
        if (index < operationsList.size()) {

            int nextIndex = index + 1;

            Operation previousElement = operationsList.get(index - 1);
            Operation actualElement = operationsList.get(index);
            // The ids are Integer objects, so equals is needed here; == would compare references
            // for values outside the cache. A header is added only when the type changes, e.g.
            // types 1,1,2 give header, op, op, header, op.
            if (!previousElement.getRelationTypeId().equals(actualElement.getRelationTypeId())) {
                relatedOperationsList.add(new RelatedOperation(mHeadersTextMap.get(actualElement.getRelationTypeId())));
            }

            relatedOperationsList.add(new RelatedOperation(actualElement));

            parseData(relatedOperationsList, operationsList, nextIndex);
        }
    }

    public String getHeader() {
        return header;
    }

    public Operation getOperation() {
        return operation;
    }

    public Integer getViewType() {
        return viewType;
    }

    /**
     * Map the header text to key constants.
     */
    private static void mapAllHeadersText() {

        Context context = MobileApplicationClass.getInstance().getContext();
        mHeadersTextMap = new LinkedHashMap<>();

        mHeadersTextMap.put(KEY_PARENT, context.getString(R.string.operationsHistory_relatedOpParentLabel));
        mHeadersTextMap.put(KEY_CHILD, context.getString(R.string.operationsHistory_relatedOpChildLabel));
    }

    /**
     * Comparator to sort operations by relationTypeId.
     */
    private static class SortOperation implements Comparator<Operation> {
        @Override
        public int compare(Operation o1, Operation o2) {
            // Subtraction works here because relation type ids are small positive values; very
            // large or negative ids could overflow.
            return o1.getRelationTypeId() - o2.getRelationTypeId();
        }
    }
}
