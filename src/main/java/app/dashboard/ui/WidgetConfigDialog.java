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
import androidx.appcompat.app.y_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.G_2;
import androidx.fragment.app.w_2;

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
import widget.config.WidgetSettingsFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits a CustomizableWidget's custom data through a settings fragment. A change is accepted only
 * if the count rule in isCustomDataAllowed passes.
 */
public class WidgetConfigDialog extends y_2 implements ConfigChangeHandler {

	//other Stuff
	private int gameId = 0;
	private long widgetId = 0;
	private int width = 0;
	private int height = 0;

	private CustomizableWidget customizableWidget;
	private ArrayList pendingItems;
	private ContextMenuListener listener;

	private WidgetConfig widgetData;

	private DialogCallback dialogCallback;
	private int selectedValue = 1;
	private int initialValue = 1;
	private boolean limited = false;

	/**
	 * Holds WeakReferences, so listed child fragments can still be collected. Entries are added in
	 * callback b and removed in callback e.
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
		dialog.u3(bundleArg);
		return dialog;
	}

	/**
	 * Cleared references are skipped. Only the first live WidgetConfigFragment is refreshed.
	 */
	private void refreshChildFragments() {
		for(Object obj : childFragments) {
			if(obj instanceof WeakReference) {
				WeakReference ref = (WeakReference)obj;
				Object obj2 = ref.get();
				if(obj2 instanceof Fragment) {
					Fragment frag = (Fragment) obj2;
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
		// Falls back to 1 when there is no widget data or the lookup throws anything.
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
		// Counts below 1 are treated as 1. Unlimited widgets request the full count; limited ones
		// request only the growth over initialValue. Example: initial 2, new 5 requests 3; new 1
		// needs nothing.
		int newValue = getCount(newCustomData, this.gameId);
		newValue = Math.max(1, newValue);
		int diff = newValue;
		if(limited) {
			diff = (initialValue < newValue) ? newValue - initialValue : 0;
		}

		if(diff <= 0) {
			selectedValue = newValue;
			return true;
		} else if(this.dialogCallback != null) {
			//Notify the dialogCallback
			boolean valid = this.dialogCallback.requestCapacity(diff, true);
			// selectedValue changes only when the callback grants the capacity.
			if(valid) {
				selectedValue = newValue;
			}
			return valid;
		}

		// A positive need with no callback is always rejected. Unlimited widgets therefore need a
		// callback to be accepted at all.
		return false;
	}

	//other methods
	public void setDialogCallback(@Nullable DialogCallback dialogCallback) {
		this.dialogCallback = dialogCallback;
	}

	@Override
	public void F2() {
		super.F2();

		//Adjust size when window is loaded
		Window window = S3().getWindow();
		if(window != null) {
			Point size = new Point();
			// Width is 75% of the display but at least 500 px, e.g. 600 px gives 500 and 1080 px
			// gives 810. Unlike the other dialogs, there is no null check on the manager or
			// display.
			window.getWindowManager().getDefaultDisplay().getSize(size);

			//Size proportional to display size
			int width = (int) Math.max(500, size.x * 0.75);
			int height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setLayout(width, height);
			window.setGravity(Gravity.CENTER);
		}
	}

	@Override
	public int T3() {
		return 2131951940;
	}

	@Override
	public void J2(View view, Bundle savedInstanceState) {
		super.J2(view, savedInstanceState);

		//Set title
		S3().setTitle(2131886444);
	}

	@Override
	public void onCustomDataChanged(String newCustomData) {
		customizableWidget.setCustomData(newCustomData);
	}

	public void setListener(ContextMenuListener editDialog) {
		this.listener = editDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		// This fires on every dismissal, including one after onDialogAccepted.
		if(listener != null) {
			//Notify listener that dialog got canceled
			listener.onDialogDismissed(customizableWidget);
		}
	}

	@Override
	public void l2(Bundle savedInstanceState) {
		super.l2(savedInstanceState);

		// Reads the arguments and sets widgetData here. p2 depends on these fields.
		gameId = c1().getInt("ARG_GAMEID");
		widgetId = c1().getLong("ARG_WIDGETID");
		width = c1().getInt("ARG_WIDTH");
		height = c1().getInt("ARG_HEIGHT");
		customizableWidget = c1().getParcelable("ARG_CUSTOMIZABLEWIDGET");

		//Get the widgetdata class for the customizable widget
		ModelRegistry registry = ModelRegistry.getInstance(gameId);
		widgetData = customizableWidget != null ? registry.findById(customizableWidget.getTypeId()) : null;

		//Set the current selected value and check if the value will be limited
		selectedValue = customizableWidget != null ? getCount(customizableWidget.getCustomData(), gameId) : 1;
		// The starting count is the baseline for the limited growth check. With no widget it is 1
		// and not limited.
		initialValue = selectedValue;
		limited = customizableWidget != null && customizableWidget.isLimited();
	}

	@Override
	public View p2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(2131492932, null);

		Button okButton = view.findViewById(2131297002);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Update the dialogCallback and check if it allows changing
				refreshChildFragments();
				// The child is refreshed before the check. If the check fails, the dialog stays
				// open and the widget is left unconfigured.
				if(!isCustomDataAllowed(customizableWidget.getCustomData())) {
					return;
				}

				//Notify listener that dialog got accepted
				customizableWidget.setConfigured(true);
				// The widget is marked configured before the listener sees it.
				if(listener != null) {
					listener.onDialogAccepted(customizableWidget);
				}
				P3();
			}
		});

