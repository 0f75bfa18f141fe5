/*
 * A preference row that shows a user-chosen image whose file path is persisted as a string. On
 * bind, the ImageView loads the file through ImageCache from a "user_images" directory, scaled to
 * the view's size, and the clear button is shown. Tapping the clear button resets the path to
 * empty and restores a placeholder drawable.
 */
package de.brilevel.simdashboard.util.preference;

import de.brilevel.simdashboard.R;

import app.util.ImageCache;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class UserImagePreference extends Preference {
    /**
     * An empty path means no image, and binding then skips loading.
     */
    private String imagePath = "";
    private Context context;

    public UserImagePreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserImagePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 2131952017);
        this.context = context;
        setLayoutResource(R.layout.item_image_preference_3);
    }

    /**
     * The field is updated before the change listener is asked. Persisting and the rebind happen
     * only if the listener accepts.
     */
    public void setImagePath(String path){
        imagePath = path;
        if(callChangeListener(path)){
            persistString(imagePath);
            notifyChanged();
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final ImageView imageView = (ImageView) holder.findViewById(R.id.img);
        // The layout must contain R.id.apply_button; it gets a click listener without a null
        // check.
        final ImageView clearButton = (ImageView) holder.findViewById(R.id.apply_button);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(imageView !=null){
                    imageView.setImageResource(R.drawable.background_help);
                }
                // Clearing goes through setImagePath, so the empty path is persisted only if the
                // change listener agrees.
                setImagePath("");
                clearButton.setVisibility(View.GONE);
            }
        });

        // With an empty path, no load happens and the clear button's visibility is left as the
        // layout or an earlier action set it.
        if(null!=imageView && null!=context && !TextUtils.isEmpty(imagePath)) {
            //load image on UI
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    int width = imageView.getWidth();
                    int height = imageView.getHeight();
                    ImageCache loader = new ImageCache(context);

                    Bitmap imgBitmap = loader.setFileName(imagePath)
                            .setMaxSize(width, height)
                            .setDirectoryName("user_images")
                            .getCachedBitmap();

                    imageView.setImageBitmap(imgBitmap);
                    if(null!=clearButton){
                        clearButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
}
