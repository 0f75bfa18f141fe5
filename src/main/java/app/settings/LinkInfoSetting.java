/*
 * Adds a link, a link text and an info text to a widget preference, and all three start as empty
 * strings. Only the info text is HTML-escaped when it is set; the link and link text are stored as
 * given, including null.
 */
package app.settings;

import android.text.Html;
import android.text.TextUtils;

public class LinkInfoSetting extends WidgetPreference {
    private String link;
    private String linkText;
    private String infoText;

    /**
     * This is never null, because the constructor sets "" and setInfoText turns null into "".
     */
    public String getInfoText() {
        return infoText;
    }

    public String getLink() {
        return link;
    }

    public String getLinkText() {
        return linkText;
    }

    /**
     * Null or empty input is stored as "". Other text is stored HTML-escaped, so "a<b" becomes
     * "a&lt;b".
     */
    public void setInfoText(String infoText) {
        if(TextUtils.isEmpty(infoText))
            this.infoText = "";
        else
            this.infoText = Html.escapeHtml(infoText);
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public LinkInfoSetting(int _id, String category, String title, String summary) {
        super(_id, category, title, summary);
        this.link = "";
        this.linkText = "";
        this.infoText = "";
    }
}
