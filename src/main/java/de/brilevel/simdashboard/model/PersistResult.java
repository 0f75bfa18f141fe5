/*
 * Gathers the outcome of persisting a layout: counts of unsupported and unknown widgets, flags for
 * licensing, game, layout, grid size, aspect ratio and community designs, the layout id, and
 * whether the layout went into a new design. Values are collected in PersistResultBuilder, which
 * starts with everything valid. build copies them into the result and turns the builder's valid
 * flags into invalid flags. After building, only the new-design flag can still change. isValid
 * looks only at game, layout and grid size.
 */
package de.brilevel.simdashboard.model;

public class PersistResult {
    int unsupportedWidgets;
    int unknownWidgets;
    boolean abortedBecauseNotLicensed;
    boolean gameInvalid;
    boolean layoutInvalid;
    boolean communityDesignWithButtonBoxWidgets;
    boolean aspectRatioDifferent;
    /**
     * Stays -1 unless the builder was given an id.
     */
    long layoutId;
    boolean installedToNewDesign;
    boolean gridSizeInvalid;

    public boolean isAbortedBecauseNotLicensed() {
        return abortedBecauseNotLicensed;
    }

    public boolean isAspectRatioDifferent() {
        return aspectRatioDifferent;
    }

    /**
     * Lets a subclass refuse equality. Because equals asks the other object, both sides must
     * agree.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PersistResult;
    }

    public boolean isCommunityDesignWithButtonBoxWidgets() {
        return communityDesignWithButtonBoxWidgets;
    }

    public boolean isGameInvalid() {
        return gameInvalid;
    }

    /**
     * Compares all ten fields after the canEqual check.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PersistResult)) return false;
        final PersistResult other = (PersistResult) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getUnsupportedWidgets() != other.getUnsupportedWidgets()) return false;
        if (this.getUnknownWidgets() != other.getUnknownWidgets()) return false;
        if (this.isAbortedBecauseNotLicensed() != other.isAbortedBecauseNotLicensed()) return false;
        if (this.isGameInvalid() != other.isGameInvalid()) return false;
        if (this.isLayoutInvalid() != other.isLayoutInvalid()) return false;
        if (this.isCommunityDesignWithButtonBoxWidgets() != other.isCommunityDesignWithButtonBoxWidgets())
            return false;
        if (this.isAspectRatioDifferent() != other.isAspectRatioDifferent()) return false;
        if (this.getLayoutId() != other.getLayoutId()) return false;
        if (this.isInstalledToNewDesign() != other.isInstalledToNewDesign()) return false;
        return this.isGridSizeInvalid() == other.isGridSizeInvalid();
    }

    public boolean isGridSizeInvalid() {
        return gridSizeInvalid;
    }

    /**
     * Changes this result in place and returns it for chaining. This also changes what equals and
     * hashCode give.
     */
    public PersistResult setInstalledToNewDesign(boolean installedToNewDesign) {
        this.installedToNewDesign = installedToNewDesign;
        return this;
    }

    public boolean isInstalledToNewDesign() {
        return installedToNewDesign;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getUnsupportedWidgets();
        result = result * PRIME + this.getUnknownWidgets();
        // Each boolean adds 79 when true and 97 when false, so a false flag still changes the
        // hash.
        result = result * PRIME + (this.isAbortedBecauseNotLicensed() ? 79 : 97);
        result = result * PRIME + (this.isGameInvalid() ? 79 : 97);
        result = result * PRIME + (this.isLayoutInvalid() ? 79 : 97);
        result = result * PRIME + (this.isCommunityDesignWithButtonBoxWidgets() ? 79 : 97);
        result = result * PRIME + (this.isAspectRatioDifferent() ? 79 : 97);
        final long $layoutId = this.getLayoutId();
        // Folds the long id into an int by XORing its high and low halves. For id -1, both halves
        // are all ones and the term is 0.
        result = result * PRIME + (int) ($layoutId >>> 32 ^ $layoutId);
        result = result * PRIME + (this.isInstalledToNewDesign() ? 79 : 97);
        result = result * PRIME + (this.isGridSizeInvalid() ? 79 : 97);
        return result;
    }

    public long getLayoutId() {
        return layoutId;
    }

    public boolean isLayoutInvalid() {
        return layoutInvalid;
    }

