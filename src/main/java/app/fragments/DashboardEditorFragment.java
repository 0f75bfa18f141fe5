/*
 * Shows one page of a dashboard layout and, in edit mode, lets the user place, move, resize,
 * rotate, copy, reorder and remove its widgets. onCreate loads the stored layout. Once the
 * container reports a size, updateScale fits the stored aspect ratio into it and derives the grid,
 * and reloadAll starts a LayoutLoadTask that builds widget views on an executor and adds them to
 * the design or overlay layer on the UI thread. While the page is visible, a PeriodicUpdater
 * reposts itself on the fragment's handler and feeds telemetry plus the cached unit settings to
 * the widgets. Each edit is written both to pagerProvider storage and to the in-memory layout,
 * with offsets stored unscaled through layoutScale. Placement reads gridUnit, screenW/screenH and
 * centerX/centerY, which keep their defaults until the first container size arrives.
 */
package app.fragments;

import app.input.EditModeAware;
import app.input.BrightnessListener;
import app.input.ConfigurableItem;
import app.input.CustomizableWidget;
import app.input.ContextMenuListener;
import app.input.DashboardHostActivity;
import app.input.DataSink;
import app.input.DesignAction;
import app.input.DesignChangeListener;
import app.input.DesignSwipeHandler;
import app.input.DialogCallback;
import app.input.DismissListener;
import app.input.DraggableView;
import app.input.EmptyTextHintListener;
import app.input.GravityListener;
import app.input.Highlightable;
import app.input.ItemAdjustable;
import app.input.ItemMoveCallback;
import app.input.ItemPickListener;
import app.input.ItemSource;
import app.input.ItemTapListener;
import app.input.LayoutChangeListener;
import app.input.MappingRemovedListener;
import app.input.MenuVisibilityHost;
import app.input.OptionsMenuListener;
import app.input.PagerProvider;
import app.input.PreferenceReceiver;
import app.input.JsonPreferenceReceiver;
import app.input.RefreshListener;
import app.input.RemovableWidget;
import app.input.ScaleListener;
import app.input.ToastHost;
import app.input.ViewRefreshListener;
import app.input.ViewTagVisitor;
import app.input.WidgetListenerView;
import app.input.WidgetValueReceiver;

import app.util.AlertRegistry;
import app.util.AsyncExecutors;
import app.util.DashboardUtils;
import app.util.DegreePickerPopup;
import app.util.DelayedHandler;
import app.util.DialogHelper;
import app.util.DisplayGrid;
import app.util.DownloadController;
import app.util.ImageCache;
import app.util.ImageCropper;
import app.util.ImageScaler;
import app.util.ModelRegistry;
import app.util.PicassoProvider;
import app.util.ProgressOverlay;
import app.util.TimestampHolder;
import listeners.WidgetEditor;
import app.util.UnitConverter;
import app.util.ViewGraphicsUtils;
import app.util.ViewLayoutUtils;
import app.util.WidgetFactory;
import app.util.WidgetUpdater;

import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;
import app.bytes.HostInfo;
import app.graph.GraphWidgetView;
import app.dashboard.chart.WidgetChartCache;
import tracking.TrackedDataProvider;
import app.dashboard.ui.ItemPickerDialog;
import app.dashboard.ui.MapDialogFragment;
import app.dashboard.ui.ScreenScaleDialogFragment;
import app.dashboard.ui.WidgetConfigDialog;
import app.dashboard.ui.WidgetLayerDialogFragment;
import app.widget.render.WidgetImageProvider;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import de.brilevel.simdashboard.activity.MainActivity;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.ParcelItem;
import de.brilevel.simdashboard.model.SettingItem;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.ui.DesignViewContainer;
import de.brilevel.simdashboard.util.preference.AspectRatioPreference;
import de.brilevel.simdashboard.widget.BaseWidgetView;
import de.brilevel.simdashboard.widget.NeedleGaugeView;
import de.brilevel.simdashboard.widget.Grid;
import de.brilevel.simdashboard.widget.IconWidget;
import de.brilevel.simdashboard.widget.KeySenderWidget;
import de.brilevel.simdashboard.widget.RoundedLabelView;
import de.brilevel.simdashboard.widget.HeadingLabelView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.shape.NoShape;
import uk.co.deanwild.materialshowcaseview.target.PositionTarget;

/**
 * The many callback interfaces let widgets, dialogs, popups, the layout object and the download
 * controller report back to this one page object, which then updates both the views and the stored
 * layout.
 */
