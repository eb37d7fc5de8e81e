/*
 * Reads the device contacts on a background thread and hands them to a listener, and separately
 * inserts one contact into the device contacts provider. The background task takes the listener as
 * its first execute argument. It then queries contacts whose display name has no @ sign, sorted by
 * name ignoring case. It queries each contact's phone numbers and emits one PhoneContact per
 * non-empty number. The list reaches the listener through onPostExecute, with any failure turned
 * into an empty list.
 */
package com.obledor.android.core.utils;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.network.objects.garlaNix.PhoneContact;
import com.obledor.android.core.model.output.garlaNix.GarlaNixContactsListInterface;

import java.util.ArrayList;

public class PhoneContactsUtils extends AsyncTask {

    /**
     * Columns read for each contact row; the loop finds them by name with getColumnIndex, so their
     * order here does not matter.
     */
    public static final String[] CONTACT_PROJECTION = new String[]{
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
            ContactsContract.Contacts.HAS_PHONE_NUMBER
    };

    /**
     * Set from the first execute argument in doInBackground and read in onPostExecute; with no
     * argument it keeps its earlier value, and if that is null no result is delivered.
     */
    public GarlaNixContactsListInterface contactsListInterface;

    /**
     * Callback for addContactToDevice: onSuccess after the batch applies, onError when applyBatch
     * throws OperationApplicationException or RemoteException.
     */
    public interface AddNewContactListener {
        void onSuccess();

        void onError();
    }

    @Override
    public Object doInBackground(Object[] objects) {
        ArrayList<PhoneContact> contacts = null;
        try {
            contacts = new ArrayList<>();
            if (objects != null && objects.length > 0) {
                contactsListInterface = (GarlaNixContactsListInterface) objects[0];
            }

            // Sorts by display name without regard to case, so "alice" comes before "Bob".
            String sortOrder = String.format("%1$s COLLATE NOCASE", ContactsContract.Contacts.DISPLAY_NAME);
            ContentResolver contentResolver = CoreApplicationClass.getInstance().getContext().getContentResolver();
            Cursor phones = contentResolver.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    CONTACT_PROJECTION,
                    ContactsContract.Contacts.DISPLAY_NAME + " NOT LIKE '%@%'",
                    null,
                    sortOrder);

            // moveToFirst returns false on an empty result, which skips the loop entirely.
            if (phones != null && phones.moveToFirst()) {
                do {
                    String contactId = phones.getString(phones.getColumnIndex(ContactsContract.Contacts._ID));
                    String contactName = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String contactPhotoURL = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
                    int hasPhoneNumber = phones.getInt(phones.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    // Only contacts flagged as having a number get the second query, which saves a
                    // query for each contact without one.
                    if (hasPhoneNumber > 0) {
                        // Query and loop for every phone number of the contact
                        Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                                ContactsContract.CommonDataKinds.Phone.NUMBER
                        }, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);

                        if (phoneCursor != null) {
                            try {
                                // A contact with several numbers yields several PhoneContact
                                // entries that share the same id, name and photo.
                                while (phoneCursor.moveToNext()) {
                                    String number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    // Null or empty numbers are skipped, so a flagged contact can
                                    // still end with no entries.
                                    if (!TextUtils.isEmpty(number)) {
                                        contacts.add(new PhoneContact(contactId, number, contactName, contactPhotoURL));
                                    }
                                }

                            } finally {
                                // Closed in finally so the per-contact cursor is released even if
                                // reading a row throws.
                                phoneCursor.close();
                            }
                        }
                    }
                } while (phones.moveToNext());
                phones.close();
            }
        } catch (Exception ex) {
            // Any failure throws away partial results; onPostExecute then hands the listener an
            // empty list instead.
            contacts = null;
        }
        return contacts;
    }

    @Override
    public void onPostExecute(Object o) {
        // The cast holds because doInBackground returns either null or an ArrayList of
        // PhoneContact.
        ArrayList<PhoneContact> list = (ArrayList<PhoneContact>) o;
        if (contactsListInterface != null) {
            contactsListInterface.onGetContactsFinished(list == null ? new ArrayList<>() : list);
        }
    }

    /**
     * Operation 0 creates the raw contact, and the later rows point to its new id by back
     * reference index 0, so the raw contact insert must stay first in the list.
     */
    public static void addContactToDevice(AddNewContactListener listener, PhoneContact phoneContact) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        // A null account type and name create a raw contact that is not tied to any sync account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());

        //------------------------------------------------------ Names
        if (phoneContact.getName() != null) {
            // The name row is added only when a name exists; the number row below is added in
            // every case.
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, phoneContact.getName())
                    .build());
        }

        //------------------------------------------------------ Mobile Number
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneContact.getNumber())
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());

        try {
            // All operations go to the provider as one batch; onSuccess is called only after
            // applyBatch returns.
            CoreApplicationClass.getInstance().getContext().getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            listener.onSuccess();
        } catch (OperationApplicationException | RemoteException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            listener.onError();
        }
    }

}
