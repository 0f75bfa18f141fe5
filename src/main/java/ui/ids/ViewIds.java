/*
 * Integer identifiers for views, each a public static final int. As compile-time constants they
 * are copied into every class that reads them, so a changed value reaches only code that is
 * compiled again. Names are sorted, and the values rise in the same order.
 */
package ui.ids;

public abstract class ViewIds {
    /**
     * Identifiers for the action bar and its activity content, container, root, spinner, subtitle
     * and title.
     */
    public static final int action_bar = 2131296343;
    public static final int action_bar_activity_content = 2131296344;
    public static final int action_bar_container = 2131296345;
    public static final int action_bar_root = 2131296346;
    public static final int action_bar_spinner = 2131296347;
    public static final int action_bar_subtitle = 2131296348;
    public static final int action_bar_title = 2131296349;
    /**
     * Identifiers for action containers, the context bar, action menus and the action mode bar
     * with its stub and close button.
     */
    public static final int action_container = 2131296355;
    public static final int action_context_bar = 2131296356;
    public static final int action_divider = 2131296363;
    public static final int action_image = 2131296372;
    public static final int action_menu_divider = 2131296374;
    public static final int action_menu_presenter = 2131296375;
    public static final int action_mode_bar = 2131296376;
    public static final int action_mode_bar_stub = 2131296377;
    public static final int action_mode_close_button = 2131296378;
    public static final int action_text = 2131296392;
    public static final int actions = 2131296393;
    public static final int activity_chooser_view_content = 2131296395;
    public static final int add = 2131296396;
    public static final int alertTitle = 2131296413;
    public static final int async = 2131296437;
    public static final int blocking = 2131296459;
    public static final int buttonPanel = 2131296482;
    public static final int checkbox = 2131296516;
    public static final int chronometer = 2131296521;
    public static final int contentPanel = 2131296552;
    public static final int custom = 2131296574;
    public static final int customPanel = 2131296575;
    public static final int decor_content_parent = 2131296585;
    public static final int default_activity_button = 2131296586;
    public static final int edit_query = 2131296646;
    public static final int expand_activities_button = 2131296658;
    public static final int expanded_menu = 2131296659;
    /**
     * Two identifiers whose names share the fastadapter prefix, for an item and its adapter.
     */
    public static final int fastadapter_item = 2131296681;
    public static final int fastadapter_item_adapter = 2131296682;
    public static final int forever = 2131296700;
    public static final int home = 2131296761;
    public static final int icon = 2131296776;
    public static final int icon_group = 2131296778;
    public static final int image = 2131296784;
    public static final int info = 2131296796;
    public static final int italic = 2131296820;
    public static final int item_touch_helper_previous_elevation = 2131296821;
    public static final int line1 = 2131296851;
    public static final int line3 = 2131296852;
    public static final int listMode = 2131296856;
    public static final int list_item = 2131296859;
    public static final int message = 2131296926;
    public static final int multiply = 2131296964;
    public static final int none = 2131296990;
    public static final int normal = 2131296991;
    /**
     * Notification layout identifiers for the background, the main column and its container.
     */
    public static final int notification_background = 2131296994;
    public static final int notification_main_column = 2131296995;
    public static final int notification_main_column_container = 2131296996;
    public static final int parentPanel = 2131297026;
    public static final int progress_circular = 2131297062;
    public static final int progress_horizontal = 2131297063;
    public static final int radio = 2131297078;
    public static final int right_icon = 2131297099;
    public static final int right_side = 2131297101;
    public static final int screen = 2131297121;
    /**
     * Scroll indicators and the scroll view hold three consecutive values.
     */
    public static final int scrollIndicatorDown = 2131297125;
    public static final int scrollIndicatorUp = 2131297126;
    public static final int scrollView = 2131297127;
    /**
     * Search identifiers run from badge to voice button in one block of names.
     */
    public static final int search_badge = 2131297130;
    public static final int search_bar = 2131297131;
    public static final int search_button = 2131297133;
    public static final int search_close_btn = 2131297134;
    public static final int search_edit_frame = 2131297135;
    public static final int search_go_btn = 2131297136;
    public static final int search_mag_icon = 2131297137;
    public static final int search_plate = 2131297138;
    public static final int search_src_text = 2131297139;
    public static final int search_voice_btn = 2131297153;
    public static final int select_dialog_listview = 2131297163;
    public static final int shortcut = 2131297178;
    public static final int spacer = 2131297196;
    public static final int split_action_bar = 2131297200;
    public static final int src_atop = 2131297205;
    public static final int src_in = 2131297206;
    public static final int src_over = 2131297207;
    public static final int submenuarrow = 2131297227;
    public static final int submit_area = 2131297228;
    public static final int tabMode = 2131297235;
    public static final int tag_transition_group = 2131297246;
    public static final int text = 2131297257;
    public static final int text2 = 2131297258;
    public static final int textSpacerNoButtons = 2131297260;
    public static final int textSpacerNoTitle = 2131297261;
    public static final int time = 2131297285;
    public static final int title = 2131297288;
    public static final int titleDividerNoCustom = 2131297289;
    public static final int title_template = 2131297292;
    public static final int topPanel = 2131297300;
    public static final int uniform = 2131297322;
    public static final int up = 2131297324;
    public static final int wrap_content = 2131297365;
}
