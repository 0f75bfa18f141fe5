/*
 * Shows EventInfo rows in a RecyclerView with striped rows. A Builder collects a Style, an event
 * list and the empty-state text. The private constructor and updateEvents both add one placeholder
 * row to an empty list when Style.showNoEvents is set. updateEvents diffs the old and new lists
 * with DiffUtil before swapping them, so only changed rows are notified. Padding, text size and
 * typeface are applied when a holder is created; colors are applied on every bind.
 */
package de.brilevel.simdashboard.widget.eventtable;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemDiffCallback;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.EventInfo;
import de.brilevel.simdashboard.widget.TextViewListLessFrequentUpdate;

import java.util.ArrayList;
import java.util.List;

public class EventAdapter
		extends RecyclerView.Adapter
{
	private int spanCount = 3;
	private Style style;
	private final String emptyText;
	private List events;

	public static class Style{
		int headerColor;
		int separatorColor;

		int backgroundColor;
		int altBackgroundColor;

		int fontColor;
		int altFontColor;

		Typeface typeface;

		int captionColor;

		int fontSize;

		float headerPadding;
		float padding;

		boolean showNoEvents;

		public Style(Typeface typeface, int backgroundColor, int altBackgroundColor,
					 int fontColor, int altFontColor,
					 int borderColor, int headerColor, float healderPadding, float padding, int fontSize, int captionColor) {
			this.typeface = typeface;
			this.backgroundColor = backgroundColor;
			this.altBackgroundColor = altBackgroundColor;
			this.fontColor = fontColor;
			this.altFontColor = altFontColor;
			this.separatorColor = borderColor;
			this.headerColor = headerColor;
			this.padding = padding;
			this.fontSize = fontSize;
			this.headerPadding = healderPadding;
			this.captionColor = captionColor;
			this.showNoEvents = true;
		}
	}

	public static class Builder {
		Style style;
		List events;
		String emptyText = "No event messages";

		public EventAdapter build() {
			return new EventAdapter(style, events, emptyText);
		}

		/**
		 * Copies into a new list, so a placeholder added by the constructor lands in the copy and
		 * not in the caller's list.
		 */
		public Builder setEvents(List events) {
			this.events = new ArrayList();
			this.events.addAll(events);
			return this;
		}

		public Builder setEmptyText(String emptyText) {
			this.emptyText = emptyText;
			return this;
		}

		public Builder setStyle(Style style) {
			this.style = style;
			return this;
		}
	}

	/**
	 * Odd positions get backgroundColor and even ones altBackgroundColor, so row 0 uses the
	 * alternate color. bindRow picks font colors by the same parity, so text and background stay
	 * paired.
	 */
	private void applyStripe(int position, ViewGroup itemGroup) {
		if (position % 2 != 0) {
			itemGroup.setBackgroundColor(style.backgroundColor);
		} else {
			itemGroup.setBackgroundColor(style.altBackgroundColor);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
		bindRow((BaseViewHolder) h, i);
	}

	public Style getStyle() {
		return style;
	}

	/**
	 * A position outside the current list only gets its stripe; no text is bound.
	 */
	public void bindRow(BaseViewHolder holder, int position) {
		ViewGroup itemGroup = ((ViewGroup) (holder).itemView);
		if (holder instanceof EventViewHolder) {
			applyStripe(position, itemGroup);
			if(position >= 0 && position < events.size()){
				int fontColor = (position % 2 != 0) ? style.fontColor : style.altFontColor;
				((EventViewHolder) holder).bind(((EventInfo)events.get(position)), fontColor, style.captionColor);
			}
		}
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_row_eventitem, parent, false), style);
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	/**
	 * The placeholder is added to the list passed in, so a caller that keeps that list sees the
	 * extra row. The diff must be computed against the old list before events is replaced.
	 * dispatchUpdatesTo then sends the matching insert, remove and change notifications.
	 */
	public void updateEvents(List newEvent) {
		if(style.showNoEvents && newEvent.size() == 0){
			// Show the "no events" placeholder row
			newEvent.add(new EventInfo(0, 0, emptyText, "", 0));
		}

		DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(events, newEvent));
		events = newEvent;
		diffResult.dispatchUpdatesTo(EventAdapter.this);
	}

	@Override
	public int getItemCount() {
		return events.size();
	}

	@Override
	public int getItemViewType(int position) {
		return 1;
	}

	/**
	 * A null list is stored as is. An empty one gets the placeholder when style.showNoEvents is
	 * true. style must be non-null because it is read first.
	 */
	private EventAdapter(Style style, List events, String noEventsText) {
		this.style = style;

		emptyText = noEventsText;

		if(style.showNoEvents && events != null && events.size() == 0){
			// Show the "no events" placeholder row
			events.add(new EventInfo(0, 0, noEventsText, "", 0));
		}

		this.events = events;
	}

	abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
		BaseViewHolder(View itemView) {
			super(itemView);
		}
	}

	static class EventViewHolder extends BaseViewHolder {
		private final TextViewListLessFrequentUpdate textView;
		private final TextViewListLessFrequentUpdate subtextView;

		/**
		 * Style changes to padding, size or typeface reach rows only through newly created
		 * holders. Vertical padding is the full style.padding and horizontal padding is half of
		 * it: 18 px gives 18 px top and bottom and 9 px left and right.
		 */
		EventViewHolder(View itemView, Style style) {
			super(itemView);
			textView = (TextViewListLessFrequentUpdate) itemView.findViewById(R.id.event_text);
			subtextView = (TextViewListLessFrequentUpdate) itemView.findViewById(R.id.event_subtext);

			int vPad = Math.round(style.padding);
			int hPad = Math.round(style.padding / 2);
			itemView.setPadding(hPad, vPad, hPad, vPad);

			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize);
			textView.setTypeface(style.typeface);

			subtextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize);
			subtextView.setTypeface(style.typeface);
		}

		/**
		 * A null or empty subtext hides the caption with GONE, so it takes no space. A recycled
		 * holder shows it again with VISIBLE when the next event has one.
		 */
		public void bind(EventInfo event, int fontColor, int subFontColor) {
			textView.setTextIfChanged(event.getMessage());
			textView.setTextColorIfChanged(fontColor);

			String subText = event.getSubText();
			if (!TextUtils.isEmpty(subText)) {
				subtextView.setTextIfChanged(subText);
				subtextView.setTextColorIfChanged(subFontColor);
				subtextView.setVisibilityIfChanged(View.VISIBLE);
			} else {
				subtextView.setVisibilityIfChanged(View.GONE);
			}
		}
	}
}
