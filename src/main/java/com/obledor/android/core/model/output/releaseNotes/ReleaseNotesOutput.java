/*
 * Flattens a latest-update-notes response into a release-notes result. The constructor copies the
 * title, date, number, mandatory flag, notes list and download link out of the nested result, and
 * the getters and setters expose them afterwards. When the response or its result is missing,
 * every field stays null.
 */
package com.obledor.android.core.model.output.releaseNotes;

import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

public class ReleaseNotesOutput extends BaseOutput {
    private String title;
    private String date;
    private String number;
    private Boolean isMandatory;
    private List<ReleaseNote> releaseNotes;
    private String androidDownloadLink;

    /**
     * There is no explicit super call, so the base fields come from BaseOutput's no-argument
     * constructor. Both null checks are needed because the result is read through the response.
     */
    public ReleaseNotesOutput(ResponseLatestUpdateNotes response) {
        if (response != null && response.getResult() != null) {
            ResponseLatestUpdateNotes.ResponseLatestUpdateNotesResult result = response.getResult();
            this.title = result.getTitle();
            this.date = result.getDate();
            this.number = result.getNumber();
            this.isMandatory = result.getMandatory();
            this.releaseNotes = result.getReleaseNotes();
            this.androidDownloadLink = result.getAndroidDownloadLink();
        }
    }

    public String getAndroidDownloadLink() {
        return androidDownloadLink;
    }

    public String getDate() {
        return date;
    }

    /**
     * Boxed Boolean that is null when no result was copied or the result returned null, so
     * unboxing it directly can throw.
     */
    public Boolean getMandatory() {
        return isMandatory;
    }

    public String getNumber() {
        return number;
    }

    public List<ReleaseNote> getReleaseNotes() {
        return releaseNotes;
    }

    public String getTitle() {
        return title;
    }

    public void setAndroidDownloadLink(String androidDownloadLink) {
        this.androidDownloadLink = androidDownloadLink;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMandatory(Boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setReleaseNotes(List<ReleaseNote> releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
