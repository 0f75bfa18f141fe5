/*
 * Maps names to fixed int ids, which other code reads statically by field name. The class is
 * abstract and declares no methods, so it carries no state beyond these values and is only used
 * through its fields. Most fields get a literal initializer. Two get their value in the static
 * block instead, which changes how Java treats them for the classes that read them.
 */
package app.ids2;

public abstract class DrawableIds {
    /**
     * From here the values rise in the same order as the names. A static final int with a literal
     * initializer is a compile-time constant, so classes that read it copy the number into their
     * own code at compile time and must be recompiled if the value changes.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230761;

    public final static int abc_action_bar_item_background_material = 2131230762;

    public final static int abc_btn_borderless_material = 2131230763;

    public final static int abc_btn_check_material = 2131230764;

    public final static int abc_btn_check_material_anim = 2131230765;

    public final static int abc_btn_check_to_on_mtrl_000 = 2131230766;

    public final static int abc_btn_check_to_on_mtrl_015 = 2131230767;

    public final static int abc_btn_colored_material = 2131230768;

    public final static int abc_btn_default_mtrl_shape = 2131230769;

    public final static int abc_btn_radio_material = 2131230770;

    public final static int abc_btn_radio_material_anim = 2131230771;

    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230772;

    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230773;

    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230774;

    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230775;

    public final static int abc_cab_background_internal_bg = 2131230776;

    public final static int abc_cab_background_top_material = 2131230777;

    public final static int abc_cab_background_top_mtrl_alpha = 2131230778;

    public final static int abc_control_background_material = 2131230779;

    public final static int abc_dialog_material_background = 2131230780;

    public final static int abc_edit_text_material = 2131230781;

    public final static int abc_ic_ab_back_material = 2131230782;

    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230783;

    public final static int abc_ic_clear_material = 2131230784;

    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230785;

    public final static int abc_ic_go_search_api_material = 2131230786;

    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;

    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230788;

    public final static int abc_ic_menu_overflow_material = 2131230789;

    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;

    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230791;

    public final static int abc_ic_menu_share_mtrl_alpha = 2131230792;

    public final static int abc_ic_search_api_material = 2131230793;

    public final static int abc_ic_voice_search_api_material = 2131230794;

    public final static int abc_item_background_holo_dark = 2131230795;

    public final static int abc_item_background_holo_light = 2131230796;

    public final static int abc_list_divider_material = 2131230797;

    public final static int abc_list_divider_mtrl_alpha = 2131230798;

    public final static int abc_list_focused_holo = 2131230799;

    public final static int abc_list_longpressed_holo = 2131230800;

    public final static int abc_list_pressed_holo_dark = 2131230801;

    public final static int abc_list_pressed_holo_light = 2131230802;

    public final static int abc_list_selector_background_transition_holo_dark = 2131230803;

    public final static int abc_list_selector_background_transition_holo_light = 2131230804;

    public final static int abc_list_selector_disabled_holo_dark = 2131230805;

    public final static int abc_list_selector_disabled_holo_light = 2131230806;

    public final static int abc_list_selector_holo_dark = 2131230807;

    public final static int abc_list_selector_holo_light = 2131230808;

    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230809;

    public final static int abc_popup_background_mtrl_mult = 2131230810;

    public final static int abc_ratingbar_indicator_material = 2131230811;

    public final static int abc_ratingbar_material = 2131230812;

    public final static int abc_ratingbar_small_material = 2131230813;

    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230814;

    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;

    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;

    public final static int abc_scrubber_primary_mtrl_alpha = 2131230817;

    public final static int abc_scrubber_track_mtrl_alpha = 2131230818;

    public final static int abc_seekbar_thumb_material = 2131230819;

    public final static int abc_seekbar_tick_mark_material = 2131230820;

    public final static int abc_seekbar_track_material = 2131230821;

    public final static int abc_spinner_mtrl_am_alpha = 2131230822;

    public final static int abc_spinner_textfield_background_material = 2131230823;

    /**
     * The value jumps from 2131230823 on the previous field to 2131230826 here. Neighbouring
     * fields therefore need not differ by 1, and no code should get one id by adding to another.
     */
    public final static int abc_switch_thumb_material = 2131230826;

    public final static int abc_switch_track_mtrl_alpha = 2131230827;

    public final static int abc_tab_indicator_material = 2131230828;

    public final static int abc_tab_indicator_mtrl_alpha = 2131230829;

    public final static int abc_text_cursor_material = 2131230830;

    /**
     * There is another jump, from 2131230830 to 2131230834, so the ids are ordered but not dense.
     */
    public final static int abc_textfield_activated_mtrl_alpha = 2131230834;

    public final static int abc_textfield_default_mtrl_alpha = 2131230835;

    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230836;

    public final static int abc_textfield_search_default_mtrl_alpha = 2131230837;

    public final static int abc_textfield_search_material = 2131230838;

    public final static int abc_vector_test = 2131230839;

    /**
     * The btn_ run starts at 2131230918, far above the last abc_ value of 2131230839. Each name
     * prefix forms its own ascending run.
     */
    public final static int btn_checkbox_checked_mtrl = 2131230918;

    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230919;

    public final static int btn_checkbox_unchecked_mtrl = 2131230920;

    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230921;

    public final static int btn_radio_off_mtrl = 2131230924;

    public final static int btn_radio_off_to_on_mtrl_animation = 2131230925;

    public final static int btn_radio_on_mtrl = 2131230926;

    public final static int btn_radio_on_to_off_mtrl_animation = 2131230927;

    /**
     * The notification run covers 2131231403 through 2131231414 with no jumps between neighbouring
     * fields.
     */
    public final static int notification_action_background = 2131231403;

    public final static int notification_bg = 2131231404;

    public final static int notification_bg_low = 2131231405;

    public final static int notification_bg_low_normal = 2131231406;

    public final static int notification_bg_low_pressed = 2131231407;

    public final static int notification_bg_normal = 2131231408;

    public final static int notification_bg_normal_pressed = 2131231409;

    public final static int notification_icon_background = 2131231410;

    public final static int notification_template_icon_bg = 2131231411;

    public final static int notification_template_icon_low_bg = 2131231412;

    public final static int notification_tile_bg = 2131231413;

    public final static int notify_panel_notification_icon_bg = 2131231414;

    /**
     * This field is declared without an initializer, so it is a blank final that Java requires to
     * be assigned exactly once, in the static block. Being blank, it is not a compile-time
     * constant and cannot be used as a switch case label.
     */
    public final static int slidetoact_animated_ic_check;

    /**
     * This is also a blank final, set to 2131231502 in the static block. Together with
     * slidetoact_ic_check it forms the run 2131231501 to 2131231503.
     */
    public final static int slidetoact_ic_arrow;

    public final static int slidetoact_ic_check = 2131231503;

    /**
     * The tooltip pair takes the consecutive values 2131231549 and 2131231550.
     */
    public final static int tooltip_frame_dark = 2131231549;

    public final static int tooltip_frame_light = 2131231550;

    static {
        // This block runs once, when the class is initialized. Because these two fields are not
        // inlined, other classes read their values from this class at run time instead of copying
        // them at compile time.
        slidetoact_animated_ic_check = 2131231501;
        slidetoact_ic_arrow = 2131231502;
    }
}
