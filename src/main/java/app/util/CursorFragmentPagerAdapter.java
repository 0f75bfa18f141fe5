package app.util;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;

/**
 * Pager adapter over cursor rows keyed by the "_id" column, so pages follow their row after the
 * data changes.
 */
public abstract class CursorFragmentPagerAdapter extends FragmentPagerAdapter {
    protected Context context;
    protected Cursor cursor;
    protected SparseIntArray idToPosition;
    protected int idColumn;
    protected boolean dataValid;

    protected HashMap objectToId;

    private int rowCount;

    public CursorFragmentPagerAdapter(Context context, FragmentManager fm, Cursor c) {
        super(fm);
        initialize(context, c);
    }

    /**
     * Maps each row _id to its position, and is null while no cursor is set. Rewinding to -1 lets
     * moveToNext visit the first row, and the cursor is left past the last row. A duplicate _id
     * keeps the later position.
     */
    public void updateIdMap() {
        idToPosition = null;
        if (dataValid) {
            int count = getCount();
            idToPosition = new SparseIntArray(count);
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                int position = cursor.getPosition();
                idToPosition.append(id, position);
            }
        }
    }

    /**
     * Creates the fragment for the item at the specified position in the data set.
     *  <p/>
     * You do not need to call {@link android.database.Cursor#moveToPosition(int)} or ensure that
     * the cursor is pointing to the position being bound. This is done for you before the method is
     * called.
     *
     * @param context The context that the {@link CursorFragmentPagerAdapter} instance is running in
     * @param cursor The cursor from which to get the data. The cursor is already moved to the
     *            correct position.
     * @param position The absolute position of this item
     * @param count total count
     * @return A Fragment corresponding to the data at the specified position.
     *
     */
    public abstract Fragment createFragment(Context context, Cursor cursor, int position, int count);

    /**
     * Returns the previous cursor without closing it. Passing the same cursor again returns null,
     * so changeCursor does not close the cursor still in use. A cursor without an "_id" column
     * throws IllegalArgumentException.
     */
    public Cursor swapCursor(Cursor cursor) {
        if (cursor == this.cursor) {
            return null;
        }
        Cursor oldCursor = this.cursor;
        this.cursor = cursor;
        if (cursor != null) {
            rowCount = this.cursor.getCount();
            idColumn = cursor.getColumnIndexOrThrow("_id");
            dataValid = true;
        } else {
            rowCount = 0;
            idColumn = -1;
            dataValid = false;
        }

        updateIdMap();

        notifyDataSetChanged();

        return oldCursor;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Keeps objectToId limited to live pages.
        this.objectToId.remove(object);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        if (dataValid) {
            return rowCount;
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Falls back to the base id when there is no cursor, when it is closed, or when the
        // position is out of range.
        if (dataValid && !cursor.isClosed()) {
            if (cursor.moveToPosition(position)) {
                return cursor.getInt(idColumn);
            }
        }

        return super.getItemId(position);
    }

    @Override
    public int getItemPosition(Object object)
    {
        Integer fragmentId = (Integer) objectToId.get(object);

        if (fragmentId != null && this.idToPosition != null) {
            // -2 is PagerAdapter.POSITION_NONE, so a page whose row vanished or whose object is
            // unknown is destroyed and rebuilt.
            return this.idToPosition.get(fragmentId, -2);
        }
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }

        // Runs before super.instantiateItem, which calls getItem when it needs a new fragment.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        int id = cursor.getInt(idColumn);

        Object innerResult = super.instantiateItem(container, position);

        // remember the row id of the created item for getItemPosition()
        this.objectToId.put(innerResult, id);
        return innerResult;
    }

    @Override
    public Fragment getItem(int position) {
        if (dataValid) {
            cursor.moveToPosition(position);
            return createFragment(context, cursor, position, rowCount);
        }
        return null;
    }

    /**
     * Change the underlying cursor to a new cursor. If there is an existing cursor it will be
     * closed.
     *
     * @param cursor The new cursor to be used
     */
    public void changeCursor(Cursor cursor) {
        Cursor old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }

    /**
     * Returns -2 for an unknown id or when no cursor is set.
     */
    public int getPositionForId(int id) {
        if (idToPosition != null) {
            return this.idToPosition.get(id, -2);
        }
        return -2;
    }

    void initialize(Context context, Cursor c) {
        // Created first because getItemPosition and destroyItem use it even without a cursor.
        this.objectToId = new HashMap<>();

        boolean cursorPresent = c != null;
        this.cursor = c;
        this.rowCount = cursorPresent ? c.getCount() : 0;
        this.dataValid = cursorPresent;
        this.context = context;
        this.idColumn = cursorPresent ? cursor.getColumnIndexOrThrow("_id") : -1;

        updateIdMap();
    }
}