		WidgetConfigFragment fragment = null;
		w_2 fm = d1();

		//Keep a reference for the child fragments
		fm.i1(new w_2.k_2() {
			@Override
			public void a(@NonNull w_2 fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
				super.a(fm, f, savedInstanceState);
			}

			@Override
			public void b(@NonNull w_2 fm, @NonNull Fragment f, @NonNull Context context) {
				super.b(fm, f, context);
				if(f != null) {
					childFragments.add(new WeakReference(f));
				}
			}

			@Override
			public void c(@NonNull w_2 fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
				super.c(fm, f, savedInstanceState);
			}

			@Override
			public void d(@NonNull w_2 fm, @NonNull Fragment f) {
				super.d(fm, f);
			}

			@Override
			public void e(@NonNull w_2 fm, @NonNull Fragment f) {
				super.e(fm, f);
				if(f != null) {
					DashboardUtils.removeWeakReference(childFragments, f);
				}
			}

			@Override
			public void f(@NonNull w_2 fm, @NonNull Fragment f) {
				super.f(fm, f);
			}

			@Override
			public void g(@NonNull w_2 fm, @NonNull Fragment f, @NonNull Context context) {
				super.g(fm, f, context);
			}

			@Override
			public void i(@NonNull w_2 fm, @NonNull Fragment f) {
				super.i(fm, f);
			}

			@Override
			public void j(@NonNull w_2 fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
				super.j(fm, f, savedInstanceState);
			}

			@Override
			public void k(@NonNull w_2 fm, @NonNull Fragment f) {
				super.k(fm, f);
			}

			@Override
			public void l(@NonNull w_2 fm, @NonNull Fragment f) {
				super.l(fm, f);
			}

			@Override
			public void m(@NonNull w_2 fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
				super.m(fm, f, v, savedInstanceState);
			}

			@Override
			public void n(@NonNull w_2 fm, @NonNull Fragment f) {
				super.n(fm, f);
			}
		}, false);

		//Create the settings fragment for the widget data
		boolean isFilled = (widgetData != null && widgetData.hasSettings());
		// The settings fragment is added only when widget data exists and has settings; otherwise
		// the container stays empty.
		if(isFilled) {
			// Defaults used when the widget data implements neither FlagProvider nor Labelled.
			int minSdk = 0;
			if(widgetData instanceof FlagProvider) {
				minSdk = ((FlagProvider) widgetData).getFlags();
			}
			String rootKey = "";
			if(widgetData instanceof Labelled) {
				rootKey = ((Labelled) widgetData).getLabel();
			}

			fragment = WidgetSettingsFragment.newInstance(
					widgetData.getSettingsResource(),
					customizableWidget,
					widgetData.getSettingsDefaults(),
					widgetData.getSettingsTitle(e1(), gameId),
					widgetData.getSettingsDescription(e1(), gameId),
					widgetData.getSettingsFlags(gameId),
					gameId,
					widgetData.getSettingsExtras(e1(), gameId),
					pendingItems,
					widgetId
			);
			fragment.setOptions(minSdk, rootKey, width, height);
		}

		//Show the settings fragment
		if(fragment != null) {
			// Sending config changes to this dialog lets it apply the count checks and store new
			// custom data.
			fragment.setConfigChangeHandler(this);
			G_2 ft = d1().p();
			ft.q(2131296708, fragment);
			ft.i();
		}

		return view;
	}
}
