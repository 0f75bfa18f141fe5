package de.brilevel.simdashboard.network.webserver;

import android.content.Context;

import de.brilevel.simdashboard.model.SimDataSource;

import java.io.File;

/**
 * The Studio's store of user images, the files of the "user_images" folder that widgets name in
 * their custom data.
 */
public class UserImageUploadHandler {

    /**
     * Called once a widget has let go of an image: the file is kept while another widget still
     * names it, and deleted otherwise (the same rule as the app's clean-up at start).
     */
    public static void saveImage(Context context, File dir, String name) {
        if (!SimDataSource.getInstance(context).hasCustomDataMatching(name)) {
            new File(dir, name).delete();
        }
    }
}
