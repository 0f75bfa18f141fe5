/*
 * Shows ForwardingTarget entries as result cards in a RecyclerView with a single view type. The
 * adapter keeps its own copy of the entries, replaced wholesale through setItems. Each
 * ResultViewHolder wires its buttons once in its constructor and looks up the current entry by
 * adapter position on every click: the primary button asks the ItemClickListener to edit, the
 * secondary asks it to delete, and a tap on the card builds a status explanation from the entry's
 * state and shows it in a dialog. bind maps the same state fields to colours, icons and labels on
 * the card.
 */
package app.ui.list;

import app.input.ItemClickListener;
import app.util.DashboardUtils;
import app.util.DialogHelper;
import app.bytes.TelemetryBroadcaster;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ForwardingTarget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter {

    /**
     * Declared as an inner class so its click handlers read the adapter's current items, listener
     * and context.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {

        public final CardView card;

        public final TextView nameText;

        public final TextView teamText;

        public final TextView lapNumberText;

        public final ImageButton secondaryButton;

        public final ImageButton primaryButton;

        public final TextView dateText;

        public final View divider;

        public final TextView timeText;

        public final TextView statusText;

        public final ImageView statusIcon;

        public final ImageView penaltyIcon;

        public final ImageView dnfIcon;

        public ResultViewHolder(View itemView) {
            super(itemView);
            card = (CardView) itemView;
            nameText = itemView.findViewById(R.id.name_text);
            teamText = itemView.findViewById(R.id.team_text);
            lapNumberText = itemView.findViewById(R.id.laps_text);
            secondaryButton = itemView.findViewById(R.id.secondary_button);
            primaryButton = itemView.findViewById(R.id.primary_button);
            dateText = itemView.findViewById(R.id.date_text);
            divider = itemView.findViewById(R.id.divider);
            timeText = itemView.findViewById(R.id.time_text);
            statusText = itemView.findViewById(R.id.status_text);
            statusIcon = itemView.findViewById(R.id.status_icon);
            penaltyIcon = itemView.findViewById(R.id.penalty_icon);
            dnfIcon = itemView.findViewById(R.id.dnf_icon);
            // The position is taken at click time; -1 while the holder is detached, or a stale
            // index beyond the list, drops the click.
            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int pos = ResultViewHolder.this.getAdapterPosition();
                        if (pos >= 0 && items.size() > pos) {
                            listener.onEditRequested((ForwardingTarget) items.get(pos));
                        }
                    }
                }
            });
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int pos = ResultViewHolder.this.getAdapterPosition();
                        // Same position check as the edit button; the entry is only handed to
                        // onDeleteRequested, so the list itself changes only through setItems.
                        if (pos >= 0 && items.size() > pos) {
                            listener.onDeleteRequested((ForwardingTarget) items.get(pos));
                        }
                    }
                }
            });
            // Unlike the buttons, the card tap works without a listener, since it only opens a
            // dialog.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int pos = ResultViewHolder.this.getAdapterPosition();
                    if (pos >= 0 && items.size() > pos) {
                        ForwardingTarget item = (ForwardingTarget) items.get(pos);
                        // A null entry stops the handler before any text is built.
                        if(item == null) {
                            return;
                        }

                        StringBuilder stringBuilder = new StringBuilder();
                        // set when the disqualified note was already added
                        boolean dnf = false;
                        // Entry-state lines come first, then timeout, received count and mode, so
                        // the dialog always lists them in this order.
                        if(item.isActive()) {
                            appendLine(stringBuilder, DashboardUtils.getStringOrEmpty(context, R.string.status_took_part));
                            // Index values other than 1, 3, 4, 5, 6 and 7 add only the took-part
                            // line.
                            switch (item.getIndex()) {
                                case 1:
                                    appendLine(stringBuilder, DashboardUtils.getStringOrEmpty(context, R.string.status_disqualified));
                                    dnf = true;
                                    break;
                                case 3:
                                    appendLine(stringBuilder, DashboardUtils.getStringOrEmpty(context, R.string.status_declined_due_cooldown));
                                    break;
                                case 4:
                                    appendLine(stringBuilder, DashboardUtils.getStringOrEmpty(context, R.string.status_cooldown_rejection));
                                    break;
                                case 5:
                                    appendLine(stringBuilder, DashboardUtils.getStringOrEmpty(context, R.string.status_declined_conflict));
                                    break;
                                case 6:
                                    appendLine(stringBuilder, DashboardUtils.getStringOrEmpty(context, R.string.status_already_subscribed));
                                    break;
                                case 7:
                                    // Index 7 also sets the flag, which suppresses the
                                    // received-count disqualified line below even though the text
                                    // added here is the dnf one.
                                    dnf = true;
                                    appendLine(stringBuilder, DashboardUtils.getStringOrEmpty(context, R.string.status_dnf));
                                    break;
                            }
                        }

                        // Checked whether or not the entry is active, unlike the card status in
                        // bind, which ignores sentCount while the entry is active.
                        if(item.getSentCount() == 4) {
                            appendLine(stringBuilder, DashboardUtils.getStringOrEmpty(context, R.string.status_judgement_timeout));
                        }


                        switch (item.getReceivedCount()) {
                            case 1:
                                appendLine(stringBuilder, DashboardUtils.getStringOrEmpty(context, R.string.status_approved_events));
                                break;
                            case 2:
                                // Example: an active entry with index 1, receivedCount 2 and mode
                                // 0 gives just two lines, took part and disqualified, because dnf
                                // skips the repeat.
                                if(!dnf) {
                                    appendLine(stringBuilder, DashboardUtils.getStringOrEmpty(context, R.string.status_disqualified));
                                }
                                break;
                            case 3:
                                appendLine(stringBuilder, DashboardUtils.getStringOrEmpty(context, R.string.status_approved_cooldowns));
                                break;
                        }

                        // Modes 2 and 3 share the official-time line; other modes, such as 0, add
                        // nothing.
                        switch (item.getMode()) {
                            case 2:
                            case 3:
                                appendLine(stringBuilder, DashboardUtils.getStringOrEmpty(context, R.string.status_official_time));
                                break;
                            case 1:
                                appendLine(stringBuilder, DashboardUtils.getStringOrEmpty(context, R.string.status_cached_by_not_connected));
                                break;
                        }

                        // An inactive entry with sentCount other than 4, receivedCount outside 1
                        // to 3 and mode outside 1 to 3 produces empty text, and then no dialog
                        // opens.
                        if(stringBuilder.length() > 0) {
                            String text = stringBuilder.toString();
                            DialogHelper.showTextOkDialog(context, R.string.action_status, text, null);
                        }
                    }
                }
            });
        }

        /**
         * Separates entries with a blank line and adds none before the first; e.g. A then B gives
         * A, two newlines, B.
         */
        private void appendLine(StringBuilder stringBuilder, CharSequence text) {
            if(stringBuilder.length() > 0) {
                stringBuilder.append("\n\n");
            }
            stringBuilder.append(text);
        }

        /**
         * Each branch below sets visibility, alpha or colour explicitly because holders are
         * recycled and would otherwise keep state from another entry.
         */
        public void bind(ForwardingTarget item) {

            // The label comes from ButtonCodes with the adapter's flags, with every /PC substring
            // removed.
            nameText.setText(ButtonCodes.getLabel(context, item.getTargetType(), flags).replace("/PC", ""));
            teamText.setText(item.getHost());
            lapNumberText.setText(String.valueOf(item.getPort()));
            dateText.setText(item.getDescription());
            // The divider follows the description, so an empty or null description hides it.
            if(!TextUtils.isEmpty(item.getDescription())) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }

            // The mode label depends on both the target type and the protocol.
            int protocol = item.getProtocol();
            timeText.setText(TelemetryBroadcaster.getModeLabel(context, item.getTargetType(), protocol));

            // Active entries are dimmed to 0.7 alpha and always show pending, whatever their
            // sentCount.
            if(item.isActive()) {
                card.setAlpha(0.7f);
                statusText.setText(R.string.status_pending);
                ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.highlight_2)));
                statusIcon.setVisibility(View.VISIBLE);
                statusText.setTextColor(ContextCompat.getColor(context, R.color.highlight_2));
                statusText.setVisibility(View.VISIBLE);
            } else {
                // Alpha is reset to 1 so a holder previously bound to an active entry is not left
                // dimmed.
                card.setAlpha(1f);
                // For inactive entries sentCount picks the status: 1 is not pending in subtext
                // colour, 2 temporarily declined in error colour, 3 declined and 4 timeout in
                // highlight_4, and only timeout shows the icon.
                switch (item.getSentCount()) {
                    case 1:
                        statusText.setText(R.string.status_not_pending);
                        statusIcon.setVisibility(View.GONE);
                        statusText.setTextColor(ContextCompat.getColor(context, R.color.card_subtext));
                        statusText.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        statusText.setText(R.string.status_temporary_declined);
                        statusIcon.setVisibility(View.GONE);
                        statusText.setTextColor(ContextCompat.getColor(context, R.color.error));
                        statusText.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        statusText.setText(R.string.status_declined);
                        statusIcon.setVisibility(View.GONE);
                        statusText.setTextColor(ContextCompat.getColor(context, R.color.highlight_4));
                        statusText.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        statusText.setText(R.string.status_timeout);
                        ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.highlight_4)));
                        statusIcon.setVisibility(View.VISIBLE);
                        statusText.setTextColor(ContextCompat.getColor(context, R.color.highlight_4));
                        statusText.setVisibility(View.VISIBLE);
                        break;
                    // Any other sentCount, such as 0, hides both status views; the previous text
                    // stays but is not visible.
                    default:
                        statusIcon.setVisibility(View.GONE);
                        statusText.setTextColor(ContextCompat.getColor(context, R.color.card_subtext));
                        statusText.setVisibility(View.GONE);
                        break;
                }
            }

            // receivedCount 1 tints the penalty icon with highlight_4, 2 and 3 with highlight_2,
            // and anything else hides it.
            switch (item.getReceivedCount()) {
                case 1:
                    ImageViewCompat.setImageTintList(penaltyIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.highlight_4)));
                    penaltyIcon.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 3:
                    ImageViewCompat.setImageTintList(penaltyIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.highlight_2)));
                    penaltyIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    penaltyIcon.setVisibility(View.GONE);
                    break;
            }

            // Modes 1, 2 and 3 show the same highlight_2 icon; only the dialog text tells them
            // apart.
            switch (item.getMode()) {
                case 2:
                case 3:
                case 1:
                    ImageViewCompat.setImageTintList(dnfIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.highlight_2)));
                    dnfIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    dnfIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Passed unchanged to ButtonCodes.getLabel for each card.
     */
    private boolean[] flags;

    private List items;

    private Context context;

    private final ItemClickListener listener;

    /**
     * Copies the given entries into a new list, so later changes to the caller's list appear only
     * after setItems.
     */
    public ResultAdapter(Context context, List items, boolean[] flags, ItemClickListener listener) {
        this.flags = flags;
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder creates only ResultViewHolder, so this cast holds for every
            // position.
            bindResult((ResultViewHolder)holder, position);
    }

    /**
     * Looks up the entry by list position and hands it to the holder's bind.
     */
    public void bindResult(ResultViewHolder holder, int listPosition) {
        holder.bind((ForwardingTarget) items.get(listPosition));
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_result, parent, false);
        return new ResultViewHolder(view);
    }


    /**
     * Clears and refills the adapter's own list, then rebinds every row; an empty argument leaves
     * the adapter with no rows.
     */
    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
