/*
 * Carries one design record in two forms: Gson fills it from JSON by the @SerializedName keys, and
 * the Parcelable methods flatten it into an Android Parcel and rebuild it from one. writeToParcel
 * and the Parcel constructor must write and read the same values in the same order. A fixed block
 * of thirteen values always goes first, and an action block of eleven more follows only when
 * actiontype is above zero. The getters and setters expose every field directly, with no checks.
 */
package de.brilevel.simdashboard.api.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Helper Class to process information about a single design
 */
public class Design implements Parcelable {
    /**
     * Gson uses a no-argument constructor when one exists, so a JSON reply without an "approved"
     * key still yields approved == true. The other fields start at null, 0 or false.
     */
    public Design() {
        approved = true;
    }

    @Expose
    @SerializedName("type_entry")
    private int type_entry;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("author")
    private String author;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("changelog")
    private String changelog;

    @Expose
    @SerializedName("filename")
    private String filename;

    @Expose
    @SerializedName("widgetcount")
    private int widgetcount;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("hidden")
    private boolean hidden;

    @Expose
    @SerializedName("versioncode")
    private int versioncode;

    @Expose
    @SerializedName("userid")
    private int userid;

    /**
     * Starts true through the no-argument constructor, unlike hidden, which starts false. The
     * Parcel path overwrites it with the stored value.
     */
    @Expose
    @SerializedName("approved")
    private boolean approved;

    /**
     * Decides the parcel layout: only when it is greater than zero are the eleven fields below
     * written to and read from a Parcel. For zero or a negative value, those fields come back null
     * or 0 after a round trip.
     */
    @Expose
    @SerializedName("actiontype")
    private int actiontype;
    @Expose
    @SerializedName("buttontext")
    private String buttontext;
    @Expose
    @SerializedName("actionparam")
    private String actionparam;
    @Expose
    @SerializedName("bgcolor")
    private String bgcolor;
    @Expose
    @SerializedName("txtcolor")
    private String txtcolor;
    @Expose
    @SerializedName("imageurl")
    private String imageurl;
    @Expose
    @SerializedName("bigimageurl")
    private String bigimageurl;
    @Expose
    @SerializedName("textalign_hor")
    private int textalign_hor;
    @Expose
    @SerializedName("textalign_ver")
    private int textalign_ver;
    @Expose
    @SerializedName("bgcolor_d")
    private String bgcolor_d;
    @Expose
    @SerializedName("txtcolor_d")
    private String txtcolor_d;
    @Expose
    @SerializedName("imageurl_d")
    private String imageurl_d;

    public String getActionparam() {
        return actionparam;
    }

    public int getActiontype() {
        return actiontype;
    }

    public boolean getApproved() {
        return approved;
    }

    public String getAuthor() {
        return author;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getBgcolor_d() {
        return bgcolor_d;
    }

    public String getBigimageurl() {
        return bigimageurl;
    }

    public String getButtontext() {
        return buttontext;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getDescription() {
        return description;
    }

    public String getFilename() {
        return filename;
    }

    public boolean getHidden() {
        return hidden;
    }

    public int getId() {
        return id;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getImageurl_d() {
        return imageurl_d;
    }

    public String getName() {
        return name;
    }

    public int getTextalign_hor() {
        return textalign_hor;
    }

    public int getTextalign_ver() {
        return textalign_ver;
    }

    public String getTxtcolor() {
        return txtcolor;
    }

    public String getTxtcolor_d() {
        return txtcolor_d;
    }

    public int getType_entry() {
        return type_entry;
    }

    public int getUserid() {
        return userid;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public int getWidgetcount() {
        return widgetcount;
    }

    public void setActionparam(String actionparam) {
        this.actionparam = actionparam;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setBgcolor_d(String bgcolor_d) {
        this.bgcolor_d = bgcolor_d;
    }

    public void setBigimageurl(String bigimageurl) {
        this.bigimageurl = bigimageurl;
    }

    public void setButtontext(String buttontext) {
        this.buttontext = buttontext;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setImageurl_d(String imageurl_d) {
        this.imageurl_d = imageurl_d;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTextalign_hor(int textalign_hor) {
        this.textalign_hor = textalign_hor;
    }

    public void setTextalign_ver(int textalign_ver) {
        this.textalign_ver = textalign_ver;
    }

    public void setTxtcolor(String txtcolor) {
        this.txtcolor = txtcolor;
    }

    public void setTxtcolor_d(String txtcolor_d) {
        this.txtcolor_d = txtcolor_d;
    }

    public void setType_entry(int type_entry) {
        this.type_entry = type_entry;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public void setWidgetcount(int widgetcount) {
        this.widgetcount = widgetcount;
    }

    // Parcelable implementation

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below is the format shared with the Parcel constructor. versioncode, approved
        // and userid come in that order, which differs from the field declarations, so any
        // insertion or reordering must be made on both sides.
        dest.writeInt(type_entry);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(description);
        dest.writeString(changelog);
        dest.writeString(filename);
        dest.writeInt(widgetcount);
        dest.writeInt(id);
        // Booleans go as ints, 1 for true and 0 for false, because they are read back by comparing
        // with 1.
        dest.writeInt(hidden ? 1 : 0);
        dest.writeInt(versioncode);
        dest.writeInt(approved ? 1 : 0);
        dest.writeInt(userid);
        dest.writeInt(actiontype);
        // Written only when actiontype > 0. For example, actiontype 0 writes 13 values and
        // actiontype 2 writes 13 + 11 = 24. The reader applies the same test to the actiontype it
        // has just read, so both sides agree on the count.
        if (actiontype > 0) {
            dest.writeString(buttontext);
            dest.writeString(actionparam);
            dest.writeString(bgcolor);
            dest.writeString(txtcolor);
            dest.writeString(imageurl);
            dest.writeString(bigimageurl);
            dest.writeInt(textalign_hor);
            dest.writeInt(textalign_ver);
            dest.writeString(bgcolor_d);
            dest.writeString(txtcolor_d);
            dest.writeString(imageurl_d);
        }
    }

    /**
     * Android rebuilds Parcelable objects through this static CREATOR field; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<Design> CREATOR = new Creator<Design>() {
        @Override
        public Design createFromParcel(Parcel pc) {
            return new Design(pc);
        }

        @Override
        public Design[] newArray(int size) {
            // Only allocates a typed array of the given size with null entries; it fills nothing.
            return new Design[size];
        }
    };

    // Unparcel a Design
    protected Design(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote. Reading one value out of step
        // shifts every later value into the wrong field.
        type_entry = in.readInt();
        name = in.readString();
        author = in.readString();
        description = in.readString();
        changelog = in.readString();
        filename = in.readString();
        widgetcount = in.readInt();
        id = in.readInt();
        // Any int other than 1 becomes false, so only the exact value written for true restores
        // it.
        hidden = in.readInt() == 1;
        versioncode = in.readInt();
        approved = in.readInt() == 1;
        userid = in.readInt();
        actiontype = in.readInt();
        // Tests the actiontype just read, so the check matches the one made when writing. When it
        // fails, the eleven action fields keep null or 0.
        if (actiontype > 0) {
            buttontext=in.readString();
            actionparam=in.readString();
            bgcolor=in.readString();
            txtcolor=in.readString();
            imageurl=in.readString();
            bigimageurl=in.readString();
            textalign_hor=in.readInt();
            textalign_ver=in.readInt();
            bgcolor_d=in.readString();
            txtcolor_d=in.readString();
            imageurl_d=in.readString();
        }
    }
}
