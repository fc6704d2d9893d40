/*
 * Declares named int constants in the nested Id class, with no methods or other behaviour. All but
 * two are compile-time constants, so the Java compiler copies their values into each class that
 * reads them, and a changed value reaches a reader only after that reader is recompiled. The other
 * two, nameView and sectionTextView, are blank finals set in a static initializer: reads of them
 * go through the field at run time, and they cannot serve as switch case labels. Every value is
 * distinct, and the values rise strictly down the list in step with the names' sort order.
 */
package unnamed;

public final class BaseRes {
   /**
    * Id is a static nested class, so its constants are read as BaseRes.Id.name with no outer
    * instance; every field is public, static and final, so none can be reassigned once Id is
    * initialized.
    */
   public static final class Id {
      /**
       * Names are in text sort order, with uppercase letters before underscore and underscore
       * before lowercase, which is why listMode precedes list_item and textSpacerNoTitle precedes
       * text_input_password_toggle; the values follow that same order.
       */
      public static final int accessibility_action_clickable_span = 2131361808;
      /**
       * accessibility_custom_action_0 through _31 take 32 consecutive values, but they are ordered
       * by name as text rather than by number: _0, _1, _10 through _19, then _2, _20 and so on.
       * Adding an index to _0 therefore does not give the matching constant: _0 + 2 is 2131361811,
       * which is the value of _10, not _2.
       */
      public static final int accessibility_custom_action_0 = 2131361809;
      public static final int accessibility_custom_action_1 = 2131361810;
      public static final int accessibility_custom_action_10 = 2131361811;
      public static final int accessibility_custom_action_11 = 2131361812;
      public static final int accessibility_custom_action_12 = 2131361813;
      public static final int accessibility_custom_action_13 = 2131361814;
      public static final int accessibility_custom_action_14 = 2131361815;
      public static final int accessibility_custom_action_15 = 2131361816;
      public static final int accessibility_custom_action_16 = 2131361817;
      public static final int accessibility_custom_action_17 = 2131361818;
      public static final int accessibility_custom_action_18 = 2131361819;
      public static final int accessibility_custom_action_19 = 2131361820;
      /**
       * The run reaches _2 only here, at 2131361821, right after _19 at 2131361820; in the same
       * way _3 sits after _29, and _4 after _31.
       */
      public static final int accessibility_custom_action_2 = 2131361821;
      public static final int accessibility_custom_action_20 = 2131361822;
      public static final int accessibility_custom_action_21 = 2131361823;
      public static final int accessibility_custom_action_22 = 2131361824;
      public static final int accessibility_custom_action_23 = 2131361825;
      public static final int accessibility_custom_action_24 = 2131361826;
      public static final int accessibility_custom_action_25 = 2131361827;
      public static final int accessibility_custom_action_26 = 2131361828;
      public static final int accessibility_custom_action_27 = 2131361829;
      public static final int accessibility_custom_action_28 = 2131361830;
      public static final int accessibility_custom_action_29 = 2131361831;
      public static final int accessibility_custom_action_3 = 2131361832;
      public static final int accessibility_custom_action_30 = 2131361833;
      public static final int accessibility_custom_action_31 = 2131361834;
      public static final int accessibility_custom_action_4 = 2131361835;
      public static final int accessibility_custom_action_5 = 2131361836;
      public static final int accessibility_custom_action_6 = 2131361837;
      public static final int accessibility_custom_action_7 = 2131361838;
      public static final int accessibility_custom_action_8 = 2131361839;
      public static final int accessibility_custom_action_9 = 2131361840;
      /**
       * From here on, neighbouring values are often not consecutive (action_bar_container at
       * 2131361850 is followed by action_bar_root at 2131361852), so no constant can be worked out
       * from another by an offset and each must be named directly.
       */
      public static final int action_bar = 2131361848;
      public static final int action_bar_activity_content = 2131361849;
      public static final int action_bar_container = 2131361850;
      public static final int action_bar_root = 2131361852;
      public static final int action_bar_spinner = 2131361853;
      public static final int action_bar_subtitle = 2131361854;
      public static final int action_bar_title = 2131361855;
      public static final int action_container = 2131361860;
      public static final int action_context_bar = 2131361861;
      public static final int action_divider = 2131361869;
      public static final int action_image = 2131361879;
      public static final int action_menu_divider = 2131361884;
      public static final int action_menu_presenter = 2131361885;
      public static final int action_mode_bar = 2131361888;
      public static final int action_mode_bar_stub = 2131361889;
      public static final int action_mode_close_button = 2131361890;
      public static final int action_text = 2131361908;
      public static final int actions = 2131361911;
      public static final int activity_chooser_view_content = 2131361912;
      public static final int add = 2131361915;
      public static final int alertTitle = 2131361946;
      public static final int async = 2131361980;
      public static final int auto = 2131361982;
      public static final int blocking = 2131361997;
      public static final int bottom = 2131362000;
      public static final int buttonPanel = 2131362076;
      public static final int center = 2131362205;
      public static final int checkbox = 2131362217;
      public static final int checked = 2131362222;
      public static final int chronometer = 2131362229;
      public static final int close = 2131362249;
      public static final int container = 2131362304;
      public static final int content = 2131362306;
      public static final int contentPanel = 2131362307;
      public static final int coordinator = 2131362313;
      public static final int custom = 2131362330;
      public static final int customPanel = 2131362331;
      public static final int decor_content_parent = 2131362346;
      public static final int default_activity_button = 2131362347;
      public static final int design_bottom_sheet = 2131362349;
      public static final int design_menu_item_action_area = 2131362350;
      public static final int design_menu_item_action_area_stub = 2131362351;
      public static final int design_menu_item_text = 2131362352;
      public static final int design_navigation_view = 2131362353;
      public static final int dialog_button = 2131362380;
      public static final int edit_query = 2131362411;
      public static final int end = 2131362425;
      public static final int expand_activities_button = 2131362506;
      public static final int expanded_menu = 2131362507;
      public static final int fill = 2131362513;
      public static final int filled = 2131362517;
      public static final int fixed = 2131362526;
      public static final int forever = 2131362570;
      public static final int ghost_view = 2131362587;
      public static final int group_divider = 2131362597;
      public static final int home = 2131362619;
      public static final int icon = 2131362642;
      public static final int icon_group = 2131362643;
      public static final int image = 2131362652;
      public static final int info = 2131362675;
      public static final int italic = 2131362682;
      public static final int item_touch_helper_previous_elevation = 2131362690;
      public static final int labeled = 2131363004;
      public static final int largeLabel = 2131363006;
      public static final int left = 2131363010;
      public static final int line1 = 2131363027;
      public static final int line3 = 2131363028;
      public static final int listMode = 2131363036;
      public static final int list_item = 2131363040;
      public static final int masked = 2131363293;
      public static final int message = 2131363322;
      public static final int mini = 2131363339;
      public static final int minus = 2131363340;
      public static final int mtrl_child_content_container = 2131363358;
      public static final int mtrl_internal_children_alpha_tag = 2131363359;
      public static final int multiply = 2131363362;
      /**
       * nameView has no initializer here, so Java requires the static block below to assign it
       * exactly once. Its value, 2131363364, still falls between multiply and
       * navigation_header_container in the rising order. It is not a constant expression, so it
       * cannot label a switch case, and every read of it happens at run time.
       */
      public static final int nameView;
      public static final int navigation_header_container = 2131363368;
      public static final int none = 2131363397;
      public static final int normal = 2131363398;
      public static final int notification_background = 2131363400;
      public static final int notification_main_column = 2131363401;
      public static final int notification_main_column_container = 2131363402;
      public static final int off = 2131363421;
      public static final int on = 2131363423;
      public static final int outline = 2131363440;
      public static final int parallax = 2131363466;
      public static final int parentPanel = 2131363468;
      public static final int parent_matrix = 2131363469;
      public static final int pin = 2131363486;
      public static final int progress_circular = 2131363511;
      public static final int progress_horizontal = 2131363514;
      public static final int radio = 2131363558;
      public static final int resource_id_tag = 2131363599;
      public static final int right = 2131363604;
      public static final int right_icon = 2131363613;
      public static final int right_side = 2131363617;
      public static final int save_image_matrix = 2131363867;
      public static final int save_non_transition_alpha = 2131363868;
      public static final int save_scale_type = 2131363869;
      public static final int screen = 2131363889;
      public static final int scrollIndicatorDown = 2131363891;
      public static final int scrollIndicatorUp = 2131363892;
      public static final int scrollView = 2131363893;
      public static final int scrollable = 2131363896;
      public static final int search_badge = 2131363915;
      public static final int search_bar = 2131363916;
      public static final int search_button = 2131363917;
      public static final int search_close_btn = 2131363918;
      public static final int search_edit_frame = 2131363919;
      public static final int search_go_btn = 2131363923;
      public static final int search_mag_icon = 2131363924;
      public static final int search_plate = 2131363925;
      public static final int search_src_text = 2131363926;
      public static final int search_voice_btn = 2131363928;
      /**
       * Like nameView, sectionTextView is a blank final filled in by the static block; its value,
       * 2131363930, lies between search_voice_btn and select_dialog_listview, so the list order
       * holds for it as well.
       */
      public static final int sectionTextView;
      public static final int select_dialog_listview = 2131363941;
      public static final int selected = 2131363943;
      public static final int shortcut = 2131363956;
      public static final int smallLabel = 2131363975;
      public static final int snackbar_action = 2131363977;
      public static final int snackbar_text = 2131363978;
      public static final int spacer = 2131363988;
      public static final int split_action_bar = 2131363997;
      public static final int src_atop = 2131364002;
      public static final int src_in = 2131364003;
      public static final int src_over = 2131364004;
      public static final int start = 2131364015;
      public static final int stretch = 2131364046;
      public static final int submenuarrow = 2131364050;
      public static final int submit_area = 2131364051;
      public static final int tabMode = 2131364069;
      /**
       * The tag_ constants form one consecutive run, from 2131364072 to 2131364079, in name order
       * from tag_accessibility_actions to tag_unhandled_key_listeners.
       */
      public static final int tag_accessibility_actions = 2131364072;
      public static final int tag_accessibility_clickable_spans = 2131364073;
      public static final int tag_accessibility_heading = 2131364074;
      public static final int tag_accessibility_pane_title = 2131364075;
      public static final int tag_screen_reader_focusable = 2131364076;
      public static final int tag_transition_group = 2131364077;
      public static final int tag_unhandled_key_event_manager = 2131364078;
      public static final int tag_unhandled_key_listeners = 2131364079;
      public static final int text = 2131364083;
      public static final int text2 = 2131364085;
      public static final int textSpacerNoButtons = 2131364086;
      public static final int textSpacerNoTitle = 2131364087;
      public static final int text_input_password_toggle = 2131364095;
      public static final int textinput_counter = 2131364096;
      public static final int textinput_error = 2131364097;
      public static final int textinput_helper_text = 2131364098;
      public static final int tick = 2131364105;
      public static final int time = 2131364106;
      public static final int title = 2131364112;
      public static final int titleDividerNoCustom = 2131364113;
      public static final int title_template = 2131364117;
      public static final int top = 2131364131;
      public static final int topPanel = 2131364132;
      public static final int touch_outside = 2131364138;
      public static final int transition_current_scene = 2131364141;
      public static final int transition_layout_save = 2131364142;
      public static final int transition_position = 2131364143;
      public static final int transition_scene_layoutid_cache = 2131364144;
      public static final int transition_transform = 2131364145;
      /**
       * Values jump from 2131364145 at transition_transform to 2131364752 here, and the rising
       * order still holds across that jump.
       */
      public static final int unchecked = 2131364752;
      public static final int uniform = 2131364753;
      public static final int unlabeled = 2131364756;
      public static final int up = 2131364758;
      public static final int view_offset_helper = 2131364815;
      public static final int visible = 2131364821;
      public static final int warn = 2131364830;
      public static final int wrap_content = 2131364856;

      static {
         // These assignments run when Id is initialized. Reading either field from another class
         // triggers that initialization, while reading one of the inlined constants does not.
         nameView = 2131363364;
         sectionTextView = 2131363930;
      }
   }
}
