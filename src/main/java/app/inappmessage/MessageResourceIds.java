/*
 * Holds integer resource ids as public static fields in a class that cannot be instantiated. The
 * fields are not final, so any code can reassign them at run time. They are also not compile-time
 * constants, so they cannot be used as switch case labels, and a reader may see a changed value
 * rather than the one written here.
 */
package app.inappmessage;

public final class MessageResourceIds {

    /**
     * The abc_ entries run without gaps from 2132017152 to 2132017178, each one higher than the
     * one before.
     */
    public static int abc_action_bar_home_description = 2132017152;
    public static int abc_action_bar_up_description = 2132017153;
    public static int abc_action_menu_overflow_description = 2132017154;
    public static int abc_action_mode_done = 2132017155;
    public static int abc_activity_chooser_view_see_all = 2132017156;
    public static int abc_activitychooserview_choose_application = 2132017157;
    public static int abc_capital_off = 2132017158;
    public static int abc_capital_on = 2132017159;
    public static int abc_menu_alt_shortcut_label = 2132017160;
    public static int abc_menu_ctrl_shortcut_label = 2132017161;
    public static int abc_menu_delete_shortcut_label = 2132017162;
    public static int abc_menu_enter_shortcut_label = 2132017163;
    public static int abc_menu_function_shortcut_label = 2132017164;
    public static int abc_menu_meta_shortcut_label = 2132017165;
    public static int abc_menu_shift_shortcut_label = 2132017166;
    public static int abc_menu_space_shortcut_label = 2132017167;
    public static int abc_menu_sym_shortcut_label = 2132017168;
    public static int abc_prepend_shortcut_label = 2132017169;
    public static int abc_search_hint = 2132017170;
    public static int abc_searchview_description_clear = 2132017171;
    public static int abc_searchview_description_query = 2132017172;
    public static int abc_searchview_description_search = 2132017173;
    public static int abc_searchview_description_submit = 2132017174;
    public static int abc_searchview_description_voice = 2132017175;
    public static int abc_shareactionprovider_share_with = 2132017176;
    public static int abc_shareactionprovider_share_with_application = 2132017177;
    public static int abc_toolbar_collapse_description = 2132017178;
    /**
     * The value 2132017180 skips 2132017179, so the ids are not one continuous run.
     */
    public static int androidx_startup = 2132017180;
    /**
     * The Google Play services entries and the other common_ entries run consecutively from
     * 2132017229 through 2132017246.
     */
    public static int common_google_play_services_enable_button = 2132017229;
    public static int common_google_play_services_enable_text = 2132017230;
    public static int common_google_play_services_enable_title = 2132017231;
    public static int common_google_play_services_install_button = 2132017232;
    public static int common_google_play_services_install_text = 2132017233;
    public static int common_google_play_services_install_title = 2132017234;
    public static int common_google_play_services_notification_channel_name = 2132017235;
    public static int common_google_play_services_notification_ticker = 2132017236;
    public static int common_google_play_services_unknown_issue = 2132017237;
    public static int common_google_play_services_unsupported_text = 2132017238;
    public static int common_google_play_services_update_button = 2132017239;
    public static int common_google_play_services_update_text = 2132017240;
    public static int common_google_play_services_update_title = 2132017241;
    public static int common_google_play_services_updating_text = 2132017242;
    public static int common_google_play_services_wear_update_text = 2132017243;
    public static int common_open_on_phone = 2132017244;
    public static int common_signin_button_text = 2132017245;
    public static int common_signin_button_text_long = 2132017246;
    /**
     * A single value after a jump from 2132017246, and field order still matches ascending value
     * here.
     */
    public static int fcm_fallback_notification_channel_label = 2132017319;
    /**
     * The location and notification permission pairs are each consecutive: 2132017784 and
     * 2132017785, then 2132017988 and 2132017989.
     */
    public static int location_permission_missing_message = 2132017784;
    public static int location_permission_missing_title = 2132017785;
    public static int notification_permission_name_for_title = 2132017988;
    public static int notification_permission_settings_message = 2132017989;
    /**
     * These three run 2132017999, 2132018000 and 2132018001 with no gap.
     */
    public static int permission_not_available_message = 2132017999;
    public static int permission_not_available_open_settings_option = 2132018000;
    public static int permission_not_available_title = 2132018001;
    /**
     * The last two, 2132018054 and 2132018065, are separate values, and the whole table ascends in
     * field order.
     */
    public static int search_menu_title = 2132018054;
    public static int status_bar_notification_info_overflow = 2132018065;

    /**
     * Private and empty, so the class is used only through its static fields.
     */
    private MessageResourceIds() {

    }
}
