/*
 * Builds file names and content URIs for designs and uploads a layout as a multipart request.
 * uploadDesign attaches a preview image and converts each layout element to a WidgetObject. It
 * also collects the images those widgets reference and attaches each one from the local
 * user_images directory or from the design content provider. It then fills QRData and Design
 * metadata and enqueues an asynchronous Retrofit call whose outcome goes to UploadCallback. The
 * Call is returned so the caller can cancel it, and one DownloadProgressTracker is told about
 * every attached file while the parts are built.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.input.ConfigurableItem;
import app.input.LayoutItem;
import app.input.UploadCallback;
import app.net2.FileRequestBody;
import app.net2.SessionManager;
import app.net2.UriRequestBody;
import app.prefs.AppSettings;

import de.brilevel.simdashboard.api.AuthenticatedAPIClient;
import de.brilevel.simdashboard.api.objects.Design;
import de.brilevel.simdashboard.api.objects.QRData;
import de.brilevel.simdashboard.api.objects.UploadResult;
import de.brilevel.simdashboard.api.objects.WidgetObject;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.LayoutInfo;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.WidgetConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DesignUploader {
    /**
     * Encodes the id in base 36; for example, layoutId 1000 and version 3 give "rs_3.sdcd".
     */
    public static String fileName(long layoutId, int version) {
        return Long.toString(layoutId, 36) + "_" + version + ".sdcd";
    }

    /**
     * Passes the layout's type as the version part; a null layout yields "" instead of a name.
     */
    public static String layoutFileName(LayoutItem layout) {
        if (layout == null) return "";
        return fileName(layout.getLayoutId(), layout.getType());
    }

    /**
     * Returns null when the data source has no resource name for this name; uploadDesign then
     * skips that image.
     */
    public static Uri getDesignUri(Context context, String name) {
        SimDataSource sim = SimDataSource.getInstance(context);
        String resourceName = sim.getResourceName(name);
        if (!TextUtils.isEmpty(resourceName)) {
            return buildContentUri(context, resourceName, name);
        }
        return null;
    }

    /**
     * The path is authority/resourceName/encodedName. The file name is XOR-combined with a fixed
     * key and then BinaryCodec-encoded, so the provider only ever sees the encoded form.
     */
    public static Uri buildContentUri(Context context, String resourceName, String name) {
        String secret = "JL3511E56EA1UOSE6I225MLA649083SZBW0K";
        String fileName = XorEncoder.encodeXor(name, secret);
        return Uri.parse("content://de.brilevel.simdashboard.cmfile" + File.separator + resourceName + File.separator + fileName);
    }

    /**
     * Reads the design's JSON entry as UTF-8 text through the same URI layout as buildContentUri
     * and then parses it; a failed read hands "" to the parser.
     */
    public static LayoutCodec.DecodedLayout loadDesign(Context context, String resourceName) {
        String secret = "JL3511E56EA1UOSE6I225MLA649083SZBW0K";
        String fileName = XorEncoder.encodeXor("design_data.json", secret);
        Uri uri = Uri.parse("content://de.brilevel.simdashboard.cmfile" + File.separator + resourceName + File.separator + fileName);
        String content = ContentUtils.readUri(context, uri.toString(), false);
        return LayoutCodec.parseLayout(content, false);
    }

    /**
     * The local copy lives in the community directory under the name from layoutFileName.
     */
    public static File getLocalFile(Context context, LayoutItem layout) {
        String name = layoutFileName(layout);
        return new File(DashboardUtils.getCommunityDir(context), name);
    }

    /**
     * Returns null without calling the callback when there is no session or no authenticated
     * client; otherwise returns the enqueued call.
     */
    public static Call uploadDesign(Context context,
                                      SessionManager sessionManager,
                                      boolean includeEditorLayouts,
                                      List<DashboardLayout.LayoutElement> layoutElements,
                                      LayoutInfo layout,
                                      boolean isPublic,
                                      String name,
                                      String description,
                                      String changelog,
                                      DownloadProgressTracker.ProgressListener progressListener,
                                      UploadCallback callback) {

        if (sessionManager == null) {
            return null;
        }

        final DownloadProgressTracker progressTracker = new DownloadProgressTracker(progressListener);

        AuthenticatedAPIClient apiClient = sessionManager.getClient();

        if (apiClient == null) {
            return null;
        }

        List<MultipartBody.Part> parts = new ArrayList<>();

        // Looked up as layout_images/layout_<id>.png, for example layout_42.png for id 42, and
        // sent under the form field "preview".
        File previewImage = ImageCache.getDirFile(context, false, "layout_images",
                String.format(Locale.US, "layout_%d.png", layout.getLayoutId()));

        if (previewImage != null) {
            FileRequestBody fileRequestBody = new FileRequestBody(MediaType.parse("image/png"), previewImage, progressTracker);
            progressTracker.addFile(previewImage);

            MultipartBody.Part part = MultipartBody.Part.createFormData(
                    "preview",
                    previewImage.getName(),
                    fileRequestBody);

            parts.add(part);
        }

        DashboardLayout editLayout = SimDataSource.getInstance(context).loadLayoutWithWidgets(layout.getLayoutId(), includeEditorLayouts);

        // Sized to the entry count; slots can stay null where an element is null or converts to a
        // null WidgetObject.
        WidgetObject[] ary = new WidgetObject[editLayout.getEntries().size()];

        // Every widget is converted with the layout's row value passed as its screen.
        int idx = 0, screen = layout.getRow();

        List<String> imageNames = new ArrayList<>();

        ModelRegistry modelRegistry = ModelRegistry.getInstance();

        for (Map.Entry<Integer, DashboardLayout.LayoutElement> e : (Set<Map.Entry<Integer, DashboardLayout.LayoutElement>>) editLayout.getEntries()) {
            DashboardLayout.LayoutElement element = e.getValue();

            if (element == null) {
                continue;
            }

            WidgetObject widgetObject = LayoutCodec.widgetToObject(element, screen);

            // Only configs that implement ConfigurableItem contribute image names, which they
            // derive from the element's custom data.
            WidgetConfig config = modelRegistry.findById(element.getViewType());
            if (config != null && config instanceof ConfigurableItem) {
                List<String> names = ((ConfigurableItem) config).getImageNames(element.getCustomData());

                if (names != null && names.size() > 0) {
                    imageNames.addAll(names);
                }
            }

            if (widgetObject != null) {
                ary[idx] = widgetObject;
            }

            idx++;
        }

        // Deduplicated so an image used by several widgets is attached only once.
        imageNames = DashboardUtils.uniqueList(imageNames);

        // Part names restart at file1, and idx advances only when a part is actually added, so
        // names run file1, file2 and so on without gaps.
        idx = 1;

        for (String imageName : imageNames) {
            File imageFile = ImageCache.getDirFile(context, false, "user_images", imageName);

            // A local file takes precedence; the provider is consulted only when no file exists
            // under user_images.
            if (imageFile.exists()) {
                // A file URI has no content scheme, so getMimeType resolves the type from the
                // extension; an unknown extension skips the image.
                String contentType = ContentUtils.getMimeType(context, Uri.fromFile(imageFile));

                if (contentType != null) {
                    MediaType mediaType = MediaType.parse(contentType);

                    if (mediaType != null) {
                        FileRequestBody fileRequestBody = new FileRequestBody(mediaType, imageFile, progressTracker);
                        progressTracker.addFile(imageFile);

                        MultipartBody.Part part = MultipartBody.Part.createFormData(
                                String.format(Locale.US, "file%d", idx++),
                                imageFile.getName(),
                                fileRequestBody);

                        parts.add(part);
                    }
                }
            }
            else {
                // Fallback through the provider: the image is attached only if the data source
                // maps it to a resource, its extension yields a MIME type and the provider reports
                // that it exists.
                Uri sourceURI = getDesignUri(context, imageName);

                if (sourceURI != null) {
                    String contentType = ContentUtils.getMimeTypeFromUrl(context, imageName);

                    if (contentType != null) {
                        MediaType mediaType = MediaType.parse(contentType);

                        if (mediaType != null && ContentUtils.exists(context, sourceURI)) {
                            UriRequestBody fileRequestBody = new UriRequestBody(context, mediaType, sourceURI, imageName, progressTracker);
                            // Registered with the tracker next to its request body, so overall
                            // progress also covers images served by the provider.
                            progressTracker.addUri(context, imageName, sourceURI);

                            MultipartBody.Part part = MultipartBody.Part.createFormData(
                                    String.format(Locale.US, "file%d", idx++),
                                    imageName,
                                    fileRequestBody);

                            parts.add(part);
                        }
                    }
                }
            }
        }

        // The payload carries the game id from the layout's span, the fixed version 100, the
        // layout size and the widget array built above.
        QRData qrData = new QRData();

        qrData.setGameid(layout.getSpan());
        qrData.setQrversion(100);
        qrData.setSize(layout.getSize());
        qrData.setMap(ary);

        Design design = new Design();

        // Casting the long timestamp to int keeps only its low 32 bits.
        design.setId((int) layout.getTimestamp());
        design.setName(name);
        design.setChangelog(changelog);
        design.setDescription(description);
        design.setWidgetcount(layout.getColumn());

        // normalizeCode is applied to the same span value that became the QR game id.
        Call<UploadResult> call = apiClient.uploadMultipleFilesDynamic(design,
                isPublic,
                238,
                ButtonCodes.normalizeCode(layout.getSpan()),
                AppSettings.getOrCreateIdx(context),
                DashboardUtils.getDeviceIdSafe(),
                qrData,
                parts);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        callback.onSuccess((UploadResult) response.body());
                    } else {
                        callback.onError(new Exception("HTTP " + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Cancelled uploads are not reported as errors
                if (call.isCanceled()) {
                    return;
                }

                // Network and conversion failures reach the callback as the original Throwable.
                if (callback != null) {
                    callback.onError(t);
                }
            }
        });

        return call;
    }

}
