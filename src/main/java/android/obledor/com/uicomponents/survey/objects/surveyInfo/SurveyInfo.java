/*
 * Serializable holder of a survey's display settings: a numeric id, title, description, the
 * comment flag, label and character limit, and the submit and dismiss button labels. Both
 * constructors leave the comment limit non-null, falling back to 250 when none is given. The short
 * constructor leaves the comment and button labels null.
 */
package android.obledor.com.uicomponents.survey.objects.surveyInfo;

import java.io.Serializable;

public class SurveyInfo implements Serializable {

    /**
     * Default comment length applied whenever a constructor receives no limit.
     */
    private static final int COMMENT_CHARS_LIMIT = 250;

    private int id;
    private String title;
    private String description;
    private String commentLabel;
    private String submitButtonLabel;
    private String dismissButtonLabel;
    /**
     * Boxed so callers can pass null; the constructors substitute the default, but the setter
     * below stores null as is.
     */
    private Integer commentCharsLimit;
    private boolean showComment;

    /**
     * @param id                 unique id for the survey
     * @param title              survey title
     * @param description        survey description
     * @param showComment        if comments are allowed
     * @param userCommentLabel   user comment label
     * @param commentCharsLimit  amount of chars available
     * @param submitButtonLabel  label for submit button
     * @param dismissButtonLabel label for dismiss button
     */
    public SurveyInfo(int id, String title, String description, boolean showComment,
                      String userCommentLabel, Integer commentCharsLimit, String submitButtonLabel,
                      String dismissButtonLabel) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.showComment = showComment;
        this.commentLabel = userCommentLabel;
        // For example, null gives a limit of 250, while 100 keeps 100.
        this.commentCharsLimit = commentCharsLimit == null ? COMMENT_CHARS_LIMIT : commentCharsLimit;
        this.submitButtonLabel = submitButtonLabel;
        this.dismissButtonLabel = dismissButtonLabel;
    }

    /**
     * @param id          unique id for the survey
     * @param title       survey title
     * @param description survey description
     * @param showComment if comments are allowed
     */
    public SurveyInfo(int id, String title, String description, Boolean showComment) {
        this.id = id;
        this.title = title;
        this.description = description;
        // Unboxes the Boolean parameter, so passing null throws NullPointerException.
        this.showComment = showComment;
        // Unlike the full constructor, this one takes no limit and always applies the default.
        this.commentCharsLimit = COMMENT_CHARS_LIMIT;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCommentLabel() {
        return commentLabel;
    }

    public void setCommentLabel(String commentLabel) {
        this.commentLabel = commentLabel;
    }

    public String getSubmitButtonLabel() {
        return submitButtonLabel;
    }

    public void setSubmitButtonLabel(String submitButtonLabel) {
        this.submitButtonLabel = submitButtonLabel;
    }

    public String getDismissButtonLabel() {
        return dismissButtonLabel;
    }

    public void setDismissButtonLabel(String dismissButtonLabel) {
        this.dismissButtonLabel = dismissButtonLabel;
    }

    /**
     * Unboxes the stored Integer; after setCommentCharsLimit(null) this throws
     * NullPointerException.
     */
    public int getCommentCharsLimit() {
        return commentCharsLimit;
    }

    public boolean getShowComment() {
        return showComment;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    /**
     * Accepts null, unlike the constructors, which always substitute the default.
     */
    public void setCommentCharsLimit(Integer commentCharsLimit) {
        this.commentCharsLimit = commentCharsLimit;
    }

    @Override
    public String toString() {
        // Labels showComment as showUserCommentEditText and the comment fields with a userComment
        // prefix, so output names differ from the getters.
        return "SurveyInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", showUserCommentEditText=" + showComment +
                ", userCommentLabel='" + commentLabel + '\'' +
                ", userCommentCharsLimit=" + commentCharsLimit +
                ", submitButtonLabel='" + submitButtonLabel + '\'' +
                ", dismissButtonLabel='" + dismissButtonLabel + '\'' +
                '}';
    }
}
