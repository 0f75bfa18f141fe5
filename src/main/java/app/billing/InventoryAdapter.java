/*
 * Shows a list of purchasable packages in a RecyclerView, with one fixed header row above the
 * items and one button row below them. Adapter positions are offset by one from the backing list:
 * position 0 is the header, positions 1 to n map to list index position minus one, and position n
 * plus one is the footer. getItemViewType picks a type per position, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder fills item and text rows from the same list. Tapping
 * an item row passes that item to the listener, and tapping the footer button signals a state
 * change.
 */
package app.billing;

import app.util.DialogHelper;
import app.util.TypefaceCache;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.widget.IapIcon;

import java.util.List;

public class InventoryAdapter extends RecyclerView.Adapter {

	private final List<PackageItem> items;

	private final DialogHelper.ResultListener listener;

	private final Typeface typeface;

	public InventoryAdapter(Context context, List<PackageItem> items, DialogHelper.ResultListener resultListener) {
		super();
		this.items = items;
		this.listener = resultListener;

		// Loaded once per adapter and applied by the holders to their title and price text.
		this.typeface = TypefaceCache.getInstance().loadTypeface(context, "OpenSans-SemiBold.ttf");
	}

	/**
	 * Empties and refills the list passed to the constructor instead of replacing it, so that list
	 * must be mutable; every row is then redrawn.
	 */
	public void setItems(List<PackageItem> items) {
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	/**
	 * Removes the header offset; returns null for the header (index -1), the footer (index n) and
	 * anything else outside the list.
	 */
	private PackageItem getItemAt(int position) {
		final int index = position - 1;
		if (index >= 0 && index < this.items.size()) {
			return this.items.get(index);
		}

		return null;
	}

	private boolean isHeaderPosition(int position) {
		return position == 0;
	}

	private boolean isFooter(int position) {
		return position == items.size() + 1;
	}

	@Override
	public int getItemCount() {
		// Adds the header and the footer, so an empty list still shows two rows.
		return this.items.size() + 2;
	}

	/**
	 * Types are 0 header, 1 text row, 2 purchasable item and 3 footer. With 3 items, position 0
	 * gives 0, position 4 gives 3, and positions 1 to 3 give 1 or 2 depending on isHeader.
	 */
	@Override
	public int getItemViewType(int pos) {
		if (isHeaderPosition(pos)) {
			return 0;
		} else if (isFooter(pos)) {
			return 3;
		} else {
			final PackageItem itemAt = getItemAt(pos);
			if (itemAt != null) {
				return itemAt.isHeader() ? 1 : 2;
			} else {
				// A null list entry becomes a text row, which binds an empty description.
				return 1;
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
		// Any type other than 0, 1 or 3 gets an item row.
		if (itemType != 0) {
			if(itemType != 1) {
				if (itemType != 3) {
					final View view = LayoutInflater.from(parent.getContext())
							.inflate(2131493141, parent, false);
					return new ItemViewHolder(view);
				} else {
					final View view = LayoutInflater.from(parent.getContext())
							.inflate(2131493137, parent, false);
					return new ButtonViewHolder(view);
				}
			} else {
				final View view = LayoutInflater.from(parent.getContext())
						.inflate(2131493142, parent, false);
				return new TextViewHolder(view);
			}
		} else {
			final View view = LayoutInflater.from(parent.getContext())
					.inflate(2131493138, parent, false);
			return new HeaderViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {

		// Header and footer holders carry no per-position data, so only item and text rows are
		// bound.
		if (viewHolder instanceof ItemViewHolder) {
			final PackageItem itemAt = this.getItemAt(pos);
			if (itemAt != null) {
				((ItemViewHolder) viewHolder).bind(itemAt);
			}
		} else if (viewHolder instanceof TextViewHolder) {
			final PackageItem itemAt = this.getItemAt(pos);
			String description = "";
			if (itemAt != null) {
				description = itemAt.getDescription();
			}
			((TextViewHolder) viewHolder).bind(description);
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder
	{
		public final ViewGroup container;
		public final TextView priceView;
		public final TextView strikeView;
		public final TextView subtitleView;
		public final TextView titleView;
		public final ImageView selectedView;
		private final IapIcon iconView;

		public ItemViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView)itemView.findViewById(2131297288);
			titleView.setTypeface(typeface);
			subtitleView = (TextView)itemView.findViewById(2131296593);
			priceView = (TextView)itemView.findViewById(2131297058);
			priceView.setTypeface(typeface);
			strikeView = (TextView)itemView.findViewById(2131297090);
			selectedView = (ImageView)itemView.findViewById(2131296515);
			iconView = itemView.findViewById(2131296776);
			container = (ViewGroup)itemView.findViewById(2131297056);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					if(listener != null) {
						// The position is read at click time rather than kept from bind, so it
						// still matches after rows move. An unbound holder reports NO_POSITION
						// (-1), which becomes -2 and fails the range check.
						final int pos = getBindingAdapterPosition() - 1;
						if (pos >= 0 && items.size() > pos) {
							listener.onEventReceived(items.get(pos));
						}
					}
				}
			});
		}

		public void bind(PackageItem item) {
			if (item != null) {
				titleView.setText(item.getDescription());
				subtitleView.setText(item.getLabel());
				subtitleView.setVisibility(TextUtils.isEmpty(item.getLabel())? View.GONE : View.VISIBLE);
				priceView.setText(item.getKey());
				strikeView.setText(item.getExtra());
				strikeView.setVisibility(item.hasExtra()? View.VISIBLE : View.GONE);

				// An extra starting with '-' is drawn without paint flag 0x10, and any other extra
				// is drawn with it. The flag is cleared as well as set because recycled holders
				// keep the previous row's flags.
				if (item.getExtra() != null && item.getExtra().startsWith("-")) {
					strikeView.setPaintFlags(strikeView.getPaintFlags() & ~0x10);
				} else {
					strikeView.setPaintFlags(strikeView.getPaintFlags() | 0x10);
				}

				// A selected item hides the price container and shows the selected mark, so only
				// one of the two is visible.
				container.setVisibility(item.isSelected()? View.GONE : View.VISIBLE);
				selectedView.setVisibility(item.isSelected()? View.VISIBLE : View.GONE);

				iconView.setBgColor(item.getPrimaryColor());
				iconView.setForeColor(item.getSecondaryColor());

				final Context ctx = itemView.getContext();
				if(ctx != null) {
					iconView.setBadgeColor(ContextCompat.getColor(ctx, 2131099863));
				}
				iconView.setBadgeText(item.getTitle());
				iconView.setVectorIcon(item.getIcon());
			}
		}
	}

	public class ButtonViewHolder extends RecyclerView.ViewHolder
	{
		public final TextView button;

		public ButtonViewHolder(View view) {
			super(view);

			button = (TextView)view.findViewById(2131297092);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener != null) {
						listener.onStateChanged();
					}
				}
			});
		}
	}

	public class TextViewHolder extends RecyclerView.ViewHolder
	{
		public final TextView textView;

		public TextViewHolder(View itemView) {
			super(itemView);
			this.textView = (TextView)itemView.findViewById(2131297288);
		}

		public void bind(String title) {
			textView.setText((title == null) ? "" : title);
			textView.setTypeface(typeface);
		}
	}

	public static class HeaderViewHolder extends RecyclerView.ViewHolder
	{
		public HeaderViewHolder(View itemView){
			super(itemView);
		}
	}
}
