package app.settings;

/**
 * A widget type the editor can add: its shown name and the url of its preview image.
 */
public class WidgetTypeEntry {
    private String name;
    private String previewUrl;

    public WidgetTypeEntry(String name, String preview_url) {
        this.name = name;
        this.previewUrl = preview_url;
    }

    public String getName() {
        return name;
    }
}