    // The builder holds "valid" flags; they are stored inverted as "invalid" flags.
    public PersistResult(PersistResultBuilder builder) {
        this.unsupportedWidgets = builder.unsupportedWidgets;
        this.unknownWidgets = builder.unknownWidgets;
        this.abortedBecauseNotLicensed = builder.abortedBecauseNotLicensed;
        this.gameInvalid = !builder.gameValid;
        this.layoutInvalid = !builder.layoutValid;
        this.communityDesignWithButtonBoxWidgets = builder.communityDesignWithButtonBoxWidgets;
        this.aspectRatioDifferent = builder.aspectRatioDifferent;
        this.layoutId = builder.layoutId;
        this.installedToNewDesign = builder.installedToNewDesign;
        this.gridSizeInvalid = !builder.gridSizeValid;
    }

    /**
     * Widget counts, licensing, aspect ratio and design flags do not affect this check. A result
     * with three unknown widgets and otherwise default flags is still valid.
     */
    public boolean isValid() {
        return !gameInvalid
                && !layoutInvalid
                && !gridSizeInvalid;
    }

    public int getUnknownWidgets() {
        return unknownWidgets;
    }

    public int getUnsupportedWidgets() {
        return unsupportedWidgets;
    }

    public String toString() {
        return "PersistResult(unsupportedWidgets=" + this.getUnsupportedWidgets() + ", unknownWidgets=" + this.getUnknownWidgets() + ", abortedBecauseNotLicensed=" + this.isAbortedBecauseNotLicensed() + ", gameInvalid=" + this.isGameInvalid() + ", layoutInvalid=" + this.isLayoutInvalid() + ", communityDesignWithButtonBoxWidgets=" + this.isCommunityDesignWithButtonBoxWidgets() + ", aspectRatioDifferent=" + this.isAspectRatioDifferent() + ", layoutId=" + this.getLayoutId() + ", installedToNewDesign=" + this.isInstalledToNewDesign() + ", gridSizeInvalid=" + this.isGridSizeInvalid() + ")";
    }

    /**
     * A mutable builder whose setters each return the builder for chaining.
     */
    public static class PersistResultBuilder {
        private int unsupportedWidgets;
        private int unknownWidgets;
        private boolean abortedBecauseNotLicensed;
        private boolean gameValid;
        private boolean layoutValid;
        private boolean communityDesignWithButtonBoxWidgets;
        private boolean aspectRatioDifferent;
        private long layoutId;
        private boolean installedToNewDesign;
        private boolean gridSizeValid;

        /**
         * Validity flags start as true and the layout id starts at -1, so an untouched builder
         * yields a valid result with no layout id.
         */
        public PersistResultBuilder() {
            this.gameValid = true;
            this.layoutValid = true;
            this.gridSizeValid = true;
            this.layoutId = -1;
        }

        /**
         * Each call creates a new result from the current builder state, so the builder can be
         * reused.
         */
        public PersistResult build() {
            return new PersistResult(this);
        }

        public PersistResultBuilder setAbortedBecauseNotLicensed(boolean abortedBecauseNotLicensed) {
            this.abortedBecauseNotLicensed = abortedBecauseNotLicensed;
            return this;
        }

        public PersistResultBuilder setCommunityDesignWithButtonBoxWidgets(boolean communityDesignWithButtonBoxWidgets) {
            this.communityDesignWithButtonBoxWidgets = communityDesignWithButtonBoxWidgets;
            return this;
        }

        public PersistResultBuilder setAspectRatioDifferent(boolean aspectRatioDifferent) {
            this.aspectRatioDifferent = aspectRatioDifferent;
            return this;
        }

        public PersistResultBuilder setGameValid(boolean gameValid) {
            this.gameValid = gameValid;
            return this;
        }

        /**
         * This is one-way: no setter marks the grid size valid again.
         */
        public PersistResultBuilder markGridSizeInvalid() {
            this.gridSizeValid = false;
            return this;
        }

        public PersistResultBuilder setLayoutId(long layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public PersistResultBuilder setLayoutValid(boolean layoutValid) {
            this.layoutValid = layoutValid;
            return this;
        }

        public PersistResultBuilder setUnknownWidgets(int unknownWidgets) {
            this.unknownWidgets = unknownWidgets;
            return this;
        }

        public PersistResultBuilder setUnsupportedWidgets(int unsupportedWidgets) {
            this.unsupportedWidgets = unsupportedWidgets;
            return this;
        }
    }
}
