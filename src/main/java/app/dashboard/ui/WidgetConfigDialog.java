/*
 * Shows a configuration dialog for one CustomizableWidget, built from the arguments that
 * newInstance packs. onCreate reads them, looks up the widget's WidgetConfig by id in the game's
 * ModelRegistry and records the starting count. onCreateView then embeds a WidgetConfigFragment
 * when that config has items and makes this dialog its ConfigChangeHandler, so edits flow back
 * into the widget through onCustomDataChanged. Attached child fragments are tracked by weak
 * reference, so OK can refresh the first WidgetConfigFragment before isCustomDataAllowed checks
 * the new count against the DialogCallback. An accepted OK reports onItemApplied, and every
 * dismissal reports onItemUpdated.
 */
package app.dashboard.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.input.ConfigChangeHandler;
import app.input.ContextMenuListener;
import app.input.CustomizableWidget;
import app.input.DialogCallback;

import app.display.FlagProvider;
import app.display.Labelled;

import app.util.DashboardUtils;
import app.util.ModelRegistry;

import de.brilevel.simdashboard.model.WidgetConfig;

import widget.config.WidgetConfigFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WidgetConfigDialog extends AppCompatDialogFragment implements ConfigChangeHandler {

	//other Stuff
	private int gameId = 0;
	private long widgetId = 0;
	private int width = 0;
	private int height = 0;

	private CustomizableWidget customizableWidget;
	private ArrayList pendingItems;
	private ContextMenuListener listener;

	/**
	 * Null when there is no widget, and both getCount and onCreateView check for this.
	 */
	private WidgetConfig widgetData;

	private DialogCallback dialogCallback;
	/**
	 * Set in onCreate and afterwards only by a call to isCustomDataAllowed that accepts a value.
	 */
	private int selectedValue = 1;
	/**
	 * Count at creation, the baseline from which increases are measured when limited.
	 */
	private int initialValue = 1;
	/**
	 * True for read-only widgets. In that case only growth above initialValue needs the callback's
	 * approval.
	 */
	private boolean limited = false;

	/**
	 * Holds WeakReference entries for attached child fragments, added and removed by the lifecycle
	 * callbacks registered in onCreateView.
	 */
	private List childFragments = new ArrayList();

	public static WidgetConfigDialog newInstance(CustomizableWidget customizableWidget, int gameId, int width, int height, long widgetId) {
		WidgetConfigDialog dialog = new WidgetConfigDialog();
		Bundle bundleArg = new Bundle();
		bundleArg.putInt("ARG_GAMEID", gameId);
		bundleArg.putLong("ARG_WIDGETID", widgetId);
		bundleArg.putInt("ARG_WIDTH", width);
		bundleArg.putInt("ARG_HEIGHT", height);
		bundleArg.putParcelable("ARG_CUSTOMIZABLEWIDGET", customizableWidget);
		dialog.setArguments(bundleArg);
		return dialog;
	}

	private void refreshChildFragments() {
		for(Object obj : childFragments) {
			if(obj instanceof WeakReference) {
				WeakReference ref = (WeakReference)obj;
				Object obj2 = ref.get();
				if(obj2 instanceof Fragment) {
					Fragment frag = (Fragment) obj2;
					// Stops after the first live WidgetConfigFragment, and references whose
					// fragment is gone are skipped.
					if (frag != null && frag instanceof WidgetConfigFragment) {
						((WidgetConfigFragment) frag).refreshNumberPreferences();
						break;
					}
				}
			}
		}
	}

	//predefined methods
	@Override
	public int getCount(String customData, int gameId) {
		//Parse custom data and get the count value it holds
		int value = 1;
		// Falls back to 1 when there is no widgetData or when lookupCount throws.
		if(widgetData != null) {
			try {
				value = widgetData.lookupCount(customData, gameId);
			} catch (Exception e) {
				// keep the default value
			}
		}
		return value;
	}

	//predefined methods
	@Override
	public boolean isCustomDataAllowed(String newCustomData) {
		int newValue = getCount(newCustomData, this.gameId);
		// Counts below 1 are raised to 1, so newValue is at least 1.
		newValue = Math.max(1, newValue);
		int diff = newValue;
		// When not limited, diff equals newValue, which is never below 1, so approval always goes
		// to the callback. When limited, only growth counts: initialValue 3 and newValue 5 give
		// diff 2, while newValue 2 gives 0 and is accepted at once.
		if(limited) {
			diff = (initialValue < newValue) ? newValue - initialValue : 0;
		}

		if(diff <= 0) {
			selectedValue = newValue;
			return true;
		} else if(this.dialogCallback != null) {
			//Notify the dialogCallback
			boolean valid = this.dialogCallback.handleAction(diff, true);
			// A rejected value leaves selectedValue unchanged.
			if(valid) {
				selectedValue = newValue;
			}
			return valid;
		}

		// Any diff above 0 is refused when there is no callback.
		return false;
	}

	//other methods
	public void setDialogCallback(@Nullable DialogCallback dialogCallback) {
		this.dialogCallback = dialogCallback;
	}

	@Override
	public void onResume() {
		super.onResume();

		//Adjust size when window is loaded
		Window window = getDialog().getWindow();
		if(window != null) {
			Point size = new Point();
			window.getWindowManager().getDefaultDisplay().getSize(size);

			//Size proportional to display size
			int width = (int) Math.max(500, size.x * 0.75);
			// Width is three quarters of the display width but at least 500 px, so 600 gives 500
			// and 1080 gives 810.
			int height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setLayout(width, height);
			window.setGravity(Gravity.CENTER);
		}
	}

	@Override
	public int getTheme() {
		return 2131951940;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		//Set title
		getDialog().setTitle(2131886444);
	}

	@Override
	public void onCustomDataChanged(String newCustomData) {
		// Called by the child config fragment through setConfigHandler. The edit goes straight
		// into the widget, before OK validates it.
		customizableWidget.setCustomData(newCustomData);
	}

	public void setListener(ContextMenuListener editDialog) {
		this.listener = editDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		// Runs on every dismissal, including the one after an accepted OK, so in that case the
		// listener gets onItemApplied followed by onItemUpdated.
		if(listener != null) {
			//Notify listener that dialog got canceled
			listener.onItemUpdated(customizableWidget);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Reads the arguments and sets widgetData here. onCreateView depends on these fields.
		gameId = getArguments().getInt("ARG_GAMEID");
		widgetId = getArguments().getLong("ARG_WIDGETID");
		width = getArguments().getInt("ARG_WIDTH");
		height = getArguments().getInt("ARG_HEIGHT");
		customizableWidget = getArguments().getParcelable("ARG_CUSTOMIZABLEWIDGET");

		//Get the widgetdata class for the customizable widget
		ModelRegistry registry = ModelRegistry.getInstance(gameId);
		// A missing widget leaves widgetData null, which later causes the config fragment to be
		// skipped.
		widgetData = customizableWidget != null ? registry.findById(customizableWidget.getId()) : null;

		//Set the current selected value and check if the value will be limited
		selectedValue = customizableWidget != null ? getCount(customizableWidget.getCustomData(), gameId) : 1;
		initialValue = selectedValue;
		// Limited mode is turned on only for a widget that is present and read-only.
		limited = customizableWidget != null && customizableWidget.isReadOnly();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the layout parameters of the layout's root element are not
		// applied.
		final View view = inflater.inflate(2131492932, null);

		Button okButton = view.findViewById(2131297002);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Update the dialogCallback and check if it allows changing
				refreshChildFragments();
				// The child is refreshed first, then the widget's current custom data is
				// validated. A refused value returns here and keeps the dialog open, and nothing
				// is reported.
				if(!isCustomDataAllowed(customizableWidget.getCustomData())) {
					return;
				}

				//Notify listener that dialog got accepted
				customizableWidget.setNullable(true);
				if(listener != null) {
					listener.onItemApplied(customizableWidget);
				}
				dismiss();
			}
		});

		// Stays null, and no child is shown, unless widgetData exists and has items.
		WidgetConfigFragment fragment = null;
		FragmentManager fm = getChildFragmentManager();

		//Keep a reference for the child fragments
		fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
			@Override
			public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
				super.onFragmentActivityCreated(fm, f, savedInstanceState);
			}

			@Override
			public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
				super.onFragmentAttached(fm, f, context);
				// Only direct children are tracked, because the callbacks are registered
				// non-recursively, so nested fragments are not added.
				if(f != null) {
					childFragments.add(new WeakReference(f));
				}
			}

			@Override
			public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
				super.onFragmentCreated(fm, f, savedInstanceState);
			}

			@Override
			public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
				super.onFragmentDestroyed(fm, f);
			}

			@Override
			public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
				super.onFragmentDetached(fm, f);
				if(f != null) {
					DashboardUtils.removeWeakReference(childFragments, f);
				}
			}

			@Override
			public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
				super.onFragmentPaused(fm, f);
			}

			@Override
			public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
				super.onFragmentPreAttached(fm, f, context);
			}

			@Override
			public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
				super.onFragmentResumed(fm, f);
			}

			@Override
			public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
				super.onFragmentSaveInstanceState(fm, f, savedInstanceState);
			}

			@Override
			public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
				super.onFragmentStarted(fm, f);
			}

			@Override
			public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
				super.onFragmentStopped(fm, f);
			}

			@Override
			public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
				super.onFragmentViewCreated(fm, f, v, savedInstanceState);
			}

			@Override
			public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
				super.onFragmentViewDestroyed(fm, f);
			}
		}, false);

		//Create the settings fragment for the widget data
		boolean isFilled = (widgetData != null && widgetData.hasItems());
		if(isFilled) {
			// minSdk stays 0 unless the config is a FlagProvider. Likewise, rootKey takes a label
			// only when the config is Labelled.
			int minSdk = 0;
			if(widgetData instanceof FlagProvider) {
				minSdk = ((FlagProvider) widgetData).getFlags();
			}
			String rootKey = "";
			if(widgetData instanceof Labelled) {
				rootKey = ((Labelled) widgetData).getLabel();
			}

			fragment = WidgetConfigFragment.newInstance(
					widgetData.getItems(),
					customizableWidget,
					widgetData.isMultiple(),
					widgetData.getDescription(getContext(), gameId),
					widgetData.getHint(getContext(), gameId),
					widgetData.buildPreferenceKeys(gameId),
					gameId,
					widgetData.getLabelPair(getContext(), gameId),
					pendingItems,
					widgetId
			);
			// Passes the flags, the label, and the width and height from the arguments on to the
			// fragment.
			fragment.setWidgetParams(minSdk, rootKey, width, height);
		}

		//Show the settings fragment
		if(fragment != null) {
			fragment.setConfigHandler(this);
			FragmentTransaction ft = getChildFragmentManager().beginTransaction();
			// replace puts the fragment into the container and removes any fragment already there.
			ft.replace(2131296708, fragment);
			ft.commit();
		}

		return view;
	}
}
