/*
 * Pairs a Tag with a selection flag that starts false, with value equality over both the tag and
 * the flag.
 */
package app.net2;

import de.brilevel.simdashboard.api.objects.Tag;

public class TagSelection {
    private Tag tag;
    private boolean selected;

    public TagSelection(Tag tag)
    {
        this.tag = tag;
        this.selected = false;
    }

    public Tag getTag() {
        return tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // isAssignableFrom lets subclass instances compare equal when their tag and flag match.
        if (!TagSelection.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        final TagSelection other = (TagSelection) obj;
        if ((this.tag == null) ? (other.tag != null) : !this.tag.equals(other.tag)) {
            return false;
        }
        if (this.selected != other.selected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects hash alike. For selected
        // true and a null tag: 53*3+1231 = 1390, then 53*1390 = 73670. setSelected changes the
        // hash, so don't flip the flag while the object is a key in a hash set or map.
        int hash = 3;
        hash = 53 * hash + (this.selected ? 1231 : 1237);
        hash = 53 * hash + (this.tag != null ? this.tag.hashCode() : 0);
        return hash;
    }
}