public class DashboardEditorFragment extends Fragment implements
		DialogCallback, RefreshListener, PopupWindow.OnDismissListener,
		LayoutChangeListener, View.OnClickListener,
		View.OnTouchListener, DegreePickerPopup.DegreeListener,
		ViewRefreshListener, ContextMenuListener, ScaleListener, ItemTapListener,
		ItemSource, MappingRemovedListener, OptionsMenuListener,
		DismissListener, DialogInterface.OnDismissListener,
		DownloadController.StatusListener, DesignViewContainer.SizeChangeListener, WidgetEditor {
	/**
	 * These keys are used for the creation arguments and for the saved state alike, so onCreate
	 * can read whichever bundle it gets with the same names.
	 */
	private static final String ARG_LICENSED = "arglic";
	private static final String ARG_POSITION = "position";
	private static final String ARG_GAME = "game";
	private static final String ARG_INDEX = "index";
	private static final String ARG_ISEDIT = "isineditmode";
	private static final String ARG_SNAPTOGRID = "snaptogrid";

	/**
	 * True between onResume and onPause; dialogs, popups and widget adding check it so nothing is
	 * shown while the page is paused.
	 */
	private boolean resumed = false;
	private boolean editMode = false;
	/**
	 * Makes updateTitle increment the stored game-running counter at most once for this fragment
	 * instance, even though the title is switched on many times.
	 */
	private boolean gameRunningCounted = false;
	// position of layout in viewpager - 0 first layout, 1 2nd layout etc.
	private int pagePosition;
	/**
	 * designLayer is the view that updateScale scales and offsets and that holds the widgets;
	 * overlayLayer is looked up inside designLayer and receives widgets whose tag
	 * ViewLayoutUtils.isTagHidden reports as hidden.
	 */
	private FrameLayout designLayer, overlayLayer;
	private DesignViewContainer containerView;
	private ProgressOverlay progressOverlay = new ProgressOverlay();
	/**
	 * The widget selected in edit mode; null when nothing is selected. Rotation, resizing,
	 * duplication and removal all act on it.
	 */
	private View selectedView = null;
	/**
	 * Bitmap copy of the selected widget, shown in its place for widgets that are neither locked
	 * nor DraggableView; drags move this image and deselectWidget copies its final position back
	 * to the widget.
	 */
	private ImageView dragImage = null;
	private int gameId;
	private DashboardLayout layout;
	/**
	 * Grid step in pixels, taken from DisplayGrid for the current design size; positions and sizes
	 * are multiplied by it. It stays 1 until updateDesignSize sees a positive size.
	 */
	private int gridUnit = 1;
	/**
	 * Half of the design width and height; new and copied widgets are centred on these values.
	 */
	private int centerX = 0;
	private int centerY = 0;
	/**
	 * Scale factors applied to designLayer; onTouch divides raw screen coordinates by them so that
	 * finger movement maps onto layer coordinates. scaleY turns negative when HUD mirroring is
	 * active outside edit mode.
	 */
	private float scaleX = 1, scaleY = 1;
	/**
	 * Set to 60 percent of the design width; updateSideMode treats an x beyond it as the right
	 * side. Example: width 1000 gives 600.
	 */
	private int rightThreshold = 0;
	/**
	 * Last size reported by the container; screenW and screenH below hold the last positive size
	 * accepted by updateDesignSize and are what placement and dialogs use.
	 */
	private int designWidth = 0;
	private int designHeight = 0;
	private int screenW = 0, screenH = 0;
	/**
	 * Scale between stored and displayed widget offsets, recomputed in reloadLayout from the row
	 * count and gridUnit; stored offsets are multiplied by it for display and divided by it when
	 * saved.
	 */
	private float layoutScale = 1;
	private boolean snapToGrid = true;
	private boolean layerChanged = false;
	/**
	 * Delays snapshot refreshes by 5000 ms through scheduleSnapshot; onPause cancels what is still
	 * pending.
	 */
	private DelayedHandler delayHandler = new DelayedHandler(5000L);
	/**
	 * Set when the page is licensed or setLayout assigns a layout; onLoadFinished schedules a
	 * snapshot only while it is set.
	 */
	private boolean refreshPending = false;
	/**
	 * The full-page load currently running. Single-widget loads started from onMappingChanged are
	 * not kept here, so cancelLoad does not reach them.
	 */
	private LayoutLoadTask loadTask = null;
	// layout id, -1 if not saved
	private long layoutId;
	// 1 - selection on the left part, 2 - on the right part
	private int sideMode = 1;
	// if purchase is active
	private boolean licensed;

	/**
	 * Unit settings with built-in defaults, replaced from preferences in onResume; they are packed
	 * into UnitConverter.UnitInfo by the updater, by refreshWidgetData and when a new widget is
	 * first drawn.
	 */
	private int flightFuelUnit = 10;
	private int flightPressureUnit = 60;
	private int tempUnit = 0;
	private int altUnit = 6;
	private int speedUnit = 3;
	private int fuelUnit = 9;
	private int cmpfLUnit = 16;
	private int torqueUnit = 22;
	private int powerUnit = 21;
	private int weightUnit = 25;
	private int currencyUnit = 50;
	private int windUnit = 5;
	private int airspeedUnit = 53;

	/**
	 * Time and date format settings, refreshed in onResume together with the units above.
	 */
	private boolean use24h = true;
	private String dateUnit = "dd.mm.yyyy";

	/**
	 * Widget picker, created lazily by showWidgetPicker and dropped in onPause and when edit mode
	 * ends, so the next call builds a fresh one.
	 */
	private ItemPickerDialog itemPickerDlg;
	/**
	 * These four are supplied by the parent fragment through onAttachFragment and are used without
	 * null checks in most edit paths.
	 */
	private DesignChangeListener changeListener;
	private PagerProvider pagerProvider;
	private DesignSwipeHandler changeSwipeListener;
	private EmptyTextHintListener showHintListener;
	private View emptyView;
	private View switcherView;
	private TextView switcherLabel;
	private int refreshRate = 2;
	private Grid gridView;
	/**
	 * Main-thread handler that runs the PeriodicUpdater chain; setPeriodicUpdate clears every
	 * pending callback on it before posting, so a new chain replaces the pending one.
	 */
	private Handler handler = new Handler();
	/**
	 * Last value from setUserVisibleHint; the updater returns without reposting while it is false,
	 * which ends the chain.
	 */
	private boolean userVisible = false;
	private DegreePickerPopup degreesPopup;

	private int resumeIndex = 0;

	// changing the title as a result of game running state
	private boolean titleChanged = false;

	/**
	 * Difference between the view position and the scaled raw touch point at ACTION_DOWN, so
	 * during ACTION_MOVE the same point of the widget stays under the finger.
	 */
	private float touchOffsetX, touchOffsetY;

	/**
	 * Packs the page's identity and flags into the argument bundle that onCreate reads back with
	 * the same keys.
	 */
	public static DashboardEditorFragment newInstance(
			long layoutIndex,
            int gameIndex,
            boolean licensed,
			boolean snapToGrid,
			boolean isEditMode,
            int position) {
		DashboardEditorFragment fragment = new DashboardEditorFragment();
		Bundle args = new Bundle();

		args.putLong(ARG_INDEX, layoutIndex);
		args.putInt(ARG_POSITION, position);
		args.putInt(ARG_GAME, gameIndex);
		args.putBoolean(ARG_LICENSED, licensed);
		args.putBoolean(ARG_SNAPTOGRID, snapToGrid);
		args.putBoolean(ARG_ISEDIT, isEditMode);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Sets up the page state before any view exists: listener wiring, arguments or saved state,
	 * then a synchronous load of the layout with its widgets.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Passes the parent fragment through onAttachFragment, which casts it to the four listener
		// roles this page needs.
		onAttachFragment(getParentFragment());
		// Saved state wins over the arguments, because layoutId, position and flags may have
		// changed after creation.
		Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();

		// layout id
		layoutId = args.getLong(ARG_INDEX);
		pagePosition = args.getInt(ARG_POSITION);
		gameId = args.getInt(ARG_GAME);
		snapToGrid = args.getBoolean(ARG_SNAPTOGRID);
		licensed = args.getBoolean(ARG_LICENSED);
		// The edit flag is taken only on a fresh creation; a recreated page starts outside edit
		// mode even though onSaveInstanceState stores the flag.
		editMode = (savedInstanceState == null) && args.getBoolean(ARG_ISEDIT);

		// A licensed page asks for a snapshot once its first complete load finishes (see
		// onLoadFinished).
		if (licensed)
			refreshPending = true;

		// Loaded here, before onCreateView, so notifyLayoutChanged and the options menu already
		// see the entry count.
		layout = SimDataSource.getInstance(getContext())
				.loadLayoutWithWidgets(layoutId, licensed);
	}

	/**
	 * Inflates the page, looks up its layers and helper views, and defers entering edit mode until
	 * the first draw.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

		containerView = (DesignViewContainer) inflater.inflate(
                2131492969, container, false);
		containerView.setCallbacks(this);

		designLayer = containerView.findViewById(2131296551);
		// Outside edit mode, touches on empty parts of the design layer go to MainActivity's
		// gesture handling so the pager can be swiped; in edit mode they fall through to the click
		// listener.
		designLayer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!editMode) {

					// if not editing, pass the touches on
					// to implement swiping
					Activity a = getActivity();
					if (a != null && a instanceof MainActivity) {
						return ((MainActivity) a).handleGestureTouch(event);
					}
				}

				return false;
			}
		});
		// The overlay is a child of designLayer, so it is scaled and offset together with the
		// design layer.
		overlayLayer = designLayer.findViewById(2131296452);
		designLayer.setOnClickListener(this);
		gridView = designLayer.findViewById(2131296738);
		emptyView = designLayer.findViewById(2131297265);
		switcherView = designLayer.findViewById(2131297232);
		switcherLabel = designLayer.findViewById(2131296595);
		// Shows the 1-based page number; example: position 0 shows "1".
		updateSwitcher(pagePosition);
		// Shows the empty hint when the layout has no entries and the page is not in edit mode.
		notifyLayoutChanged();
		setHasOptionsMenu(true);

		// setEditMode needs the layers laid out, so it runs on the first pre-draw; the listener
		// removes itself and therefore runs once.
		if (editMode) {
			designLayer.getViewTreeObserver()
					.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
						@Override
						public boolean onPreDraw() {
							setEditMode(true, true);

							designLayer.getViewTreeObserver().removeOnPreDrawListener(this);
							return true;
						}
					});
		}

		return containerView;
	}

	/**
	 * Called by the system for child fragments and also from onCreate with the parent fragment.
	 * The config and map dialogs go to the default handling; any other fragment passed in must
	 * implement all four listener interfaces, otherwise a ClassCastException naming that fragment
	 * is thrown.
	 */
	@Override
	public void onAttachFragment(Fragment childFragment) {
		if (childFragment == null) return;

		try {
			// Other children, such as the customize dialog shown in the child fragment manager,
			// must be one of these two types or the cast below fails.
			if (childFragment instanceof WidgetConfigDialog
					|| childFragment instanceof MapDialogFragment) {
				super.onAttachFragment(childFragment);
			}
			else {

			    // parent fragment provides them
				changeListener = (DesignChangeListener) childFragment;
				pagerProvider = (PagerProvider) childFragment;
				changeSwipeListener = (DesignSwipeHandler) childFragment;
				showHintListener = (EmptyTextHintListener) childFragment;
			}
		} catch (ClassCastException e) {
			throw new ClassCastException(childFragment.toString()
					+ " must implement MappingAddListener, "
					+ "TouchInterceptListener, EmptyTextHintListener & "
					+ "MenuChangeVisibilityListener");
		}
	}

	/**
	 * Writes the same keys newInstance uses, holding the current values, so onCreate restores
	 * layout, page, game and flags after recreation.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putLong(ARG_INDEX, layoutId);
		outState.putInt(ARG_POSITION, pagePosition);
		outState.putInt(ARG_GAME, gameId);
		outState.putBoolean(ARG_LICENSED, licensed);
		outState.putBoolean(ARG_SNAPTOGRID, snapToGrid);
		outState.putBoolean(ARG_ISEDIT, editMode);
	}

	/**
	 * Download status is observed between onStart and onStop only.
	 */
	@Override
	public void onStart() {
		super.onStart();

		DownloadController.getInstance().addStatusListener(this);
	}

	/**
	 * Refreshes everything that may have changed while paused: the cached units and formats, the
	 * upgrade prompt and the widgets.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// resumed is set before the prompts and broadcasts below, so dialogs they open are not
		// blocked by the paused check.
		resumeIndex = 0;

		resumed = true;

		// cache the unit settings
		flightFuelUnit = DefaultPrefsSettings.getFlightFuelUnit(getContext());
		flightPressureUnit = DefaultPrefsSettings.getFlightPressureUnit(getContext());
		tempUnit = DefaultPrefsSettings.getTempUnit(getContext());
		altUnit = DefaultPrefsSettings.getPressureUnit(getContext());
		speedUnit = DefaultPrefsSettings.getSpeedUnit(getContext(), gameId);
		fuelUnit = DefaultPrefsSettings.getFuelUnit(getContext(), gameId);
		cmpfLUnit = DefaultPrefsSettings.getFuelConsumptionUnit(getContext(), gameId);
		windUnit = DefaultPrefsSettings.getWindUnit(getContext());
		torqueUnit = DefaultPrefsSettings.getTorqueUnit(getContext());
		powerUnit = DefaultPrefsSettings.getPowerUnit(getContext());
		weightUnit = DefaultPrefsSettings.getWeightUnit(getContext());
		currencyUnit = DefaultPrefsSettings.getCurrencyUnit(getContext(), gameId);
		use24h = DefaultPrefsSettings.is24HourFormat(getContext());
		dateUnit = DefaultPrefsSettings.getDateUnit(getContext());
		airspeedUnit = DefaultPrefsSettings.getAirspeedUnit(getContext());

		// May show the server upgrade dialog again if its conditions still hold.
		maybeShowUpgradePrompt();

		// Broadcasts command 5 with an empty message to every WidgetValueReceiver in both layers.
		sendToAllViews(5, "");

		WidgetImageProvider.getInstance().addUpdateListener(this);
	}

	/**
	 * The pager reports visibility here; the periodic telemetry update runs only while this page
	 * is the visible one.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		this.userVisible = isVisibleToUser;
		setPeriodicUpdate(isVisibleToUser);
	}

	/**
	 * Stops listeners and pending work that would touch the page while it is not in front.
	 */
	@Override
	public void onPause() {
		super.onPause();

		WidgetImageProvider.getInstance().removeUpdateListener(this);

		// Drops a pending snapshot so no preview is taken while paused.
		delayHandler.cancel();

		resumed = false;
		titleChanged = false;

		// The picker is dismissed without callbacks and forgotten; showWidgetPicker rebuilds it on
		// next use.
		if (itemPickerDlg != null) {
			itemPickerDlg.dismissQuietly();
			itemPickerDlg.setOnShowListener(null);
			itemPickerDlg = null;
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		DownloadController.getInstance().removeStatusListener(this);
	}

	/**
	 * Both items appear only in edit mode: the first needs at least one layout entry, the second a
	 * selected widget.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		menu.findItem(2131296351).setVisible(editMode && layout.getEntryCount() > 0);
		menu.findItem(2131296360).setVisible(editMode && selectedView != null);
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void setPageNumber(int position) {
		pagePosition = position;
		updateSwitcher(pagePosition);
	}

	/**
	 * The page number indicator appears only for licensed users with more than one page; without a
	 * view it does nothing.
	 */
	public void setPageIndicator(int count) {
		if (switcherView != null) {
			switcherView.setVisibility(
					(licensed && count > 1) ?
							View.VISIBLE : View.GONE);
		}
	}

	public void setLayoutId(long layoutIndex) {
		layoutId = layoutIndex;
	}

	public long getLayoutId() {
		return layoutId;
	}

	/**
	 * Reports whether the stored source aspect ratio differs from the current design aspect ratio.
	 * It returns false while either design dimension is zero or either ratio is not positive.
	 */
	public boolean hasSizeMismatch(){
		float srcAspect = SimDataSource.getInstance(getContext())
				.getSrcAspectRatio(layoutId);
		Pair<Integer, Integer> sz = getDesignSize();

		if (sz != null && sz.first != null
				&& sz.second != null
				&& sz.first != 0 && sz.second != 0) {
			float designAspect = DisplayGrid.aspectRatio(sz);
			int appverPersisted = SimDataSource.getInstance(getContext())
					.getAppvPersisted(layoutId);
			// Layouts saved by stored version 184 or later use a near-exact comparison; older ones
			// tolerate up to 0.01. Example: source 1.78 and design 1.60 differ by 0.18, a mismatch
			// under both rules.
			if (appverPersisted >= 184) {

				// use a tiny threshold since partially
				// filling lines are possible
				if (designAspect > 0 && srcAspect > 0) {
					return Math.abs(designAspect - srcAspect)
							>= 1e-06F;
				}
			}
			else {
				if (designAspect > 0
						&& srcAspect > 0
						&& Math.abs(designAspect - srcAspect) >= 0.01F) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Returns the last positive design size, or (0, 0) before the container has reported one.
	 */
	public Pair<Integer, Integer> getScreenSize() {
		return new Pair<>(screenW, screenH);
	}

	/**
	 * Stores the chosen sizing mode for the layout, then recomputes scale and offset with it.
	 */
	@Override
	public void setLayoutOffset(int offset) {
		SimDataSource.getInstance(getContext()).setSelectedSizing(layoutId, offset);

		updateScale(editMode);
	}

	/**
	 * Merges the key-value pairs of map into the JSON custom data of the widget v is tagged with;
	 * an existing key is overwritten. Views without a SettingItem tag are ignored.
	 */
	@Override
	public void apply(View v, HashMap map) {

		if (v == null) return;

		if (v.getTag() == null
				|| !(v.getTag() instanceof SettingItem)) return;

		SettingItem item = (SettingItem) v.getTag();
		if (item != null) {

			// push new values
			String oldValue = item.getCustomData();
			// With null or empty custom data nothing is merged, but the unchanged data is still
			// stored below. A parse error also leaves the data unchanged.
			if (oldValue != null && !TextUtils.isEmpty(oldValue)) {
				try {
					JSONObject source = new JSONObject(oldValue);
					for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
						source.put((String) entry.getKey(), entry.getValue());
					}

					item.setCustomData(source.toString());
				}
				catch (JSONException e) {}
			}

			// Saved through the provider and mirrored into the in-memory layout, so later reloads
			// and removals see the same data.
			pagerProvider.updateWidgetCustomData(item.getTimestamp(),
					item.getCustomData());

			// update the layout, so that removal sees changes
			layout.setEntryCustomData(item.getTimestamp(),
					item.getCustomData());
		}
	}

	/**
	 * A game type of -1 addresses every page; otherwise only pages of the matching game forward
	 * the message. A null message becomes a safe string before the broadcast.
	 */
	@Override
	public void onMessage(int command, int gameType, String message) {

		// any game when game type is -1
		if (gameId == gameType || gameType == -1) {
			sendToAllViews(command, DashboardUtils.safeString(message));
		}
	}

	/**
	 * Applies a change made elsewhere to this page's layout; notifications for other layout ids
	 * are ignored, and before the view exists they are dropped.
	 */
	@Override
	public void onMappingChanged(long layoutIndex, int command, long itemIndex) {
		if (layoutId != layoutIndex) {
			return;
		}

		/* make sure it's run in the ui thread */
		if (designLayer != null) {
			designLayer.post(new Runnable() {
				@Override
				public void run() {

					switch (command) {

						// Command 6 clears the page without resetting its sizing and schedules a
						// new snapshot.
						case 6:
							reloadAfterReset(false);
							scheduleSnapshot();
							break;

						// add a single widget
						case 7: {
							// Command 7 adds one widget by its timestamp; the return leaves only
							// this runnable when the context is gone or the id is not positive.
							Context c = getContext();
							if (c == null || itemIndex <= 0)
								return;

							DashboardLayout.LayoutElement e =
									SimDataSource.getInstance(c).getLayoutWidgetData(itemIndex);

							if (layout != null)
								layout.putEntry(itemIndex, e);

							notifyLayoutChanged();

							// The single-widget load needs a known design size. Its arguments (-1,
							// itemIndex) make LayoutLoadTask pick the entry by timestamp. It is
							// not kept in loadTask, so it runs alongside any full load.
							if (screenW > 0 && screenH > 0 && gridUnit > 0) {
								new LayoutLoadTask(
										c,
										DashboardEditorFragment.this,
										gameId,
										layout,
										overlayLayer,
										designLayer,
										gridUnit,
										screenW,
										screenH,
										layoutScale)
										.executeOnExecutor(
												AsyncExecutors.executor,
												-1L, itemIndex);
							}
							break;
						}

						// reload all
						case 8:
							// Command 8 empties the in-memory layout and the design views, then
							// takes a freshly loaded layout from the provider and rebuilds every
							// view (skip count 0).
							layout.clear();
							clearWidgets(designLayer);

							layout = pagerProvider.reloadLayout(layoutId);
							reloadLayout(0);
							break;
					}
				}
			});
		}
	}

	@Override
	public void onServiceStarted() { }

	/**
	 * Reports the page's entry count to the host activity, or 0 without a layout.
	 */
	@Override
	public void onItemTap(int count) {
		Activity a = getActivity();
		if (a instanceof DashboardHostActivity) {
			((DashboardHostActivity) a).onLayoutCountChanged(layoutId,
					layout != null ? layout.getEntryCount() : 0);
		}
	}

	/**
	 * For existing widgets, sends the restricted-widget command to the matching view when the
	 * widget id is in the required list.
	 */
	@Override
	public void onItemUpdated(CustomizableWidget configItem) {
		if (configItem instanceof SettingItem) {
			hideIfRestricted((SettingItem) configItem);
		}
	}

	/**
	 * A WidgetConfig comes back from the config dialog opened for a newly picked widget and
	 * re-enters onItemTapped; a SettingItem is an edited existing widget whose new data is applied
	 * and stored in both layers.
	 */
	@Override
	public void onItemApplied(CustomizableWidget configItem) {
		if (configItem instanceof WidgetConfig) {
			onItemTapped((WidgetConfig) configItem);
		} else if (configItem instanceof SettingItem) {
			SettingItem item = (SettingItem) configItem;
			refreshWidgetsOf(designLayer, item);
			refreshWidgetsOf(overlayLayer, item);
			hideIfRestricted(item);
		}
	}

	/**
	 * A widget asks for a redraw; only the selected one has a drag bitmap that has to be rebuilt.
	 */
	@Override
	public void requestRefresh(View view) {
		if (view != null && selectedView == view) {
			setDragBitmap(ViewGraphicsUtils.createShadowedBitmap(getContext(), view));
		}
	}

	/**
	 * Handles commands for one widget identified by timestamp: 1 resize, 2 custom data, 3 move, 4
	 * rotation, 5 removal. Both layers are searched from the top child down and the visit stops at
	 * the first match.
	 */
	@Override
	public void onMappingRemoved(final long timestamp, final int command) {
		DashboardUtils.iterateChildrenReverse(
				new ViewTagVisitor() {
					@Override
					public boolean visit(View view) {
						if (view != null
								&& view.getTag() instanceof SettingItem) {
							final SettingItem item = (SettingItem) view.getTag();

							// The element is re-read from storage and put into the layout first,
							// so each case below works with the stored values.
							if (item.getTimestamp() == timestamp) {

								// get the latest one for drawing stuff
								final DashboardLayout.LayoutElement e =
										SimDataSource.getInstance(getContext())
												.getLayoutWidgetData(timestamp);

								if (layout != null)
									layout.putEntry(timestamp, e);

								final WidgetConfig model = ModelRegistry.getInstance(gameId)
										.findById(item.getId());

								final View v = view;
								switch (command) {

									// resize
									case 1:
										// Each case posts its work so it runs on the UI thread
										// after the current layout pass.
										v.post(new Runnable() {
											@Override
											public void run() {
												// Nothing changes unless applyLayoutParams reports a
												// new size; the item's height field carries the
												// widget size.
												if (ViewLayoutUtils
														.applyLayoutParams(
																v, model, gridUnit, e.getSize())) {

													// update the drag image of the selection
													View aView = activeView();
													if (aView != null && aView != v) {
														aView.setLayoutParams(v.getLayoutParams());

														// redraw only after size changes
														if (v == selectedView) {
															setDragBitmap(ViewGraphicsUtils
																	.createShadowedBitmap(
																			getContext(), v));
														}
													}

													// update the items values
													item.setHeight(e.getSize());
													// The item object is tagged again so views and later
													// lookups keep seeing the updated size.
													v.setTag(item);
													scheduleSnapshot();
												}
											}
										});
										break;

									// custom data changed
									case 2:
										if (containerView != null) {
											// The data is reapplied only when it differs from the
											// view's current data; persist is false because the
											// change already came from storage.
											containerView.post(new Runnable() {
												@Override
												public void run() {

													// check if changed
													if (!TextUtils.equals(
															item.getCustomData(),
															e.getCustomData())) {
														item.setCustomData(e.getCustomData());
														v.setTag(item);

														refreshWidgetData(designLayer, item, false);
														refreshWidgetData(overlayLayer, item, false);

														scheduleSnapshot();
													}
												}
											});
										}
										break;

									// transform / move
									case 3:

										// update the items values
										v.post(new Runnable() {
											@Override
											public void run() {
												boolean background = e.getIsBackground()
														|| e.getIsAdditionalBackground();

												// Background and additional background widgets are
												// pinned to the origin; others use the stored offset
												// times layoutScale. Example: offset 100 at scale
												// 1.5 puts the view at 150 px.
												v.setX(background ? 0 :
														e.getXOffsetAcurate() * layoutScale);
												v.setY(background ? 0 :
														e.getYOffsetAcurate() * layoutScale);

												// When this widget is the selection, the drag image
												// follows it, since drags act on the image.
												if (editMode
														&& selectedView != null
														&& selectedView == v
														&& dragImage != null) {

													dragImage.setX(
															background ? 0 :
																	e.getXOffsetAcurate() * layoutScale);
													dragImage.setY(
															background ? 0 :
																	e.getYOffsetAcurate() * layoutScale);
												}

												scheduleSnapshot();
											}
										});
										break;

									// rotation
									case 4:
										v.post(new Runnable() {
											@Override
											public void run() {
												// The rotation is kept in the item's order field,
												// while the view gets the normalized angle.
												item.setOrder(e.getRotation());
												v.setTag(item);

												// update the items values
												int rot = DashboardUtils.normalizeAngle(e.getRotation());
												v.setRotation(rot);
												if (editMode
														&& selectedView != null
														&& selectedView == v
														&& dragImage != null) {
													dragImage.setRotation(rot);
												}

												scheduleSnapshot();
											}
										});
										break;

									// removed
									case 5:
										if (containerView != null) {
											containerView.post(new Runnable() {
												@Override
												public void run() {

													// check if current item, update the view
													if (editMode
															&& selectedView != null
															&& selectedView == v
															&& dragImage != null
															&& designLayer != null) {
														// The drag image is removed first, while
														// selectedView still points at the removed widget.
														designLayer.removeView(dragImage);
													}

													// update the layout, so that removal sees changes
													if (layout != null)
														layout.deleteEntry(item.getTimestamp());

													if (editMode) {
														notifyLayoutChanged();
														pagerProvider.updateLayoutCount();
													}

													// Locked widgets live in the overlay, others in the
													// design layer, so the view is removed from the
													// layer that holds it.
													if (item.isLocked())
														overlayLayer.removeView(v);
													else
														designLayer.removeView(v);

													if (editMode
															&& selectedView != null
															&& selectedView == v) {
														clearSelection();
													}

													scheduleSnapshot();
												}
											});
										}
										break;
								}

								return true;
							}
						}

						return false;
					}
				}, designLayer, overlayLayer);
	}

	private void showToolbar() {
		setToolbarVisible(true);
	}

	/**
	 * Opens the rotation picker beside the selected widget, or shows the toolbar when there is no
	 * usable selection. Nothing opens while paused.
	 */
	@Override
	public void showContextMenu() {

		if (isSelectionEmpty()) {
			showToolbar();
			return;
		}

		// don't display again if paused
		if (!resumed)
			return;

		// The picker starts at the angle stored in the item's order field.
		int initial = ((SettingItem)selectedView.getTag()).getOrder();

		// create first, if necessary
		if (degreesPopup == null) {
			// The popup is created on first use and reused while it exists; an unconfirmed
			// dismissal drops it in onDismiss.
			degreesPopup = new DegreePickerPopup(getContext());
			degreesPopup.setListener(this);

			degreesPopup.setOnDismissListener(this);
		}

		// The hit rect includes the view's rotation and position, so the 280 dp square popup is
		// placed next to what the user actually sees.
		View aView = activeView();
		Rect hitRect = new Rect();
		aView.getHitRect(hitRect);

        int size = ViewGraphicsUtils.dpToPxRounded(
                getContext(), 280);

        Pair<Integer, Integer> position = ViewGraphicsUtils.computePopupPosition(
				screenW, screenH,
				hitRect, size, size);

		degreesPopup.showAt(designLayer, position.first, position.second, initial);
	}

	/**
	 * Enabling shows the grid and marks every EditModeAware widget active. Disabling, while the
	 * page is visible, deselects, deactivates widgets, restores the toolbar, hides the grid and
	 * saves a preview snapshot.
	 */
	public void setEditMode(boolean enabled, boolean enforce) {
		// The scale is recomputed first because HUD mirroring is applied only outside edit mode.
		updateScale(enabled);
		if (enabled) {
			editMode = true;

			if (designLayer != null) {
				setEmptyVisible(false);

				if (gridView != null)
					gridView.setVisibility(View.VISIBLE);

				// set edit state for all widgets
				setEditingState(designLayer, true);
				setEditingState(overlayLayer, true);

				// The hint is turned off when the edit showcase has run but the edit-menu showcase
				// has not; a NullPointerException from a missing context or listener is swallowed.
				try {
					if (MaterialShowcaseView.hasAlreadyFired(getContext(), "showcase_edit")
							&& !MaterialShowcaseView.hasAlreadyFired(getContext(), "showcase_editmenu")) {
						showHintListener.setHintEnabled(false);
					}
				}
				catch (NullPointerException ex) {}
			}
		} else {
			// Leaving a mode that is not active does nothing; while the page is invisible only the
			// flag is cleared and the views keep their edit state.
			if (!editMode) return;

			editMode = false;
			if (!isVisible())
				return;

			// The tracked data of the game currently sending telemetry is loaded into the chart
			// cache; -1 means no game is active.
			int activeGameId = TelemetryHub.getInstance().getActiveGameId();
			if (activeGameId != -1) {
				TrackedDataProvider b = new TrackedDataProvider();
				WidgetChartCache.instance.setTrackedData(
						b.get(activeGameId, getContext()), activeGameId);
			}

			deselectWidget();

			// switch off edit state for all widgets
			setEditingState(designLayer, false);
			setEditingState(overlayLayer, false);

			if (getActivity() instanceof MenuVisibilityHost) {
				((MenuVisibilityHost) getActivity()).setToolbarShown(true);

				// The menu is collapsed 500 ms after the toolbar is shown, and only if the host
				// activity still exists then.
				new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MenuVisibilityHost hostActivity = (MenuVisibilityHost) getActivity();
                        if (hostActivity != null) {
                            hostActivity.setMenuExpanded(false);
                        }
                    }
                }, 500L);
			}

			boolean[] selected = DefaultPrefsSettings.getSelectedPlatformFlags(getContext());
			showToast(String.format(getString(2131887338),
					ButtonCodes.getLabel(getContext(), gameId, selected)), 2000);

            // The preview is saved after the grid is hidden, so the snapshot shows the page as it
            // appears outside edit mode.
            gridView.setVisibility(View.GONE);

			saveLayoutImage();

			if (itemPickerDlg != null) {
				itemPickerDlg.dismissQuietly();
				itemPickerDlg.setOnShowListener(null);
				itemPickerDlg = null;
			}

			notifyLayoutChanged();
		}
	}

	/**
	 * Replaces the page's layout. An equal layout returns at once, after licensed and
	 * refreshPending have already been updated.
	 */
	public void setLayout(DashboardLayout layout, boolean licensed) {
		this.licensed = licensed;
		refreshPending = true;

		// only reload if necessary
		boolean equalSet = false;
		if (this.layout != null
				&& layout != null) {
			if (this.layout.equals(layout)) return;

			// Set when the new layout has the same entries as the current one, in which case the
			// existing views are kept and only what follows them is loaded.
			equalSet = this.layout.sameEntriesAs(layout);
		}

		updateScale(editMode);

		// Example: the old layout has 5 entries and the new one reports the same entries, so
		// reloadLayout(5) lets the loader skip the first 5 entries in iteration order.
		if (equalSet) {
			int entryCount = this.layout.getEntryCount();
			this.layout.clear();

			this.layout = layout;
			notifyLayoutChanged();

			// pass the stored view count, so only updates get loaded
			reloadLayout(entryCount);
		} else {
			// Otherwise every widget view is removed and all entries are loaded again from index
			// 0.
			if (this.layout != null)
				this.layout.clear();

			clearWidgets(designLayer);

			this.layout = layout;
			notifyLayoutChanged();
			reloadLayout(0);
		}
	}

	/**
	 * Cancels a running full load before clearing, so that load does not add views to the emptied
	 * page.
	 */
	private void reloadAll() {
		cancelLoad();

		// overlayLayer lies inside designLayer, so clearWidgets reaches its children through
		// recursion when the overlay is not itself a PreferenceReceiver.
		clearWidgets(designLayer);
		notifyLayoutChanged();
		reloadLayout(0);
	}

	/**
	 * Empties the page and both layers; wasDeleted also sets layoutId to -1, which makes
	 * saveLayoutImage skip and widget adding ask the provider for the active layout id.
	 */
	public void clearLayout(boolean wasDeleted) {
		if (wasDeleted)
			layoutId = -1;

		layout.clear();

		// Overlay widgets are released before removal so they can free what they hold.
		releaseChildren(overlayLayer);
		overlayLayer.removeAllViews();
		clearWidgets(designLayer);
		notifyLayoutChanged();
	}

	public void clearIfCurrent(long deletedIndex, boolean wasDeleted) {
		if (layoutId != deletedIndex) return;

		clearLayout(wasDeleted);
	}

	/**
	 * Stops the periodic update and empties both layers and the layout without releasing widgets;
	 * removeAllViewsInLayout skips the usual layout request.
	 */
	public void clearAllViews() {
		setPeriodicUpdate(false);

		if (overlayLayer != null) {
			overlayLayer.removeAllViewsInLayout();
		}

		if (designLayer != null) {
			designLayer.removeAllViewsInLayout();
		}

		if (layout != null) {
			layout.clear();
		}
	}

	/**
	 * Applies a percentage change to every user widget in both layers that implements
	 * ItemAdjustable, not just to the selection. Each new value is written into the widget's JSON
	 * data, saved and mirrored into the layout.
	 */
	public void adjustPercentSelected(int percentDelta) {
		List<String> result = new ArrayList<>();
		ViewGroup[] groups = new ViewGroup[]{ designLayer, overlayLayer };

		for (ViewGroup my : groups) {
			if (my == null) continue;

			for (int i = my.getChildCount() - 1; i >= 0; --i) {
				View v = my.getChildAt(i);
				if (v == null) continue;

				if (v instanceof ItemAdjustable
						&& v.getTag() instanceof SettingItem) {

					SettingItem item = (SettingItem) v.getTag();
					if (item == null) continue;

					if (isUserWidget(item)) {
						ItemAdjustable p = (ItemAdjustable) v;

						// A negative result means the widget cannot take the change and it is left
						// as is.
						int newSize = p.computeAdjustment(percentDelta);
						if (newSize >= 0) {
							String key = p.getWidgetPrefKey();
							item.setCustomData(DashboardUtils.putJsonValue(
									item.getCustomData(), key, newSize));

							// add to result
							result.add(newSize + "%");

							// save in db
							if (pagerProvider != null) {
								pagerProvider.updateWidgetCustomData(
										item.getTimestamp(),
										item.getCustomData());
							}
							if (layout != null)
								layout.setEntryCustomData(item.getTimestamp(),
										item.getCustomData());
						}
					}
				}
			}
		}

		// The toast lists the new sizes; example: delta 10 with results 110 and 90 gives the title
		// "+10%: " followed by "110%, 90%".
		if (result.size() > 0) {
			String title = (percentDelta > 0 ? "+" : "") + percentDelta + "%: ";

			String format = DashboardUtils.getStringOrEmpty(getContext(), 2131886236);
			showToast(String.format(format, title)
					+ TextUtils.join(", ", result), 2000);
		}
	}

	/**
	 * Live preview from the rotation picker; nothing is stored until onDegreeConfirmed.
	 */
	@Override
	public void onDegreeChanged(int angle) {

		if (isSelectionEmpty()) {
			showToolbar();
			return;
		}

		int normalized = DashboardUtils.normalizeAngle(angle);

		View aView = activeView();

		selectedView.setRotation(normalized);
		aView.setRotation(normalized);
	}

	/**
	 * Applies and stores the final angle in the item's order field, through the provider and in
	 * the layout.
	 */
	@Override
	public void onDegreeConfirmed(int angle) {

		if (isSelectionEmpty()) {
			showToolbar();
			return;
		}

		SettingItem item = (SettingItem) selectedView.getTag();
		int normalized = DashboardUtils.normalizeAngle(angle);

		View aView = activeView();

		selectedView.setRotation(normalized);
		aView.setRotation(normalized);

		// apply rotation
		item.setOrder(normalized);
		selectedView.setTag(item);

		// Saved in both places so reloads and later removal see the rotation.
		pagerProvider.setWidgetOrder(item.getTimestamp(),
				item.getOrder());
		layout.setEntryRotation(item.getTimestamp(),
				item.getOrder());
	}

	/**
	 * A confirmed popup is kept for reuse by showContextMenu; an unconfirmed one is used once more
	 * to restore the angle and is then dropped.
	 */
	@Override
    public void onDismiss() {

	    if (degreesPopup == null) return;

	    // restore the initial rotation if not confirmed
		if (!degreesPopup.isConfirmed()) {
			onDegreeChanged(degreesPopup.getCurrentDegrees());

            degreesPopup = null;
        }
    }

	/**
	 * When the customize dialog closes, command 4 with an empty message is sent to every widget.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		sendToAllViews(4, "");
	}

	/**
	 * Handles the page's options menu; items that need a selection show an OK dialog instead when
	 * none exists.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			case 2131296389:
				// Toggles grid snapping and passes the new state to the parent pager; the cast
				// assumes that parent is a DesignPagerFragment.
				snapToGrid ^= true;

                ((DesignPagerFragment) getParentFragment()).setShowAllDesigns(snapToGrid);
				return true;

			case 2131296364:
				if (selectedView == null) {
					DialogHelper.showOkDialog(getContext(), 2131886888,
							2131890251, null);
					return true;
				}

				// Copies the selected widget through addWidget with configureOnly set.
				editSelectedWidget();
				return true;

			// This item closes the selection and hides the toolbar; outside edit mode it only
			// consumes the click.
			case 2131296360:
				if (editMode) {
                    if (selectedView == null) {
                        DialogHelper.showOkDialog(getContext(), 2131886888,
                                2131890251, null);
						return true;
                    }

					deselectWidget();
					setToolbarVisible(false);
				}

				return true;

			// Remembers the selected widget's timestamp so the import item further down can add a
			// copy of it later.
			case 2131296357: {
				if (selectedView == null) {
					DialogHelper.showOkDialog(getContext(), 2131886888,
							2131890251, null);
					return true;
				}

				SettingItem item = (SettingItem) selectedView.getTag();
				if (item != null) {
					// The menu is invalidated so items depending on a remembered widget are
					// refreshed.
					TimestampHolder.getInstance().setTimestamp(item.getTimestamp());

					Activity a = getActivity();
					if (a != null) {
						a.invalidateOptionsMenu();
					}

					showToastRes(2131891881, 2000);
				}
				return true;
			}

			case 2131296380: {
				long ts = TimestampHolder.getInstance().getTimestamp();
				// A stored timestamp of 0 means nothing was remembered.
				if (ts == 0) {
					DialogHelper.showOkDialog(getContext(), 2131886888,
							2131886388, null);

					return true;
				}

				addWidgetById(ts);
				return true;
			}

            // Builds the layer list for the layer dialog. A placeholder entry with timestamp -1 is
            // inserted at the position of the first entry whose isVisible flag is set.
            case 2131296351: {
                ArrayList<ParcelItem> sortItems = pagerProvider.getWidgetList(layoutId);
                int bgId = findSelectableIndex(false);
                if (isValidIndex(bgId)) {
                    sortItems.add(bgId,
                            new ParcelItem(-1L, -1, -99, getString(2131886280), false, false));
                }

                long currentId = 0L;
                if (selectedView != null
                        && selectedView.getTag() instanceof SettingItem) {
                    currentId = ((SettingItem) selectedView.getTag()).getTimestamp();
                }
                // The dialog starts at the selected widget's entry, or -1 when nothing in the list
                // matches.
                int selectedIdx = -1;
                int index = 0;
                for (ParcelItem p : sortItems) {
                    if (p.getTimestamp() == currentId) {
                        selectedIdx = index;
                    }

                    // The list item's height field is used as the widget id here, and the label is
                    // replaced by the widget's icon text.
                    WidgetConfig w = ModelRegistry.getInstance(gameId)
                            .findById(p.getHeight());
                    if (w != null) {
                        p.setLabel(getString(w.getIconRes(gameId)));
                    }

                    index++;
                }

                // Set by the move callback below; the dismiss listener reloads the page only when
                // a swap happened.
                layerChanged = false;

                FragmentManager fm = getActivity().getSupportFragmentManager();
                WidgetLayerDialogFragment dlg =
                        WidgetLayerDialogFragment.newInstance(sortItems, selectedIdx);
                // Picking an entry selects its view in the design layer, or in the overlay if not
                // found there; the placeholder shows the toolbar instead.
                dlg.setWidgetListener(new ItemPickListener() {
                    @Override
                    public void onItemPicked(long itemIndex) {
                        deselectWidget();
                        if (itemIndex != -1) {
                            View aView = findWidgetView(designLayer, itemIndex);
                            if (aView != null) {
                                selectWidget(aView);
                            } else {
                                aView = findWidgetView(overlayLayer, itemIndex);
                                if (aView != null) {
                                    selectWidget(aView);
                                }
                            }
                        } else {
                            showToolbar();
                        }
                    }
                });

                dlg.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Swaps are already stored by onItemMoved, so the dismissal only rebuilds
                        // the views from the reloaded layout.
                        if (!layerChanged) return;
                        layerChanged = false;

                        layout.clear();

                        clearWidgets(designLayer);
                        layout = pagerProvider.reloadLayout(layoutId);
                        reloadLayout(0);
                    }
                });
                dlg.setItemSelectedListener(new ItemMoveCallback() {
                    @Override
                    public void onItemMoved(long timeStampOne, long timeStampTwo) {
                        pagerProvider.swapWidgetLayers(timeStampOne, timeStampTwo);
                        layerChanged = true;
                    }
                });

                // The dialog is built in any case but shown only while resumed.
                if (resumed) {
                    dlg.show(fm, "fragment_widgetlayer");
                }
                return true;
            }

			// After confirmation the page is cleared and its sizing reset to the current screen
			// ratio.
			case 2131296353:
				DialogHelper.showYesNoDialog(getContext(), 2131886386, 2131886240,
						new DialogHelper.ConfirmCallback() {
							@Override
							public void onConfirm() {
                                reloadAfterReset(true);
							}
						});
				return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}

	/**
	 * Clicks select widgets only in edit mode.
	 */
	@Override
	public void onClick(View v) {

		if (!editMode) {
			return;
		}

		// Clicking the selected widget again deselects it only when its tag is hidden (overlay
		// widgets); other widgets stay selected.
		if (null != selectedView) {
			if (v == selectedView) {
				if (ViewLayoutUtils.isTagHidden(v)) {
					deselectWidget();
					setToolbarVisible(false);
				}
				return;
			}
			else {
				// Clicking another widget deselects the current one first; a hidden-tag widget
				// then only hides the toolbar and is not selected.
				deselectWidget();

				if (ViewLayoutUtils.isTagHidden(v)) {
					setToolbarVisible(false);
					return;
				}
			}
		}

		// With no previous selection the clicked view is selected directly, whatever its tag.
		selectWidget(v);
	}

	/**
	 * In edit mode, drags of the drag image or of a draggable selected widget move it and store
	 * the result; without a selection the first touch selects. Outside edit mode, touches on views
	 * that are not widgets go to MainActivity's gesture handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (editMode) {
			if (selectedView != null
					&& (v instanceof ImageView
					|| v instanceof DraggableView && ((DraggableView) v).isDraggable())) {
				switch (event.getAction()) {
					// Records the offset between the view position and the scaled raw touch point.
					case MotionEvent.ACTION_DOWN:
						touchOffsetX = v.getX() - event.getRawX() / scaleX;
						touchOffsetY = v.getY() - event.getRawY() / scaleY;
						break;

					// On release the final position is stored in unscaled layout units, optionally
					// snapped to the grid first.
					case MotionEvent.ACTION_UP: {
						float x = v.getX();
						float y = v.getY();
						if (snapToGrid) {

							// snap the top left corner to the grid
							Rect rect = new Rect();
							v.getHitRect(rect);
							int left = rect.left;
							// Snapping uses the hit rect, which includes rotation. Example with
							// gridUnit 20: left 47 rounds to column 2, so x moves back by 7; top
							// 53 rounds to row 3, so deltaY is -7 and y moves down by 7.
							int snappedColumn = Math.round((float) left / gridUnit);
							int top = rect.top;
							int deltaY = top - Math.round((float) top / gridUnit) * gridUnit;
							x -= (float) (left - snappedColumn * gridUnit);
							y -= (float) deltaY;
							v.animate().x(x).y(y).setDuration(0L).start();
						} else {
							v.animate().x(x).y(y).setDuration(0L).start();
						}
						// The pager may swipe again once the drag ends.
						changeSwipeListener.setInterceptTouch(false);
						saveWidgetPosition(((SettingItem) selectedView.getTag()).getTimestamp(), x, y);
						break;
					}

					case MotionEvent.ACTION_MOVE:
						// While moving, the pager is told to intercept so the page does not swipe
						// under the finger.
						changeSwipeListener.setInterceptTouch(true);
						v.animate().x(event.getRawX() / scaleX + touchOffsetX)
								.y(event.getRawY() / scaleY + touchOffsetY).setDuration(0L).start();
						if (v instanceof DraggableView) {
							if (designLayer != null) {
								designLayer.invalidate();
							}
						}
						// Side mode follows the unsnapped position, so the side labels can switch
						// while dragging.
						updateSideMode(event.getRawX() / scaleX + touchOffsetX);
						break;

					case MotionEvent.ACTION_CANCEL:
						changeSwipeListener.setInterceptTouch(false);
						break;

					default:
						return false;
				}
				return true;
			}

			// Without a selection every touch is consumed; ACTION_DOWN selects the view, except
			// for GravityListener views, which keep their own touch handling.
			if (selectedView == null) {

				// allow autoselect on touch
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
				    if (v instanceof GravityListener) {
				        return false;
                    }

					// select with touch event
					if (selectWidget(v)) {
						touchOffsetX = v.getX() - (event.getRawX() / scaleX);
						touchOffsetY = v.getY() - (event.getRawY() / scaleY);
					}
				}

				return true;
			}

			if (dragImage != null && v == dragImage) {
				dragImage.dispatchTouchEvent(event);
			}
		} else if (!(v instanceof BaseWidgetView) && !(v instanceof IconWidget)) {

			// detect gestures in main activity
			Activity a = getActivity();
			// Only views that are not widgets reach this; widgets keep their own touches outside
			// edit mode.
			if (a instanceof MainActivity) {
				return ((MainActivity) a).handleGestureTouch(event);
			}
		}

		return false;
	}

	/**
	 * Asks the host activity whether the action may run for this game and layout; without a
	 * DesignAction host the answer is false, which blocks adding widgets.
	 */
	@Override
	public boolean handleAction(int resourceId, boolean important) {
		Activity a = getActivity();
		if (a != null && a instanceof DesignAction) {
			return ((DesignAction) a).apply(gameId, layoutId, resourceId, important);
		}

		return false;
	}

	/**
	 * Grows the selected widget by one size step and keeps its centre in place. It stops when the
	 * active view already spans the full design width in grid steps or, for widgets not
	 * width-based, the full height.
	 */
	@Override
	public void growWidget() {
		if (isSelectionEmpty()) {
			showToolbar();
			return;
		}

		View aView = activeView();
		SettingItem item = (SettingItem) selectedView.getTag();

		// size is limited to the view area
		if (!isHorizontalChanged(aView.getWidth())) return;
		// Example: gridUnit 20 and design width 400 give 20 steps; a view 400 px wide also gives
		// 20, so growing stops.
		if (!ModelRegistry.getInstance(gameId).findById(item.getId()).isWidthBased()
				&& !isVerticalChanged(aView.getHeight())) return;

		int oldSize = item.getHeight();
		int newSize = oldSize + 1;
		int oldWidth = aView.getWidth();
		int oldHeight = aView.getHeight();

		WidgetConfig model = ModelRegistry.getInstance(gameId)
				.findById(item.getId());

		// Everything below runs only when applyLayoutParams reports a change; the drag image then
		// takes the same layout params.
		if (ViewLayoutUtils.applyLayoutParams(
				selectedView, model, gridUnit, newSize)) {
			aView.setLayoutParams(selectedView.getLayoutParams());

			// schedule new bitmap generation
			selectedView.post(new Runnable() {
				// The bitmap is rebuilt after the view has been laid out at its new size.
				@Override
				public void run() {
					setDragBitmap(ViewGraphicsUtils.createShadowedBitmap(
							getContext(), selectedView));
				}
			});

			// apply size
			item.setHeight(newSize);
			selectedView.setTag(item);

			// The size is saved in the item's height field, through the provider and in the
			// layout.
			pagerProvider.setWidgetHeight(item.getTimestamp(),
					item.getHeight());
			layout.setEntrySize(item.getTimestamp(),
					item.getHeight());

			// keep it centered
			animateWidget(item, oldWidth, oldHeight, oldSize, newSize);
		}
	}

	/**
	 * Shrinks the selected widget by one size step; size 1 is the smallest, so a step to 0 is
	 * refused.
	 */
	@Override
	public void shrinkWidget() {
		if (isSelectionEmpty()) {
			showToolbar();
			return;
		}

		View aView = activeView();
		SettingItem item = (SettingItem) selectedView.getTag();
		int oldSize = item.getHeight();
		int newSize = oldSize - 1;

		if (newSize <= 0) return;

		int oldWidth = aView.getWidth();
		int oldHeight = aView.getHeight();

		WidgetConfig model = ModelRegistry.getInstance(gameId)
				.findById(item.getId());

		if (ViewLayoutUtils.applyLayoutParams(
				selectedView, model, gridUnit, newSize)) {
			aView.setLayoutParams(selectedView.getLayoutParams());

			// schedule new bitmap generation
			selectedView.post(new Runnable() {
				@Override
				public void run() {
					setDragBitmap(ViewGraphicsUtils.createShadowedBitmap(
							getContext(), selectedView));
				}
			});

			// apply size
			item.setHeight(newSize);
			selectedView.setTag(item);

			pagerProvider.setWidgetHeight(item.getTimestamp(),
					item.getHeight());
			layout.setEntrySize(item.getTimestamp(),
					item.getHeight());

			animateWidget(item, oldWidth, oldHeight, oldSize, newSize);
		}
	}

	/**
	 * Asks for confirmation, then removes the selected widget from the page, from the layout and
	 * from storage.
	 */
	@Override
	public void confirmRemove() {
		if (selectedView == null) {
			showToolbar();
			return;
		}

		DialogHelper.showYesNoDialog(getContext(), 2131886729,
				2131886245, new DialogHelper.ConfirmCallback() {
					@Override
					public void onConfirm() {

						// The drag image goes first so no copy of the widget stays on screen.
						if (designLayer != null && dragImage != null) {
							designLayer.removeView(dragImage);
						}

						if (selectedView != null) {
							SettingItem item = (SettingItem) selectedView.getTag();
							if (item != null) {

								// update the layout, so that removal sees changes
								if (layout != null)
									layout.deleteEntry(item.getTimestamp());
								notifyLayoutChanged();

								if (pagerProvider != null)
									pagerProvider.removeWidget(item.getTimestamp());

								// The view is removed from the layer that holds it, chosen by the
								// locked flag.
								if (item.isLocked())
									overlayLayer.removeView(selectedView);
								else designLayer.removeView(selectedView);

								clearSelection();

								setToolbarVisible(false);
							}
						}
					}
				});
	}

	/**
	 * The map dialog is shown in the child fragment manager, where onAttachFragment passes it to
	 * the default handling.
	 */
	@Override
	public void openMapSelection(long layoutIndex, int pagePosition) {
		DialogFragment df = MapDialogFragment.newInstance(layoutIndex, pagePosition);
		FragmentManager fm = getChildFragmentManager();
		if (fm != null) {
			df.show(fm, "TAG_FRAGMENT_MAPS");
		}
	}

	/**
	 * Opens the settings dialog for the selected widget; changes come back through apply and
	 * onItemApplied, since this page is both callback and listener.
	 */
	@Override
	public void showCustomizeDialog() {
		if (selectedView == null) {
			showToolbar();
			return;
		}

		if (!resumed) {
			return;
		}

		SettingItem item = (SettingItem) selectedView.getTag();
		// The child fragment manager is used because onAttachFragment accepts WidgetConfigDialog
		// children.
		FragmentManager fm = getChildFragmentManager();
		WidgetConfigDialog dialog = WidgetConfigDialog.newInstance(item, gameId,
				screenW, screenH, item != null ? item.getTimestamp() : 0L);
		dialog.setDialogCallback(this);
		dialog.setListener(this);
		dialog.show(fm, "customizeDialog");
	}

    /**
     * Shows the widget picker, creating it once; on the first show ever, a one-time showcase hint
     * is drawn over the picker.
     */
    public void showWidgetPicker() {
        if (itemPickerDlg == null) {
            Context c = getContext();
            if (c != null) {
                itemPickerDlg = new ItemPickerDialog(c, gameId, this);
                itemPickerDlg.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {

                        // create showcase
                        if (!MaterialShowcaseView.hasAlreadyFired(getContext(),
                                "showcase_widgetselectdialog")) {
                            // The tiny target rectangle with NoShape gives a hint that is not tied
                            // to a view.
                            Typeface face = ((MainActivity) getActivity()).getLightTypeface();
                            int colorPrimary = ContextCompat.getColor(getContext(), 2131100635);
                            MaterialShowcaseView hintView = new MaterialShowcaseView.Builder(getActivity())
                                    .setTarget(new PositionTarget(
                                            new Rect(0, 0, 10, 10)))
                                    .setShape(new NoShape())
                                    .setTitleTextGravity(1)
                                    .setContentTextGravity(1)
                                    .setDismissTextGravity(1)
                                    .setTypeface(face)
                                    .setMaskColour(colorPrimary)
                                    .setDismissOnTouch(false)
                                    .renderOverNavigationBar()
                                    .setDismissOnTargetTouch(false)
                                    .setTargetTouchable(true)
                                    .setDismissText("")
                                    .setTitleText(getString(2131887245))
                                    .setContentText(getString(2131887264))
                                    .build();
                            MaterialShowcaseSequence seq = new MaterialShowcaseSequence(
                                    getActivity(),
                                    "showcase_widgetselectdialog");
                            // The sequence is attached to the dialog's decor view so it draws
                            // above the dialog, not behind it.
                            Window w = itemPickerDlg.getWindow();
                            if (w != null) {
                                seq.setParent((ViewGroup) w.getDecorView());

                                seq.addSequenceItem(hintView);
                                seq.start();
                            }
                        }
                    }
                });
            }
        }

        if (itemPickerDlg != null) {
            itemPickerDlg.show();
            itemPickerDlg.showStartupWarning();
        }
    }

    /**
     * Opens the sizing dialog with the stored source aspect, the current design aspect and the
     * chosen sizing; this page is registered as its listener.
     */
    public void showScaleDialog(boolean enabled) {
	    ScreenScaleDialogFragment df = ScreenScaleDialogFragment.newInstance(
                SimDataSource.getInstance(getContext())
                        .getSrcAspectRatio(layoutId),
                DisplayGrid.aspectRatio(getDesignSize()),
                SimDataSource.getInstance(getContext())
                    .getSelectedSizing(layoutId), enabled);

	    df.setListener(this);

	    // Shown only while added and resumed; the dialog is still built when the check fails.
	    if (isAdded() && resumed) {
            df.setTargetFragment(this, 0);
            df.show(getParentFragmentManager(), "TAG_FRAGMENT_SCREENSCALE");
        }
    }

	// view added from the widget picker
    @Override
    public void onItemTapped(WidgetConfig model) {

	    // Picked widgets are ignored while paused or before the parent has supplied the provider.
	    if (pagerProvider == null || !resumed) {
	        return;
        }

        // Widgets with settings and no value yet are configured first. The config dialog reports back
        // through onItemApplied, which calls this method again.
        if (model.hasItems()
                && !model.hasValue()) {

            // needs customization first
            model.setReadOnly(false);

            String data = model.getCustomData();
            model.setCustomData(formatCustomData(getContext(),
                    model.getId(), data, screenH));

            try {
                if (resumed) {
                    FragmentManager fm = getChildFragmentManager();

                    WidgetConfigDialog fragment = WidgetConfigDialog.newInstance(model,
                            gameId,
                            screenW,
                            screenH,
                            0L);
                    fragment.setDialogCallback(DashboardEditorFragment.this);
                    fragment.setListener(DashboardEditorFragment.this);
                    fragment.show(fm, "customizeDialog");
                }
            }
            catch (IllegalStateException ignored) {
                // the dialog can't be shown anymore when the app goes to background
            }
            return;
        }

        // Asks the host whether the widget may be added; a refusal ends here with nothing stored.
        if (!handleAction(model.lookupCount(model.getCustomData(), gameId), false)) return;

        // The new widget is centred horizontally. Example: centerX 500, gridUnit 20 and default
        // size 4 give iSize 80 and offset 460; the offset is clamped to 0 at the left edge.
        int size = model.getDefaultSize();
        // The new entry's index follows the provider's layout index for this page.
        int idx = pagerProvider.getLayoutIndex(layoutId) + 1;
        int iSize = gridUnit * size;

        model.setCustomData(AspectRatioPreference.fitAspectRatio(model.getCustomData(),
                iSize, screenW, screenH));
        int offset = Math.max(centerX - iSize / 2, 0);
        DashboardLayout.LayoutElement e =
                new DashboardLayout.LayoutElement(idx, model.getId(), size, offset, 0.0F,
                        model.getCustomData(), model.isCompact(), model.isSelected());

        // An unsaved page (-1) takes the provider's active layout id; without one nothing is
        // added.
        if (layoutId == -1L) {
            layoutId = pagerProvider.getActiveLayoutId();
            if (layoutId == -1L) {
                return;
            }
        }

        // if a background is added, remove the existing ones
        if (model.isCompact()) {
            // Adding a background removes the existing ones of the same kind, both in storage and
            // in the layout, before the new entry is stored.
            if (model.isSelected()) {
                pagerProvider.removeAdditionalBackgrounds(layoutId);
                layout.removeAdditionalBackgroundEntries();
            } else {
                pagerProvider.removeBackgrounds(layoutId);
                layout.removeBackgroundEntries();
            }
        }

        // Stored with the current height and no source widget (-1); a result of -1 means nothing
        // was stored and no view is made.
        long timestamp = pagerProvider.addWidget(layoutId, e, screenH, -1L);
        if (timestamp != -1L) {

            // add to layout object
            layout.putEntry(timestamp, e);

            final View v = WidgetFactory.createView(
                    getContext(), gridUnit, timestamp, e, gameId, DashboardEditorFragment.this,
                    screenW, screenH, layout.getMode(),
                    DashboardUtils.aspectRatioScale(layout.getRows(), gridUnit));

            final boolean insideOverlay = ViewLayoutUtils.isTagHidden(v);
            final boolean isBackgroundView = ViewLayoutUtils.isTagChecked(v);

            if (v != null) {
                v.setOnClickListener(DashboardEditorFragment.this);
                if (!(v instanceof KeySenderWidget)
                        && !(v instanceof GraphWidgetView)) {
                    v.setOnTouchListener(DashboardEditorFragment.this);
                }

                // Vertical placement needs the measured height, so it waits for the first layout
                // pass with a positive height and then removes the listener.
                v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = v.getHeight();
                        if (height > 0) {
                            v.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            // snap to grid, vertically centered
                            int y = (int) ((Math.max(centerY - height / 2, 0) + gridUnit * 0.5f) / gridUnit);

                            // Snaps to the nearest grid row. Example: centerY 300, height 100,
                            // gridUnit 20 give (250 + 10) / 20 = 13, so y = 260.
                            v.setY(y * gridUnit);

                            // save effective position
                            SettingItem item = (SettingItem) v.getTag();
                            saveWidgetPosition(item.getTimestamp(), v.getX(), v.getY());

                            // These widgets get one immediate update from an empty data store so
                            // they render correctly before the next update tick.
                            if (v instanceof BrightnessListener) {

                                UnitConverter.UnitInfo unitInfo =
                                        new UnitConverter.UnitInfo(
                                                use24h,
                                                tempUnit,
                                                speedUnit,
                                                windUnit,
                                                altUnit,
                                                fuelUnit,
                                                cmpfLUnit,
                                                torqueUnit,
                                                powerUnit,
                                                weightUnit,
                                                currencyUnit,
                                                airspeedUnit,
                                                flightPressureUnit,
                                                flightFuelUnit,
                                                dateUnit);

                                Context c = getContext();
                                if (c != null) {
                                    WidgetUpdater.updateWidget(c,
                                            v, DataStore.createHighestLevelDataStore(gameId), unitInfo,
                                            0.0F, 1);
                                }
                            }

                            selectWidget(v);
                        }
                    }
                });

                // A new overlay widget replaces the overlay widgets of the same checked state
                // before it is added.
                if (insideOverlay) {
                    if (isBackgroundView) {
                        removeCheckedViews();
                    }
                    else {
                        removeUncheckedViews();
                    }
                    overlayLayer.addView(v);

                    if (editMode) {
                        setEditingState(overlayLayer, true);
                    }
                }
                else {
                    designLayer.addView(v);

                    if (editMode) {
                        setEditingState(designLayer, true);
                    }
                }

                // Widgets that report changes get this page as their listener.
                if (v instanceof WidgetListenerView) {
                    ((WidgetListenerView) v).setListener(this);
                }
            }
        }
    }

    /**
     * Returns gridUnit, the value that placement multiplies cell indices by.
     */
    public int getGridColumns() {
	    return gridUnit;
    }

	/**
	 * 0 means no layout, 1 an empty layout, 2 a layout with entries.
	 */
	public int getLayoutState() {
		if (layout != null) {
			if (layout.getEntryCount() > 0) {
				return 2;
			}
			return 1;
		}
		return 0;
	}

	public boolean hasLayoutWidgets() {
    	return layout != null && layout.getEntryCount() > 0;
	}

	public Pair<Integer, Integer> getScreenSizeInternal() {
		return getScreenSize();
	}

	/**
	 * Takes a new preview only outside edit mode, when no preview file exists or storage marks the
	 * preview dirty, and while the empty hint is not showing.
	 */
	public void refreshSnapshot() {
		Context context = getContext();
		if (context == null) return;

		boolean available = ImageCache.getDirFile(context, false, "layout_images",
				String.format("layout_%d.png", layoutId)).exists();

		if ((!available
				|| SimDataSource.getInstance(context).isDirtPreview(layoutId))
				&& !editMode) {
			View v = emptyView;
			if (v == null
					|| v.getVisibility() != View.VISIBLE) {

                saveLayoutImage();
            }
		}
	}

	/**
	 * Preview creation is delayed through delayHandler so a burst of changes leads to a later
	 * snapshot.
	 */
	public void scheduleSnapshot() {
		delayHandler.postDelayed(this::refreshSnapshot);
	}

	// selects the widget with the given id in the design and the overlay layer; showToolbar opens
	// the toolbar when no such widget is there
	public void selectDesign(long widgetId, boolean showToolbar) {
		// Both layers are searched in child order; the first widget with a matching timestamp is
		// selected.
		for (FrameLayout layer : new FrameLayout[]{designLayer, overlayLayer}) {
			for (int i = 0; layer != null && i < layer.getChildCount(); i++) {
				View v = layer.getChildAt(i);
				if (v.getTag() instanceof SettingItem && ((SettingItem) v.getTag()).getTimestamp() == widgetId) {
					selectWidget(v);
					return;
				}
			}
		}
		if (showToolbar) showToolbar();
	}

	// selects the first user widget, otherwise the last found widget
	public void selectFirstWidget() {
		// The design layer is scanned from its top child down; a user widget is selected at once,
		// otherwise candidate ends at the lowest-placed other tagged widget.
		boolean selected = false;
		View candidate = null;
		if (designLayer != null) {
			for (int i = designLayer.getChildCount() - 1; i >= 0; --i) {
				View v = designLayer.getChildAt(i);
				if (v != null && v.getTag() instanceof SettingItem) {
					if (isUserWidget((SettingItem) v.getTag())) {
						selectWidget(v);
						candidate = v;
						selected = true;
						break;
					}
					candidate = v;
				}
			}
		}

		boolean found = selected;
		// The overlay is searched only when the design layer held no tagged widgets at all.
		if (!selected && candidate == null && overlayLayer != null) {
			for (int i = overlayLayer.getChildCount() - 1; i >= 0; --i) {
				View v = overlayLayer.getChildAt(i);
				if (v != null && v.getTag() instanceof SettingItem) {
					if (isUserWidget((SettingItem) v.getTag())) {
						selectWidget(v);
						candidate = v;
						found = true;
						break;
					}
					candidate = v;
				}
			}
		}

		// Falls back to selecting a non-user widget when no user widget exists.
		if (!found && candidate != null) {
			selectWidget(candidate);
		}
	}

	/**
	 * Rebuilds the activity's options menu; the updater calls it when split-screen availability
	 * changes.
	 */
	public void refreshOptionsMenu() {
		AppCompatActivity a = (AppCompatActivity) getActivity();
		if (a != null) {
			a.invalidateOptionsMenu();
		}
	}

	/**
	 * Clears the page views while keeping layoutId, and with resetSizing resets the stored layout
	 * to the current screen size ratio. It does not load views; that is left to the caller or to a
	 * later layout change.
	 */
	public void reloadAfterReset(boolean resetSizing) {
		deselectWidget();
		clearLayout(false);
		if (resetSizing) {
			Pair<Integer, Float> sizing = DashboardUtils.getScreenSizeRatio(getContext());
			pagerProvider.resetLayout(layoutId, sizing.first, sizing.second);
		}
		showToolbar();
		updateScale(editMode);
		notifyLayoutChanged();
	}

	/**
	 * Called on the UI thread when a LayoutLoadTask ends; any exception here is swallowed.
	 */
	public void onLoadFinished(int entryCount, LayoutLoadTask task) {
        try {
            // Only the task stored as the current full load clears loadTask, so a finishing
            // single-widget load leaves a running full load tracked.
            if (task == loadTask) {
                loadTask = null;
            }

            // refresh the snapshot once everything is loaded
            if (refreshPending && entryCount > 0) {
                // A snapshot is scheduled only when the loaded count matches the layout's entries,
                // so partial loads do not produce a preview.
                if (layout != null && layout.getEntryCount() == entryCount) {
					scheduleSnapshot();
                }
            }
        }
        catch (Exception e) {}
	}

	/**
	 * Adds type-specific defaults to a widget's JSON data before its first configuration. Null
	 * data gives an empty string, and other types return the data unchanged.
	 */
	public static String formatCustomData(Context context, int type, String data, int height) {
		if (data == null) {
			return "";
		}

		// The two label types scale their settings to the screen height and are skipped without a
		// context or with a height of 0.
		if (type == 129) {
			if (context != null && height > 0) {
				data = RoundedLabelView.withPercentPrefs(context, data, height);
			}
		} else if (type == 237) {
			if (context != null && height > 0) {
				data = HeadingLabelView.withStrokeWidthPercent(context, data, height);
			}
		} else if (type == 311 || type == 430 || type == 425 || type == 426
				|| (type >= 227 && type <= 235)) {
			// Example: type 230 lies within 227 to 235 and gets the gauge defaults.
			data = NeedleGaugeView.withDefaults(data);
		}
		return data;
	}

	/**
	 * Self-reposting telemetry loop: each run updates the widgets of both layers and posts itself
	 * again on the fragment's handler. Weak references let a pending runnable end once the
	 * fragment or its views are gone. In edit mode and while no game is active it runs every 250
	 * ms; with an active game it aims at a 33 ms period.
	 */
	private static final class PeriodicUpdater
			implements Runnable {
		private int gameId;
		/**
		 * Run counter; tick parity decides which layers and update types run. referenceTick holds
		 * the tick where the current game session started.
		 */
		private int tick = 0;
		/**
		 * Estimated update rate passed to widgets; 30 unless a run takes 33 ms or longer.
		 */
		private float frameRate = 30.0F;
		private int referenceTick = 0;
		private int protocolVersion = 0;
		private String serverIp = "";
		private boolean splitScreenAvailable = false;

		/**
		 * Held weakly so the posted runnable does not keep the fragment, its context or its views
		 * alive.
		 */
		private final WeakReference contextRef;
		private final WeakReference handlerRef;
        private final WeakReference groupRef;
        private final WeakReference group1Ref;
        private final WeakReference fragmentRef;

		// host info for button box pairings
		private HostInfo hostInfo;

		/**
		 * Captures the last known server version and IP for the alert and pairing checks below.
		 */
		protected PeriodicUpdater(
				int gameId,
                Context context, Handler handler,
                ViewGroup group, ViewGroup group1,
                int protocolVersion, String serverIp,
				DashboardEditorFragment parentFragment) {
			this.gameId = gameId;
			this.contextRef = new WeakReference<>(context);
			this.handlerRef = new WeakReference<>(handler);
			this.groupRef = new WeakReference<>(group);
			this.group1Ref = new WeakReference<>(group1);
			this.fragmentRef = new WeakReference<>(parentFragment);
			this.protocolVersion = protocolVersion;
			this.serverIp = serverIp;

			// Pairing games start from the addresses saved earlier; others get an empty HostInfo.
			if (ButtonCodes.isAxisPairCode(this.gameId)) {
				hostInfo = new HostInfo(
				        AppSettings.getLastIp(context, gameId),
						AppSettings.getLastLocalIp(context, gameId));
			} else {
				hostInfo = new HostInfo("", "");
			}

			// Alert 10 is raised when a saved server version between 1 and 34 is known together
			// with a server IP.
			if (protocolVersion > 0
					&& protocolVersion < 35
					&& !TextUtils.isEmpty(serverIp)) {
			    AlertRegistry.getInstance().add(10);
			}
		}

		@Override
		public void run() {
			ViewGroup child1 = (ViewGroup) groupRef.get();
			ViewGroup child2 = (ViewGroup) group1Ref.get();
			Context context = (Context) contextRef.get();
			DashboardEditorFragment fragment = (DashboardEditorFragment) fragmentRef.get();
			Handler handler = (Handler) handlerRef.get();
			// A missing layer, context or fragment ends the chain without reposting.
			if (child1 == null
					|| child2 == null
					|| context == null
                    || fragment == null) {

				return;
			}

			UnitConverter.UnitInfo unitInfo =
					new UnitConverter.UnitInfo(
							fragment.use24h,
							fragment.tempUnit,
							fragment.speedUnit,
							fragment.windUnit,
							fragment.altUnit,
							fragment.fuelUnit,
							fragment.cmpfLUnit,
							fragment.torqueUnit,
							fragment.powerUnit,
							fragment.weightUnit,
							fragment.currencyUnit,
							fragment.airspeedUnit,
							fragment.flightPressureUnit,
							fragment.flightFuelUnit,
							fragment.dateUnit);

			int rate = fragment.refreshRate;
			// An invisible page also ends the chain; setUserVisibleHint starts a new one.
			if (!fragment.userVisible) return;

			// expensive updates are only done on some ticks
			tick++;
			// Example: ticks 1 to 6 give update types 1, 2, 1, 2, 3, 2. Tick 1 runs with both
			// flags set, even ticks use type 2, odd ticks that are multiples of 3 use type 1, the
			// rest type 3.
			boolean everyOtherTick = tick % 2 == 0;
			boolean everyThirdTick = tick % 3 == 0;

			int updateType;
			if (tick == 1) {
				everyOtherTick = true;
				everyThirdTick = true;
				updateType = 1;
			}
			else if (everyOtherTick) {
				updateType = 2;
			}
			else if (!everyThirdTick) {
				updateType = 3;
			}
			else {
				updateType = 1;
			}

			// no updates while in edit mode
			if (fragment.editMode) {
				// Edit mode keeps the chain alive at 250 ms without updating, so updates resume
				// when editing ends.
				if (handler != null) {
					handler.postDelayed(this, 250L);
				}
				return;
			}

			long startTime = System.currentTimeMillis();

			// No game is active: session values are reset, alerts are checked, and the widgets get
			// an empty data store.
			if (!TelemetryHub.getInstance().isGameActive(gameId)) {
				frameRate = 30.0F;
				referenceTick = 0;

				fragment.updateTitle(false);

				fragment.progressOverlay.clear();

				// empty datastore
				DataStore store = DataStore.createHighestLevelDataStore(gameId);

				// Alert 7 is set while an alert is active whose unit differs from the saved host
				// address, and cleared otherwise.
				if (ButtonCodes.isAxisPairCode(gameId)
						&& AlertRegistry.getInstance().isActive()
						&& hostInfo.isDifferentAddress(
								AlertRegistry.getInstance().getUnit())) {
					AlertRegistry.getInstance().put(7, gameId);
				}
				else {
				    AlertRegistry.getInstance().removeIfEquals(7, gameId);
				}

				// For game 44, alert 8 is rechecked on tick 1 and every fourth tick from the
				// selected platform flags.
				if ((tick == 1 || tick % 4 == 0) && gameId == 44) {
				    boolean[] selected = DefaultPrefsSettings.getSelectedPlatformFlags(context);
					if (!selected[0] && selected[4]) {
						AlertRegistry.getInstance().put(8, gameId);
					}
					else {
                        AlertRegistry.getInstance().removeIfEquals(8, gameId);
					}
				}

				// The first group is the overlay (see setPeriodicUpdate) and is updated on even
				// ticks only; the design layer is updated every run.
				if (everyOtherTick) {
					WidgetUpdater.updateChildWidgets(context, child1,
							store, unitInfo, true, true,
							frameRate, updateType);
				}

				WidgetUpdater.updateChildWidgets(
						context, child2,
                        store, unitInfo,
						everyOtherTick, everyThirdTick,
						frameRate, updateType);

				// retrigger soon
				if (handler != null) {
					handler.postDelayed(this, 250L);
				}
			} else {

				// init session local
				if (referenceTick == 0 || tick < referenceTick) {
					referenceTick = tick;
				}

				// Uptime counts the ticks since this session started. Example: reference 40 and
				// tick 100 give 60.
				int uptime = tick - referenceTick;

				DataStore store = TelemetryHub.getInstance().getPreviousData();
				// Data from another game is ignored, but the loop still reposts itself.
				if (store != null && store.mGameId() == gameId) {

					store.counterSinceGameStartOnThisScreen(uptime);

					fragment.updateTitle(true);

                    // The options menu is rebuilt only when split-screen availability changes.
                    if (splitScreenAvailable != store.mSplitScreenAvailable()) {
                        splitScreenAvailable = store.mSplitScreenAvailable();
                        fragment.refreshOptionsMenu();
                    }

					// The protocol version only increases; the higher value is saved, and 35 or
					// more clears alert 10.
					if (store.mProtocolVersion() > protocolVersion) {
						protocolVersion = store.mProtocolVersion();
						AppSettings.setLastServerVersion(context, protocolVersion);

						if (store.mProtocolVersion() >= 35) {
							AlertRegistry.getInstance().remove(10);
						}
					}

					if (!store.isEmpty()) {

						// A changed server IP is saved and alert 10 re-evaluated for it.
						if (!TextUtils.equals(store.mServerIp(), serverIp)) {
							serverIp = store.mServerIp();
							AppSettings.setLastServerIp(context, serverIp);

							if (protocolVersion > 0
									&& protocolVersion < 35
									&& !TextUtils.isEmpty(serverIp)) {
								AlertRegistry.getInstance().add(10);
							}
							else {
								AlertRegistry.getInstance().remove(10);
							}
						}

						// For UDP pairing games, the sender and local addresses are saved whenever
						// HostInfo reports a change.
						if (store.mIsUdpGame()
								&& ButtonCodes.isAxisPairCode(gameId)) {
						    if (hostInfo.setName(store.mSenderIp())) {
								AppSettings.setLastIp(context, gameId, hostInfo.getAddress());
							}
							if (hostInfo.setAddress(
									AlertRegistry.getInstance().getUnit())) {
								AppSettings.setLastLocalIp(context, gameId, hostInfo.getName());
							}
						}

                        AlertRegistry.getInstance().removeIfEquals(7, gameId);
					}

					// States 2, 5 and 6 raise their alert and show a message over the design
					// layer; any other value clears those alerts and the message.
					byte isConfigured = store.mConfigured();
					switch (isConfigured) {
                        case 2:
							AlertRegistry.getInstance().put(2, gameId);

							fragment.progressOverlay.showMessage(child2,
									context.getString(
                                            !ButtonCodes.isTriggerCode(gameId) ?
													2131887137
													: 2131887138),
                                    context.getString(2131886143), gameId);
                            break;

                        case 5:
							AlertRegistry.getInstance().put(4, gameId);

							fragment.progressOverlay.showMessage(child2,
									context.getString(
                                            !ButtonCodes.isTriggerCode(gameId) ?
													2131887136
													: 2131887138),
                                    context.getString(2131886143), gameId);
                            break;

                        case 6:
							AlertRegistry.getInstance().put(6, gameId);

							fragment.progressOverlay.showMessage(child2,
									context.getString(2131890113),
                                    context.getString(2131886143), gameId);
                            break;

                        default:
							AlertRegistry.getInstance().removeIfEquals(2, gameId);
							AlertRegistry.getInstance().removeIfEquals(4, gameId);
							AlertRegistry.getInstance().removeIfEquals(6, gameId);

                            fragment.progressOverlay.clear();
                            break;
                    }

					if (gameId == 44) {
						AlertRegistry.getInstance().removeIfEquals(8, gameId);
                    }

					// Same split as in the inactive branch: overlay on even ticks, design layer
					// every run.
					if (everyOtherTick) {
						WidgetUpdater.updateChildWidgets(context, child1,
								store, unitInfo, true, true, frameRate, updateType);
					}
					WidgetUpdater.updateChildWidgets(context, child2,
							store, unitInfo, everyOtherTick, everyThirdTick, frameRate, updateType);
				}

				// keep a steady update rate
				int delta = (int) (System.currentTimeMillis() - startTime);
				// Pacing: delay = max(33 - elapsed, 0). Example: 12 ms of work waits 21 ms with
				// rate 30; 50 ms of work waits 0 ms and sets the rate to 1000 / 50 = 20. Division
				// by zero cannot occur because the delay is 0 only when at least 33 ms elapsed.
				int timeOffset = Math.max(33 - delta, 0);

				if (timeOffset == 0) {

					// calculate effective frame rate
					frameRate = 1000.0f / delta;
				} else {
					frameRate = 30.0F;
				}

				if (handler != null) {
					handler.postDelayed(this, timeOffset);
				}
			}
		}
	}

	/**
	 * Builds widget views on an executor from a copy of the layout and hands each one to the UI
	 * thread through publishProgress, where onAddViews attaches listeners and adds it to the right
	 * layer. Its result reaches the fragment's onLoadFinished.
	 */
	private static class LayoutLoadTask extends AsyncTask<Long, View, Integer> {

		/**
		 * The fragment, its context and both layers are held weakly so a running load does not
		 * keep them alive.
		 */
		private WeakReference contextRef;
		private int gameId;
		private DashboardLayout layoutCopy;
		private WeakReference groupRef;
		private WeakReference group1Ref;
		private int cellSize;
		private int screenW;
		private int screenH;
		private WeakReference fragmentRef;
		private float scale;

		public LayoutLoadTask(
                Context context,
                DashboardEditorFragment fragment,
				int gameId,
                DashboardLayout layout,
                ViewGroup overlayLayer, ViewGroup designLayer,
                int cellSize, int screenW, int screenH,
                float scale) {
			contextRef = new WeakReference<>(context);
			this.gameId = gameId;
			// Copied so changes to the fragment's layout during the load do not affect the
			// iteration.
			this.layoutCopy = new DashboardLayout(layout);
			this.groupRef = new WeakReference<>(overlayLayer);
			this.group1Ref = new WeakReference<>(designLayer);
			this.cellSize = cellSize;
			this.screenW = screenW;
			this.screenH = screenH;
			this.fragmentRef = new WeakReference<>(fragment);
			this.scale = scale;
		}

		@Override
		protected Integer doInBackground(Long... indices) {
			return loadViews(indices);
		}

		/**
		 * With one argument, entries from index skipCount on are loaded in iteration order; with
		 * two, only the entry whose key equals the second argument. The result is the number of
		 * entries visited, -1 when cancelled, null for a non-positive timestamp.
		 */
		protected Integer loadViews(Long... indices) {
			int index = -1;

			if (indices.length >= 1) {
				long skipCount = indices[0];
				long timestamp;
				boolean byTimestamp;

				// a single widget is loaded by its timestamp
				if (indices.length == 2) {
					// Example: arguments (-1, 42) load only the entry keyed 42 and skip every
					// other entry.
					timestamp = indices[1];
					if (timestamp <= 0) {
						return null;
					}
					byTimestamp = true;
				} else {
					timestamp = -1;
					byTimestamp = false;
				}

				// Example: 5 entries with skipCount 3 create views for indices 3 and 4 and return
				// 5.
				Set entries = layoutCopy.getEntries();
				int viewMode = layoutCopy.getMode();
				for (Map.Entry entry : (Set<Map.Entry>) entries) {
					if (isCancelled()) return -1;

					// A lost context or fragment stops the loop early; the visited count is still
					// returned.
					Context c = (Context) contextRef.get();
					if (c == null) {
						break;
					}
					DashboardEditorFragment fragment = (DashboardEditorFragment) fragmentRef.get();
					if (fragment == null) {
						break;
					}
					index++;

					if (byTimestamp ? (Long) entry.getKey() == timestamp : index >= skipCount) {
						final Long key = (Long) entry.getKey();
						final DashboardLayout.LayoutElement element =
								(DashboardLayout.LayoutElement) entry.getValue();

						// create on ui thread, if it must access other widgets
						if (ModelRegistry.isSpecialKey(element.getViewType())) {
							// Special widget types are created on the UI thread. The worker waits
							// on the semaphore until creation is done, so views are still
							// published in entry order; without an activity the entry is skipped.
							Activity a = fragment.getActivity();
							if (a != null) {
								final Semaphore s = new Semaphore(0);

								a.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										View aView = WidgetFactory.createView(
												c, cellSize,
												key, element, gameId,
												fragment, screenW, screenH,
												viewMode, scale);
										publishProgress(aView);

										s.release();
									}
								});

								try {
									s.acquire();
								}
								catch (InterruptedException ex) {}
							}
						}
						else {
							// Other widgets are created on the worker thread; a null view is
							// passed on and ignored in onAddViews.
							publishProgress(WidgetFactory.createView(
									c, cellSize,
									key, element, gameId,
									fragment, screenW, screenH,
									viewMode, scale));
						}
					}
				}
			}

			return index + 1;
		}

		/**
		 * Null and negative results (invalid timestamp or cancellation) are not reported.
		 */
		public void onLoadResult(Integer result) {
			if (result == null || result < 0) return;

			DashboardEditorFragment fragment =
					(DashboardEditorFragment) fragmentRef.get();
			if (fragment != null) {
				fragment.onLoadFinished(result, this);
			}
		}

		@Override
		protected void onProgressUpdate(View... views) {
			onAddViews(views);
		}

		/**
		 * Adds one created view on the UI thread: click handling for all, touch handling except
		 * for key-sender and graph widgets, which handle their own touches.
		 */
		protected void onAddViews(View... views) {
			if (isCancelled()) return;

			if (views.length != 1) {
				return;
			}

			View v = views[0];
			DashboardEditorFragment fragment =
					(DashboardEditorFragment) fragmentRef.get();
			ViewGroup group = (ViewGroup) groupRef.get();
			ViewGroup group1 = (ViewGroup) group1Ref.get();

			if (v == null
					|| fragment == null
					|| group == null
					|| group1 == null) {
				return;
			}

			boolean insideOverlay = ViewLayoutUtils.isTagHidden(v);
			boolean isBackgroundView = ViewLayoutUtils.isTagChecked(v);

			v.setOnClickListener(fragment);
			if (!(v instanceof KeySenderWidget)
					&& !(v instanceof GraphWidgetView)) {
				v.setOnTouchListener(fragment);
			}

			// An unchecked overlay widget replaces the existing unchecked overlay widgets; checked
			// ones are added next to what is there.
			if (insideOverlay) {
				if (!isBackgroundView) {
					fragment.removeUncheckedViews();
				}

				group.addView(v);
			}
			else {
				group1.addView(v);
			}

			// Views created during edit mode enter it at once.
			if (fragment.editMode
					&& v instanceof EditModeAware) {
				((EditModeAware) v).setActive(true);
			}

			if (v instanceof WidgetListenerView) {
				((WidgetListenerView) v).setListener(fragment);
			}
		}

		@Override
		public void onPostExecute(Integer result) {
			onLoadResult(result);
		}
	}

	/** Widgets the user placed, as against the layout's background and additional background. */
	private static boolean isUserWidget(SettingItem item) {
		return !item.isLocked() && !item.isPinned();
	}

	/**
	 * True when nothing is selected, or the selection has no drag image and is not a
	 * DraggableView, as for locked widgets; rotation, resizing and the picker then show the
	 * toolbar instead.
	 */
	private boolean isSelectionEmpty() {
		return selectedView == null
				|| dragImage == null && !(selectedView instanceof DraggableView);
	}

	private boolean isValidIndex(int selectedIndex) {
		return selectedIndex != -1;
	}

	/**
	 * Releases RemovableWidget views depth first without removing them from their parents.
	 */
	private void releaseChildren(ViewGroup vg) {
		if (vg == null) return;
		for (int i = vg.getChildCount() - 1; i >= 0; --i) {
			View v = vg.getChildAt(i);
			if (v == null) continue;

			if (v instanceof ViewGroup)
				releaseChildren((ViewGroup) v);

			if (v instanceof RemovableWidget) {
				((RemovableWidget) v).release();
			}
		}
	}

	/**
	 * Ends the selection state in the activity and the menu; restoring the widget's visibility and
	 * position is left to deselectWidget.
	 */
	private void clearSelection() {
		Activity a = getActivity();
		if (a instanceof MainActivity) {
            ((MainActivity) a).setDispatchTouchEventView(null);
		}
		if (a != null) {
			a.invalidateOptionsMenu();
		}
		selectedView = null;
	}

	/**
	 * Looks only at direct children that are PreferenceReceiver, topmost first, and returns null
	 * when no timestamp matches.
	 */
	private View findWidgetView(ViewGroup vg, long timestamp) {
		if (designLayer == null) return null;

		for (int i = vg.getChildCount() - 1; i >= 0; --i) {
			View v = vg.getChildAt(i);
			if (v == null) continue;

			if (!(v instanceof PreferenceReceiver))
				continue;

			if (v.getTag() instanceof SettingItem) {
				SettingItem item = (SettingItem) v.getTag();
				if (item.getTimestamp() == timestamp) {
					return v;
				}
			}
		}

		return null;
	}

	/**
	 * Updates the page's empty hint and tells the parent whether this layout counts as empty.
	 */
	private void setEmptyVisible(boolean enabled) {
		if (emptyView != null)
			emptyView.setVisibility(enabled ? View.VISIBLE : View.GONE);
		if (changeListener != null)
			changeListener.setVisibleForLayout(layoutId, enabled);
	}

	/**
	 * The view that visually represents the selection: the drag image if present, otherwise the
	 * widget itself.
	 */
	private View activeView() {
		return dragImage == null ? selectedView : dragImage;
	}

	/**
	 * Sends command 8 to the matching view when the widget id appears in the required id list.
	 */
	private void hideIfRestricted(SettingItem item) {
		if (item == null) return;

		if (DashboardUtils.containsInt(
				item.getId(), WidgetConfig.getRequiredIds())) {
			sendToMatchingView(8, item);
		}
	}

	// The widget menu's buttons (through the host and the pager).
	@Override
	public void addWidget() {
		showWidgetPicker();
	}

	@Override
	public void importWidget() {
		addWidgetById(TimestampHolder.getInstance().getTimestamp());
	}

	@Override
	public void selectWidget() {
		selectFirstWidget();
	}

	@Override
	public void moveBack() {
		moveSelectedLayer(-1);
	}

	@Override
	public void moveFront() {
		moveSelectedLayer(1);
	}

	/** Swaps the selected widget's layer with its neighbour in the layer list (lowest first) and redraws the page. */
	private void moveSelectedLayer(int step) {
		// Does nothing without a tagged selection; a step past either end of the list is ignored,
		// for example -1 on the first entry.
		if (selectedView == null || !(selectedView.getTag() instanceof SettingItem)) return;
		long id = ((SettingItem) selectedView.getTag()).getTimestamp();
		ArrayList<ParcelItem> list = pagerProvider.getWidgetList(layoutId);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getTimestamp() == id && i + step >= 0 && i + step < list.size()) {
				pagerProvider.swapWidgetLayers(id, list.get(i + step).getTimestamp());
				layout.clear();
				clearWidgets(designLayer);
				layout = pagerProvider.reloadLayout(layoutId);
				reloadLayout(0);
				return;
			}
		}
	}

	/**
	 * Refreshes the widget's data and also stores it.
	 */
	private void refreshWidgetsOf(ViewGroup vg, SettingItem item) {
		refreshWidgetData(vg, item, true);
	}

	/**
	 * Copies the selected widget into a new one; needs a saved page (layoutId not -1).
	 */
	private void editSelectedWidget() {
		if (selectedView == null
				|| layoutId == -1) return;

		SettingItem item = (SettingItem) selectedView.getTag();
		if (item == null) return;

        addWidget(item, true, false);
	}

	/**
	 * Imports the widget remembered in TimestampHolder; outside edit mode, or when storage has no
	 * such widget, nothing happens.
	 */
	private void addWidgetById(long timestamp) {
		if (!editMode) return;

		SettingItem item = SimDataSource.getInstance(getContext()).getLayoutWidget(timestamp);
		if (item == null) return;

		addWidget(item, false, false);
	}

	/**
	 * Returns the index of the first list entry with isVisible set (false) or isLocked set (true),
	 * or -1; used to find existing backgrounds before replacing them.
	 */
	private int findSelectableIndex(boolean additionalBackground) {
		ArrayList<ParcelItem> list = pagerProvider.getWidgetList(layoutId);
		for (int i = 0; i < list.size(); ++i) {
			ParcelItem p = list.get(i);
			if ((!additionalBackground && p.isVisible())
					|| (additionalBackground && p.isLocked())) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * True when the width in grid steps differs from the design width in grid steps, or when
	 * gridUnit or the design width is unknown.
	 */
	private boolean isHorizontalChanged(int width) {
		if (gridUnit <= 0) return true;

		int newW = width / gridUnit;
		int parentW = designLayer.getWidth();
		if (parentW <= 0) return true;

		return newW != (parentW / gridUnit);
	}

	private boolean isVerticalChanged(int height) {
		if (gridUnit <= 0) return true;

		int newH = height / gridUnit;
		int parentH = designLayer.getHeight();
		if (parentH <= 0) return true;

		return newH != (parentH / gridUnit);
	}

	/**
	 * Fits the stored source aspect ratio into the current design area by scaling and offsetting
	 * designLayer, then sets its size and the grid derived from it.
	 */
	private void updateScale(boolean editActive) {
		if (designLayer == null) return;

		float scaleX = 1, scaleY = 1, offsetX = 0, offsetY = 0;
		int targetWidth = -1, targetHeight = -1;

		Context c = getContext();
		if (c != null) {
			float srcAspectRatio = SimDataSource.getInstance(c)
					.getSrcAspectRatio(layoutId);

			int appverPersisted = SimDataSource.getInstance(c)
					.getAppvPersisted(layoutId);
			// The area is the last size reported by the container, as designWidth and
			// designHeight.
			Pair<Integer, Integer> sArea = getDesignSize();

			// layouts without a stored aspect ratio use the current one
			if (appverPersisted >= 184
                    && srcAspectRatio < 0.01f
					&& DisplayGrid.hasPartialCells(sArea)) {
			    // A layout of version 184 or later without a stored ratio takes the current area's
			    // ratio when the area has partial cells.
			    srcAspectRatio = DisplayGrid.aspectRatio(sArea);
            }

			if (srcAspectRatio > 0.01f) {
				// Newer layouts use ImageScaler and keep the defaults if it cannot compute a
				// layout; older ones use ImageCropper only when the ratios differ by at least
				// 0.01.
				if (appverPersisted >= 184) {
					if (DisplayGrid.aspectRatio(sArea) > 0
							&& sArea.first != null && sArea.second != null) {
						int sizing = SimDataSource.getInstance(c)
								.getSelectedSizing(layoutId);

						ImageScaler rm = new ImageScaler(srcAspectRatio);
						if (rm.computeLayout(sArea, sizing)) {
							scaleY = rm.getScaleY();
							scaleX = rm.getScaleX();
							offsetX = rm.getOffsetX();
							offsetY = rm.getOffsetY();
							targetWidth = rm.getTargetWidth();
							targetHeight = rm.getTargetHeight();
						}
					}
				}
				else {
					float areaAspectRatio = DisplayGrid.aspectRatio(sArea);

					if (areaAspectRatio > 0
							&& Math.abs(srcAspectRatio - areaAspectRatio)
							>= 0.01f
							&& sArea.first != null
							&& sArea.second != null) {
						int sizing = SimDataSource.getInstance(c)
								.getSelectedSizing(layoutId);

						ImageCropper rm = new ImageCropper(srcAspectRatio);
						rm.computeLayout(sArea, sizing);

						scaleY = rm.getScaleY();
						scaleX = rm.getScaleX();
						offsetX = rm.getOffsetX();
						offsetY = rm.getOffsetY();
						targetWidth = rm.getTargetWidth();
						targetHeight = rm.getTargetHeight();
					}
				}
			}

			// mirror for hud mode
			if (!editActive && DefaultPrefsSettings.isHudMode(c))
				scaleY *= -1;
		}

		// Without a context, scale 1 and offset 0 are applied.
		designLayer.setScaleY(scaleY);
		this.scaleY = scaleY;

		designLayer.setScaleX(scaleX);
		this.scaleX = scaleX;

		designLayer.setX(offsetX);
		designLayer.setY(offsetY);

		// size parameter is required internally
		// for determination of grid position
		if (targetWidth == -1) {
			// -1 means no target size was computed, so the container size is used.
			targetWidth = designWidth;
		}
		if (targetHeight == -1) {
			targetHeight = designHeight;
		}

		// The size is written to the layout params so the grid position logic sees the target
		// size.
		ViewGroup.LayoutParams params = designLayer.getLayoutParams();
		boolean changedWidth = params.width != targetWidth;
		boolean changedHeight = params.height != targetHeight;
		params.width = targetWidth;
		params.height = targetHeight;

		designLayer.setLayoutParams(params);
		updateDesignSize(targetWidth, targetHeight);

		// A layout is requested later, on the next message, and only when the size changed.
		if (changedWidth || changedHeight) {

			// avoid recursive layout
			designLayer.post(new Runnable() {
				@Override
				public void run() {
					designLayer.requestLayout();
				}
			});
		}
	}

	/**
	 * Makes v the selection and sets up how it can be moved. It returns false outside edit mode
	 * and for views without a SettingItem tag, hiding the toolbar in the latter case.
	 */
	private boolean selectWidget(View v) {
		if (!editMode) return false;

		if (v == null
				|| !(v.getTag() instanceof SettingItem)) {
			setToolbarVisible(false);
			return false;
		}
		SettingItem item = (SettingItem) v.getTag();

		// The previous selection's highlight is turned off before switching.
		if (null != selectedView &&
				selectedView instanceof DataSink) {
			((DataSink) selectedView).setSelection(false);
		}

		selectedView = v;

		boolean visible = showHintListener.setHintVisible(false);

		// deregister dragging if needed
		if (dragImage != null) {
			// The reused drag image stops taking touches until it is set up again below.
			dragImage.setOnTouchListener(null);
		}

		if (v instanceof DataSink) {
			((DataSink) v).setSelection(true);
		}

		// Locked widgets get no drag image and cannot be dragged; DraggableView widgets move
		// themselves and take this page's touches.
		if (item.isLocked()) {
			dragImage = null;
		}
		else if (v instanceof DraggableView) {
			dragImage = null;
			v.setOnTouchListener(this);

			if (v instanceof Highlightable) {
				Activity a = getActivity();
				if (a instanceof MainActivity) {
					((MainActivity) a).setDispatchTouchEventView(v);
				}
			}
		}
		else {
			// Other widgets get a drag image: a bitmap copy placed over them while the widget
			// itself is hidden, so drags move only the copy.
			Context c = getContext();

			// create and position the selection as a bitmap
			if (c != null && v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
				// The image view is reused across selections and attached to designLayer only
				// while it has no parent.
				if (dragImage == null) {
					dragImage = new ImageView(c);
				}

				setDragBitmap(ViewGraphicsUtils.createShadowedBitmap(c, v));
				dragImage.setRotation(v.getRotation());
				dragImage.setAdjustViewBounds(true);
				dragImage.setX(v.getX());
				dragImage.setY(v.getY());
				dragImage.setLayoutParams(v.getLayoutParams());

				// hide the dragged child,
				// show the selection helper instead
				v.setVisibility(View.INVISIBLE);
				dragImage.setOnTouchListener(this);

				if (dragImage.getParent() == null)
					designLayer.addView(dragImage);
			}
		}

		// Share, edit and cancel are hidden for locked widgets; delete shows only for user
		// widgets; both follow whether the host menu is visible.
		Activity a = getActivity();
		if (a instanceof MenuVisibilityHost) {
			final MenuVisibilityHost host = (MenuVisibilityHost) a;

			int visibleItem;
			if (item.isLocked()) {
				visibleItem = View.GONE;
			} else if (host.isMenuVisible()) {
				visibleItem = View.VISIBLE;
			} else {
				visibleItem = View.INVISIBLE;
			}

			host.setShareVisibility(visibleItem);
			host.setEditVisibility(visibleItem);
			host.setCancelVisibility(visibleItem);

			if (isUserWidget(item)) {
				host.setDeleteVisibility(
						host.isMenuVisible() ? View.VISIBLE : View.INVISIBLE);
			} else {
				host.setDeleteVisibility(View.GONE);
			}

			// The side labels follow the widget's horizontal position.
			updateSideMode(v.getX());

			// wait for the empty hint to be hidden
			new Handler().postDelayed(new Runnable() {
				// The menu opens 500 ms later when the empty hint was visible, so the hint can
				// hide first, and on the next message otherwise.
				@Override
				public void run() {
					host.setMenuShown(true);
					host.setFabMenuShown(true);
				}
			},
			visible ? 500L : 0L);
		}

		if (a != null) {
			a.invalidateOptionsMenu();
		}

		return true;
	}

	/**
	 * Replaces the drag image's bitmap and recycles the previous one; a missing drawable or one
	 * that is not a BitmapDrawable is ignored.
	 */
	private void setDragBitmap(Bitmap b) {
		if (dragImage == null) {
			return;
		}

		try {
			((BitmapDrawable) dragImage.getDrawable()).getBitmap().recycle();
		}
		catch (Exception ex) { }

		dragImage.setImageBitmap(b);
	}

	/**
	 * Visits every child, since the visitor never returns true, and sets the edit state on those
	 * that implement EditModeAware.
	 */
	private void setEditingState(final ViewGroup vg, final boolean editingState) {
		DashboardUtils.iterateChildrenReverse(
				new ViewTagVisitor() {
					@Override
					public boolean visit(View view) {
						if (view instanceof EditModeAware) {
							((EditModeAware) view)
									.setActive(editingState);
						}

						// proceed until all are visited
						return false;
					}
				}, vg);
	}

	/**
	 * The toolbar shows only when asked for and the host menu is visible; the hint reappears 500
	 * ms after showing it, or on the next message when hidden.
	 */
	private void setToolbarVisible(final boolean visible) {
		Activity a = getActivity();
		if (a instanceof MenuVisibilityHost) {
			MenuVisibilityHost host = (MenuVisibilityHost) a;

			boolean shown = visible && host.isMenuVisible();

			host.setToolbarShown(shown);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					showHintListener.setHintVisible(true);
				}
			}, shown ? 500L : 0L);
		}
	}

	/**
	 * Moves the active view so it keeps its centre after a size change, then saves the new
	 * position.
	 */
	private void animateWidget(SettingItem item,
                               int oldWidth, int oldHeight,
                               int oldSize, int newSize) {
		if (isSelectionEmpty()) return;

		View aView = activeView();

		// The new position comes from the old pixel size and the old and new size steps.
		Pair<Float, Float> xy = ViewLayoutUtils.computeOffset(
				oldWidth, oldHeight,
				oldSize, newSize,
				aView.getX(), aView.getY());
		float x = xy.first;
		float y = xy.second;

		aView.animate().x(x).y(y).setDuration(0L).start();
		saveWidgetPosition(item.getTimestamp(), x, y);
	}

	/**
	 * Passes the side to MainActivity; other hosts ignore it.
	 */
	private void setSideBarVisible(boolean isRight) {

		Activity a = getActivity();
		if (a instanceof MainActivity) {
			((MainActivity) a).setLabelsPosition(isRight);
		}
	}

	private void showToast(String alert, int length) {
		Activity a = getActivity();
		if (a instanceof ToastHost) {
			((ToastHost) a).showToast(alert, length);
		}
	}

	/**
	 * Called on each updater run; it acts only when the running state changes. On becoming active
	 * it sets the running title and counts the first run once; on becoming inactive it restores
	 * the title and the navigation menu.
	 */
	private void updateTitle(boolean show) {
		boolean isKey = ButtonCodes.isButtonBoxCode(gameId);

		// Button-box games get no title suffix in either state.
		if (show && !titleChanged) {
			if (!gameRunningCounted) {
				gameRunningCounted = true;

				AppSettings.incrementGameRunningCount(getContext());
			}

			AppCompatActivity a = (AppCompatActivity) getActivity();
			if (a != null) {
				String suffix = isKey ? "" : getString(2131890479);

				ActionBar ab = a.getSupportActionBar();
				if (ab != null) {
					boolean[] selected = DefaultPrefsSettings.getSelectedPlatformFlags(getContext());
					ab.setTitle(ButtonCodes.getLabel(getContext(), gameId, selected)
							+ suffix);
				}

				a.invalidateOptionsMenu();
			}
		}
		else if (titleChanged && !show) {
			AppCompatActivity a = (AppCompatActivity) getActivity();
			if (a != null) {
				String suffix = isKey ? "" : getString(2131890250);

				ActionBar ab = a.getSupportActionBar();
				if (ab != null) {
					boolean[] selected = DefaultPrefsSettings.getSelectedPlatformFlags(getContext());
					ab.setTitle(ButtonCodes.getLabel(getContext(), gameId, selected)
							+ suffix);
				}

				a.invalidateOptionsMenu();

				if (a instanceof MainActivity) {
					((MainActivity) a).updateNavigationMenu();
				}
			}
		}

		// Records the shown state so the next runs with the same value do nothing.
		titleChanged = show;
	}

	/**
	 * Shows the 1-based page number, or an empty text for a negative position.
	 */
	private void updateSwitcher(int position) {
		if (switcherLabel != null) {
			if (position >= 0) {
				switcherLabel.setText(String.valueOf(position + 1));
			}
			else switcherLabel.setText("");
		}
	}

	private void showToastRes(int strRes, int length) {
		showToast(DashboardUtils.getStringOrEmpty(getContext(), strRes), length);
	}

	private Pair<Integer, Integer> getDesignSize() {
		return new Pair<>(designWidth, designHeight);
	}

	/**
	 * The reference is cleared before cancelling, and cancel may interrupt the worker, for example
	 * while it waits on the semaphore.
	 */
	private void cancelLoad() {
		AsyncTask t = loadTask;
		if (t != null) {
			loadTask = null;
			t.cancel(true);
		}
	}

	/**
	 * Non-positive sizes are ignored, so the last valid grid stays. Example: width 1000 and height
	 * 600 give centre (500, 300) and a right threshold of 600.
	 */
	private void updateDesignSize(int w, int h) {
		if (w <= 0
				|| h <= 0) return;

		screenW = w;
		screenH = h;
		gridUnit = new DisplayGrid(w, h).getColumns();
		centerX = w / 2;
		centerY = h / 2;

		rightThreshold = (int) (w * 0.6f);
	}

	/**
	 * Removes overlay children whose tag is not checked, from the end, so removals do not shift
	 * indices still to be visited.
	 */
	private void removeUncheckedViews() {
		if (overlayLayer == null) return;
		for (int i = overlayLayer.getChildCount() - 1; i >= 0; --i) {
			if (!ViewLayoutUtils.isTagChecked(overlayLayer.getChildAt(i))) {
				overlayLayer.removeViewAt(i);
			}
		}
	}

	/**
	 * Removes overlay children whose tag is checked, from the end for the same reason.
	 */
	private void removeCheckedViews() {
		if (overlayLayer == null) return;
		for (int i = overlayLayer.getChildCount() - 1; i >= 0; --i) {
			if (ViewLayoutUtils.isTagChecked(overlayLayer.getChildAt(i))) {
				overlayLayer.removeViewAt(i);
			}
		}
	}

	/**
	 * PreferenceReceiver children are released, including their own children, and removed; other
	 * ViewGroup children are kept and cleared recursively; plain views tagged with a SettingItem
	 * are released and removed; other plain views stay.
	 */
	private void clearWidgets(ViewGroup vg) {
		if (vg == null) {
			return;
		}

		for (int i = vg.getChildCount() - 1; i >= 0; --i) {
			View v = vg.getChildAt(i);
			if (v == null) continue;

			if (v instanceof PreferenceReceiver) {
				if (v instanceof ViewGroup) {
					releaseChildren((ViewGroup) v);
				}
				if (v instanceof RemovableWidget) {
					((RemovableWidget) v).release();
				}
				vg.removeView(v);
			}
			else if (v instanceof ViewGroup) {
				clearWidgets((ViewGroup) v);
			}
			else if (v.getTag() instanceof SettingItem) {
				if (v instanceof RemovableWidget) {
					((RemovableWidget) v).release();
				}
				vg.removeView(v);
			}
		}
	}

	/**
	 * Adds a copy of a stored widget. configureOnly true copies the selection, false imports a
	 * remembered widget. prompted marks the second pass after the user agreed to replace a
	 * background.
	 */
	private void addWidget(final SettingItem item,
                           final boolean configureOnly,
						   boolean prompted) {
		if (item == null) return;

		WidgetConfig model = ModelRegistry.getInstance(gameId)
				.findById(item.getId());
		// An unknown widget type shows an error only for imports; copies fail silently.
		if (model == null) {
			if (!configureOnly) {
				DialogHelper.showOkDialog(getContext(), 2131886888, 2131891882, null);
			}
			return;
		}

		if (configureOnly) {

			// backgrounds can't be duplicated
			if (model.isCompact() || model.isSelected()) {
				// Backgrounds cannot be copied, and a copy also requires a drag image, that is, a
				// movable selection that is not a DraggableView.
				DialogHelper.showOkDialog(getContext(),
						2131886888, 2131890227, null);
				return;
			}

			if (dragImage == null) {
				return;
			}
		}
		else {
			// A background from this same layout is refused because it is already here.
			if ((model.isCompact() || model.isSelected())
					&& SimDataSource.getInstance(getContext())
						.getWidgetLayoutId(item.getTimestamp()) == layoutId) {
				DialogHelper.showOkDialog(getContext(), 2131886888,
						2131890227, null);
				return;
			}

			if (model.isCompact()) {
				if (isValidIndex(findSelectableIndex(false))) {
					// Importing over an existing background asks first, then calls this method
					// again with prompted set, so the deletion only happens after confirmation.
					if (!prompted) {
						DialogHelper.showYesNoDialog(getContext(),
								2131886419,
								2131890456,
								new DialogHelper.ConfirmCallback() {
									@Override
									public void onConfirm() {
										addWidget(item, configureOnly, true);
									}
								});
						return;
					}

					// The existing background is deleted from storage and its overlay views
					// removed before the new one is added.
					SimDataSource.getInstance(getContext()).deleteBackgroundOnly(
                            layoutId);
					removeUncheckedViews();
				}
			}
			else if (model.isSelected() && isValidIndex(findSelectableIndex(true))) {
				if (!prompted) {
					DialogHelper.showYesNoDialog(getContext(),
							2131886419,
							2131890456,
							new DialogHelper.ConfirmCallback() {
								@Override
								public void onConfirm() {
									addWidget(item, configureOnly, true);
								}
							});
					return;
				}

				SimDataSource.getInstance(getContext())
						.deleteBackgroundWidgets(layoutId);
				removeCheckedViews();
			}
		}

		// The host may refuse the addition; the storage deletion above is not undone in that case.
		if (!handleAction(model.lookupCount(item.getCustomData(), gameId), false)) {
		    return;
        }

		deselectWidget();

		// The copy keeps the source's size and is centred horizontally like a picked widget:
		// offset = max(centerX - gridUnit * size / 2, 0).
		int size = item.getHeight();
		int idx = pagerProvider.getLayoutIndex(layoutId) + 1;
		int iSize = gridUnit * size;
		int offset = Math.max(centerX - iSize / 2, 0);

		DashboardLayout.LayoutElement e =
                new DashboardLayout.LayoutElement(idx,
                        model.getId(), size, offset, 0.0F, item.getCustomData(), model.isCompact(),
						model.isSelected());

		// apply rotation except for backgrounds
		if (!model.isCompact() && !model.isSelected()) {
			// A rotation of 0 is the default and is not copied.
			if (item.getOrder() != 0) {
				e.setRotation(item.getOrder());
			}
		}

		if (layoutId == -1L) {
			layoutId = pagerProvider.getActiveLayoutId();
			if (layoutId == -1L) {
				return;
			}
		}

		// The source timestamp is passed so storage can copy from the original widget; -1 means
		// nothing was stored.
		long timestamp = pagerProvider.addWidget(layoutId, e, screenH, item.getTimestamp());
		if (timestamp != -1L) {

			layout.putEntry(timestamp, e);

			final View v = WidgetFactory.createView(
					getContext(), gridUnit, timestamp, e, gameId, DashboardEditorFragment.this,
					screenW, screenH, layout.getMode(),
	                DashboardUtils.aspectRatioScale(layout.getRows(), gridUnit));

			if (v != null) {
				v.setOnClickListener(DashboardEditorFragment.this);
				if (!(v instanceof KeySenderWidget)
						&& !(v instanceof GraphWidgetView)) {
					v.setOnTouchListener(DashboardEditorFragment.this);
				}

				v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						int height = v.getHeight();
						if (height > 0) {
							v.getViewTreeObserver().removeOnGlobalLayoutListener(this);

							// snap to grid, vertically centered
							int y = (int) ((Math.max(centerY - height / 2, 0) + gridUnit * 0.5f) / gridUnit);

							// Same vertical snapping as for picked widgets, computed after the
							// first layout pass with a positive height.
							v.setY(y * gridUnit);

							// save effective position
							SettingItem item = (SettingItem) v.getTag();
							saveWidgetPosition(item.getTimestamp(), v.getX(), v.getY());

							selectWidget(v);
						}
					}
				});

				// Added to the overlay layer when tagged for it, otherwise to the design layer.
				ViewGroup target = ViewLayoutUtils.isTagHidden(v) ? overlayLayer : designLayer;
				target.addView(v);

				if (v instanceof WidgetListenerView) {
					((WidgetListenerView) v).setListener(this);
				}

				// Sets edit state on the layer that received the view, so the new widget is
				// editable at once.
				setEditingState(target, true);
			}
		}

		// An import clears the remembered widget and refreshes the menu items that depended on it.
		if (!configureOnly) {
			TimestampHolder.getInstance().reset();

			Activity a = getActivity();
			if (a != null) {
				a.invalidateOptionsMenu();
			}
		}
	}

	/**
	 * The empty hint shows only outside edit mode when the layout is missing or has no entries;
	 * the host gets the current count (0 without a layout).
	 */
	private void notifyLayoutChanged() {
		setEmptyVisible((layout == null || layout.getEntryCount() <= 0) && !editMode);

		// refresh the element count of the host
		Activity a = getActivity();
		if (a instanceof DashboardHostActivity) {
			((DashboardHostActivity) a).onLayoutCountChanged(layoutId, layout != null ? layout.getEntryCount() : 0);
		}
	}

	/**
	 * Broadcasts the command to every WidgetValueReceiver in both layers; the visitor never stops
	 * early.
	 */
	private void sendToAllViews(final int command, final String message) {
		DashboardUtils.iterateChildrenReverse(
				new ViewTagVisitor() {
					@Override
					public boolean visit(View view) {
						if (view instanceof WidgetValueReceiver) {
							((WidgetValueReceiver) view)
									.onValueChanged(command, message);
						}

						// proceed until all are visited
						return false;
					}
				}, designLayer, overlayLayer);
	}

	/**
	 * Applies vItem's data to the direct child of root with the same timestamp and stops at the
	 * first match, optionally storing it. A widget that needs a relayout gets its size reapplied
	 * and its drag bitmap rebuilt after the layout pass.
	 */
	private void refreshWidgetData(final ViewGroup root, final SettingItem vItem, final boolean persist) {

		for (int i = 0; i <= root.getChildCount() - 1; ++i) {
			final View v = root.getChildAt(i);
			if (v == null) continue;

			if (v.getTag() == null) continue;
			if (!(v.getTag() instanceof SettingItem)) continue;

			SettingItem item = (SettingItem) v.getTag();
			if (item == null) continue;

			if (item.getTimestamp() == vItem.getTimestamp()) {
				// Only JsonPreferenceReceiver views take the data; for others the search just
				// ends.
				if (v instanceof JsonPreferenceReceiver) {
					boolean requireReLayout =
							((JsonPreferenceReceiver) v).applyPreferences(vItem.getCustomData());

					if (persist) {
						pagerProvider.updateWidgetCustomData(vItem.getTimestamp(), vItem.getCustomData());
					}

					// update the layout, so that removal sees changes
					layout.setEntryCustomData(vItem.getTimestamp(),
							vItem.getCustomData());

					// PreferenceReceiver views are redrawn at once with the last telemetry and the
					// cached units.
					if (v instanceof PreferenceReceiver) {

                        UnitConverter.UnitInfo unitInfo = new UnitConverter.UnitInfo(
                                use24h,
								tempUnit,
								speedUnit,
								windUnit,
								altUnit,
                                fuelUnit,
								cmpfLUnit,
								torqueUnit,
                                powerUnit,
								weightUnit,
								currencyUnit,
								airspeedUnit,
                                flightPressureUnit,
								flightFuelUnit,
								dateUnit);

						WidgetUpdater.updateWidget(getContext(), v,
								TelemetryHub.getInstance().getPreviousData(),
								unitInfo,
								0.0F, 1);
					}

					// The bitmap is rebuilt only after the new layout, since the old size would
					// otherwise be captured.
					if (requireReLayout) {
						ViewTreeObserver observer =
								v.getViewTreeObserver();
						observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
							@Override
							public void onGlobalLayout() {
								v.getViewTreeObserver().removeOnGlobalLayoutListener(this);

								if (selectedView != null
										&& selectedView.equals(v)
										&& dragImage != null) {
									setDragBitmap(ViewGraphicsUtils.createShadowedBitmap(getContext(), v));
								}
							}
						});

						// apply size changes
						WidgetConfig model = ModelRegistry.getInstance(gameId)
								.findById(vItem.getId());
						// Widgets whose model has the locked flag keep their size; otherwise the
						// stored height is applied and the drag image copies the new params.
						if (model != null
								&& !model.isLockedFlag()
								&& ViewLayoutUtils.applyLayoutParams(
									v, model, gridUnit, vItem.getHeight())
								&& dragImage != null
								&& v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
							dragImage.setLayoutParams(v.getLayoutParams());
						}

						v.requestLayout();
						return;
					}

					// Without a relayout, the selected widget's bitmap is rebuilt at once.
					if (selectedView != null && selectedView.equals(v)
							&& dragImage != null) {
						setDragBitmap(ViewGraphicsUtils.createShadowedBitmap(getContext(), v));
						return;
					}
				}
				return;
			}
		}
	}

	/**
	 * Sends the command with an empty message to the first view in either layer whose timestamp
	 * matches, then stops.
	 */
	private void sendToMatchingView(final int command, final SettingItem target) {
		if (target == null) return;

		DashboardUtils.iterateChildrenReverse(
				new ViewTagVisitor() {
					@Override
					public boolean visit(View view) {
						if (view != null
								&& view.getTag() instanceof SettingItem
								&& ((SettingItem) view.getTag()).getTimestamp() == target.getTimestamp()) {

							if (view instanceof WidgetValueReceiver) {
								((WidgetValueReceiver) view).onValueChanged(command, "");
							}

							return true;
						}

						return false;
					}
				}, designLayer, overlayLayer);
	}

	/**
	 * Saves a preview of the design layer, scaled to 500 px height, as layout_<id>.png in the
	 * layout_images folder, then clears the dirty mark and drops Picasso's cached copy. Unsaved
	 * pages (negative id) are skipped, and an out-of-memory error leaves the old preview.
	 */
	private void saveLayoutImage() {
		if (designLayer == null || layoutId < 0) {
			return;
		}

		try {
			Bitmap snapshot = ViewGraphicsUtils.createViewBitmap(designLayer);
			if (snapshot != null) {

				// limit the preview height
				int width = ViewGraphicsUtils.scaleByRatio(
						snapshot.getWidth(), snapshot.getHeight(), 500);

				// The snapshot is scaled only when a positive width is computed; otherwise the
				// original size is saved.
				if (width > 0) {
					snapshot = Bitmap.createScaledBitmap(snapshot, width,
							500, true);
				}

				Context c = getContext();
				if (c != null) {
					new ImageCache(getContext())
							.setFileName(String.format(Locale.US, "layout_%d.png", layoutId))
							.setDirectoryName("layout_images")
							.saveBitmap(snapshot);

					// Clearing the dirty mark stops refreshSnapshot from taking another preview
					// until something marks it again.
					SimDataSource.getInstance(c)
							.markDirty(layoutId, false);

					File f = ImageCache.getDirFile(
							getContext(), false, "layout_images", String.format(Locale.US, "layout_%s.png", layoutId));
					// Invalidating the file lets Picasso reload the new image instead of showing
					// its cached one.
					PicassoProvider.getPicasso(
							getContext()).invalidate(f);
				}

				snapshot.recycle();
			}

			// The upgrade prompt is checked again after each save.
			maybeShowUpgradePrompt();
		}
		catch (OutOfMemoryError ooe) { }
	}

	/**
	 * Ends the selection: closes the rotation picker, moves the widget to where its drag image was
	 * left, removes the image and shows the widget again.
	 */
	public void deselectWidget() {
		if (selectedView == null)
			return;

		if (degreesPopup != null) {
			degreesPopup.dismiss();
			degreesPopup = null;
		}

		// Drags moved only the image, so its position is copied back before the image goes away.
		if (dragImage != null) {
			selectedView.setX(dragImage.getX());
			selectedView.setY(dragImage.getY());

			designLayer.removeView(dragImage);
		}

		selectedView.setVisibility(View.VISIBLE);

		if (selectedView instanceof DataSink) {
			((DataSink) selectedView).setSelection(false);
		}

		clearSelection();
	}

	/**
	 * Stores a position in unscaled layout units; values are truncated to int. Example: x 150 at
	 * layoutScale 1.5 is stored as 100. A scale of 1 or not above 0 stores the pixels unchanged.
	 */
	private void saveWidgetPosition(long timestamp, float xOff, float yOff) {
		if (layoutScale <= 0
				|| Math.abs(layoutScale - 1) <= 0) {
			pagerProvider.updateWidgetPosition(timestamp, (int) xOff, (int) yOff);
			layout.setEntryOffset(timestamp, (int) xOff, (int) yOff);
		}
		else {
			pagerProvider.updateWidgetPosition(timestamp, (int) (xOff / layoutScale), (int) (yOff / layoutScale));
			layout.setEntryOffset(timestamp, (int) (xOff / layoutScale), (int) (yOff / layoutScale));
		}
	}

	/**
	 * The side labels are told only when the side actually changes; example: with threshold 600, x
	 * 650 gives side 2.
	 */
	private void updateSideMode(float x) {
        int side = x > rightThreshold ? 2 : 1;
        if (side != sideMode) {
            sideMode = side;
            setSideBarVisible(side == 2);
        }
	}

    /**
     * For game 7, shows the server upgrade dialog when the layout contains view type 96 or 97, a
     * server IP is known and both the saved server version and the saved update version are below
     * 3. Choosing the negative button stores 3, so the dialog stops appearing.
     */
    private void maybeShowUpgradePrompt() {
        if (gameId == 7) {
            if (layout != null
                    && (layout.containsViewType(96) || layout.containsViewType(97))
                    && !TextUtils.isEmpty(AppSettings.getLastServerIp(getContext()))
                    && AppSettings.getLastServerVersion(getContext()) < 3
                    && AppSettings.getServerUpdateVersion(getContext()) < 3) {
                DialogHelper.showConfirmDialogByResource(getContext(),
                        2131890541,
                        2131890539,
                        2131890261, 2131886834,
                        null, new DialogHelper.NegativeCallback() {
                            @Override
                            public void onNegative() {
                                AppSettings.setServerUpdateVersion(getContext(), 3);
                            }
                        });
            }
        }
    }

	/**
	 * A new container size rescales the page and rebuilds every widget; sizes with a zero side are
	 * ignored.
	 */
	@Override
	public void onContainerSizeChanged(final int width, final int height) {
		if (width == 0 || height == 0) {
			return;
		}

		if (designLayer != null
				&& containerView != null) {
			int layoutWidth = designLayer.getWidth();
			int layoutHeight = designLayer.getHeight();

			designWidth = width;
			designHeight = height;

			updateScale(editMode);

			// The updater is stopped during the rebuild and restarted only if the page is visible.
			setPeriodicUpdate(false);

			// Views are rebuilt because their sizes and positions depend on the grid just
			// recomputed.
			reloadAll();

			setPeriodicUpdate(userVisible);
		}
	}

	/**
	 * Restarts the telemetry loop on the shared handler; passing false only removes pending
	 * callbacks.
	 */
	private void setPeriodicUpdate(boolean enabled) {
		if (handler == null) return;

		handler.removeCallbacksAndMessages(null);
		if (enabled) {
			// The overlay is passed as the first group and the design layer as the second; the
			// updater refreshes the first on even ticks only.
			handler.post(new PeriodicUpdater(
                    gameId,
                    getContext(),
					handler,
                    overlayLayer,
                    designLayer,
					AppSettings.getLastServerVersion(getContext()),
					AppSettings.getLastServerIp(getContext()),
					this));
		}
	}

	/**
	 * Starts loading the current layout's views from entry skipCount on; without a context or a
	 * layout nothing happens.
	 */
	private void reloadLayout(int skipCount) {
		final Context c = getContext();
		if (c == null) return;

		if (layout == null) {
			return;
		}

		// The layout reports later changes to this page.
		layout.setListener(DashboardEditorFragment.this);

		TelemetryHub.getInstance().clearFlags();

		// layoutScale is set before the load, because the loader and saveWidgetPosition both use
		// it.
		layoutScale = DashboardUtils.aspectRatioScale(layout.getRows(), gridUnit);
		startLoad(c, layout,
				gridUnit,
				layoutScale,
				skipCount);
	}

	private void startLoad(Context c,
						   DashboardLayout layout,
						   int firstColumnWidth, float scale, int skipCount) {

		// keep a running load if only updates are loaded
		if (skipCount == 0) {
			// A full load (skipCount 0) cancels the running one; a partial load keeps it running
			// and only replaces the loadTask reference.
			cancelLoad();
		}

		loadTask = new LayoutLoadTask(
                c,
                DashboardEditorFragment.this,
                gameId,
                layout,
				overlayLayer,
                designLayer,
				firstColumnWidth,
                screenW, screenH,
				scale);

		// The skip count is the single argument, so LayoutLoadTask loads by index, not by
		// timestamp.
		loadTask.executeOnExecutor(
                AsyncExecutors.executor,
				(long) skipCount);
	}
}
