/*
 * Serializable holder for an e-mail with attachment: a recipient, a title and a list of detail
 * values. PdfEmailUtils.sendEmailAttachment reads all three to build the request input; setters
 * allow changes after construction, and the list is stored by reference, so later changes to the
 * caller's list show through.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu.objects;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.io.Serializable;
import java.util.ArrayList;

public class EmailAttachmentObject implements Serializable {
    private String emailTo;
    private String title;
    private ArrayList<ObjectDetailValue> elements;

    public EmailAttachmentObject(String emailTo, String title, ArrayList<ObjectDetailValue> elements) {
        this.emailTo = emailTo;
        this.title = title;
        this.elements = elements;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<ObjectDetailValue> getElements() {
        return elements;
    }

    public void setElements(ArrayList<ObjectDetailValue> elements) {
        this.elements = elements;
    }

    @Override
    public String toString() {
        // Lists every field, with the element list printed through its own toString.
        return "EmailAttachmentObject{" +
                "emailTo='" + emailTo + '\'' +
                ", title='" + title + '\'' +
                ", elements=" + elements +
                '}';
    }
}
