/*
 * Inflates the design_detail layout and looks up its named child views once. It keeps them in
 * final fields so callers reach them without repeated findViewById calls. The constructor is
 * private, so inflate is the only way to get an instance; it inflates first and then binds against
 * the returned view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.widget.DiagonalBadgeImageView;

/** The views of layout design_detail, looked up once. */
public final class DesignDetailBinding {

    private final View root;
    public final DiagonalBadgeImageView backdropImage;
    public final DiagonalBadgeImageView designImage;
    /**
     * Typed as a plain View, so callers need a cast to use any scroll-specific methods.
     */
    public final View scrollView;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView introText;
    public final Spinner gameSpinner;
    public final TextView statusText;
    public final Button confirmButton;

    /**
     * Each lookup searches only the subtree under root; an id absent from that subtree leaves its
     * field null.
     */
    private DesignDetailBinding(View root) {
        this.root = root;
        backdropImage = root.findViewById(R.id.backdropImage);
        designImage = root.findViewById(R.id.designImage);
        scrollView = root.findViewById(R.id.scrollView);
        titleText = root.findViewById(R.id.titleText);
        descriptionText = root.findViewById(R.id.descriptionText);
        introText = root.findViewById(R.id.introText);
        gameSpinner = root.findViewById(R.id.gameSpinner);
        statusText = root.findViewById(R.id.statusText);
        confirmButton = root.findViewById(R.id.confirmButton);
    }

    public View getRoot() {
        return root;
    }

    public static DesignDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent instead of the inflated
        // layout, so root becomes the parent and the lookups search the whole parent.
        return new DesignDetailBinding(inflater.inflate(R.layout.design_detail, parent, attachToParent));
    }
}
