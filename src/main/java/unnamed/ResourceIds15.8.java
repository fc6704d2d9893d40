package unnamed;

/**
 * Final holder with no members of its own besides the nested Color2, so all lookups go through
 * ResourceIds15.Color2.
 */
public final class ResourceIds15 
{

  /**
   * Holds only int constants and a static initializer, with no methods or instance state. Each
   * field is a distinct value except where a gap is noted, so two names never share an id within
   * this class.
   */
  public static final class Color2 {

    /**
     * Blank final field. It is set exactly once, in the static block below, and Java rejects any
     * second assignment or a missing one.
     */
    public static final int navbar_font_color;

    /**
     * Every field in this declaration is a compile-time constant, so Java copies each value into
     * the classes that reference it. Changing a number here has no effect on those classes until
     * they are recompiled too. The values rise by one per name, and names are in string order, not
     * numeric order. So ty_theme_color_b6_alpha_5 (2131100716) comes after alpha_45 (2131100715)
     * and before alpha_50 (2131100717).
     */
    public static final int ty_theme_color_b6_alpha_35 = 2131100713,

    ty_theme_color_b6_alpha_40 = 2131100714,

    ty_theme_color_b6_alpha_45 = 2131100715,

    ty_theme_color_b6_alpha_5 = 2131100716,

    ty_theme_color_b6_alpha_50 = 2131100717,

    ty_theme_color_b6_alpha_55 = 2131100718,

    ty_theme_color_b6_alpha_60 = 2131100719,

    ty_theme_color_b6_alpha_65 = 2131100720,

    ty_theme_color_b6_alpha_70 = 2131100721,

    ty_theme_color_b6_alpha_75 = 2131100722,

    ty_theme_color_b6_alpha_80 = 2131100723,

    ty_theme_color_b6_alpha_85 = 2131100724,

    ty_theme_color_b6_alpha_90 = 2131100725,

    ty_theme_color_b6_alpha_95 = 2131100726,

    ty_theme_color_b6_n1 = 2131100727,

    ty_theme_color_b6_n2 = 2131100728,

    ty_theme_color_b6_n3 = 2131100729,

    ty_theme_color_b6_n4 = 2131100730,

    ty_theme_color_b6_n5 = 2131100731,

    ty_theme_color_b6_n6 = 2131100732,

    ty_theme_color_b6_n7 = 2131100733,

    ty_theme_color_b6_n8 = 2131100734,

    ty_theme_color_m1 = 2131100735,

    ty_theme_color_m1_1 = 2131100736,

    ty_theme_color_m1_1_n1 = 2131100737,

    ty_theme_color_m1_1_n2 = 2131100738,

    ty_theme_color_m1_1_n3 = 2131100739,

    ty_theme_color_m1_1_n4 = 2131100740,

    ty_theme_color_m1_1_n5 = 2131100741,

    ty_theme_color_m1_1_n6 = 2131100742,

    ty_theme_color_m1_1_n7 = 2131100743,

    ty_theme_color_m1_1_n8 = 2131100744,

    ty_theme_color_m1_2 = 2131100745,

    ty_theme_color_m1_2_n1 = 2131100746,

    ty_theme_color_m1_2_n2 = 2131100747,

    ty_theme_color_m1_2_n3 = 2131100748,

    ty_theme_color_m1_2_n4 = 2131100749,

    ty_theme_color_m1_2_n5 = 2131100750,

    ty_theme_color_m1_2_n6 = 2131100751,

    ty_theme_color_m1_2_n7 = 2131100752,

    ty_theme_color_m1_2_n8 = 2131100753,

    ty_theme_color_m1_alpha_10 = 2131100754,

    ty_theme_color_m1_alpha_15 = 2131100755,

    ty_theme_color_m1_alpha_20 = 2131100756,

    ty_theme_color_m1_alpha_25 = 2131100757,

    ty_theme_color_m1_alpha_30 = 2131100758,

    ty_theme_color_m1_alpha_35 = 2131100759,

    ty_theme_color_m1_alpha_40 = 2131100760,

    ty_theme_color_m1_alpha_45 = 2131100761,

    ty_theme_color_m1_alpha_5 = 2131100762,

    ty_theme_color_m1_alpha_50 = 2131100763,

    ty_theme_color_m1_alpha_55 = 2131100764,

    ty_theme_color_m1_alpha_60 = 2131100765,

    ty_theme_color_m1_alpha_65 = 2131100766,

    ty_theme_color_m1_alpha_70 = 2131100767,

    ty_theme_color_m1_alpha_75 = 2131100768,

    ty_theme_color_m1_alpha_80 = 2131100769,

    ty_theme_color_m1_alpha_85 = 2131100770,

    ty_theme_color_m1_alpha_90 = 2131100771,

    ty_theme_color_m1_alpha_95 = 2131100772,

    ty_theme_color_m1_n1 = 2131100773,

    ty_theme_color_m1_n2 = 2131100774,

    ty_theme_color_m1_n3 = 2131100775,

    ty_theme_color_m1_n4 = 2131100776,

    ty_theme_color_m1_n5 = 2131100777,

    ty_theme_color_m1_n6 = 2131100778,

    ty_theme_color_m1_n7 = 2131100779,

    ty_theme_color_m1_n8 = 2131100780,

    ty_theme_color_m2 = 2131100781,

    ty_theme_color_m2_1 = 2131100782,

    ty_theme_color_m2_1_n1 = 2131100783,

    ty_theme_color_m2_1_n2 = 2131100784,

    ty_theme_color_m2_1_n3 = 2131100785,

    ty_theme_color_m2_1_n4 = 2131100786,

    ty_theme_color_m2_1_n5 = 2131100787,

    ty_theme_color_m2_1_n6 = 2131100788,

    ty_theme_color_m2_1_n7 = 2131100789,

    ty_theme_color_m2_1_n8 = 2131100790,

    ty_theme_color_m2_2 = 2131100791,

    ty_theme_color_m2_2_n1 = 2131100792,

    ty_theme_color_m2_2_n2 = 2131100793,

    ty_theme_color_m2_2_n3 = 2131100794,

    ty_theme_color_m2_2_n4 = 2131100795,

    ty_theme_color_m2_2_n5 = 2131100796,

    ty_theme_color_m2_2_n6 = 2131100797,

    ty_theme_color_m2_2_n7 = 2131100798,

    ty_theme_color_m2_2_n8 = 2131100799,

    ty_theme_color_m2_alpha_10 = 2131100800,

    ty_theme_color_m2_alpha_15 = 2131100801,

    ty_theme_color_m2_alpha_20 = 2131100802,

    ty_theme_color_m2_alpha_25 = 2131100803,

    ty_theme_color_m2_alpha_30 = 2131100804,

    ty_theme_color_m2_alpha_35 = 2131100805,

    ty_theme_color_m2_alpha_40 = 2131100806,

    ty_theme_color_m2_alpha_45 = 2131100807,

    ty_theme_color_m2_alpha_5 = 2131100808,

    ty_theme_color_m2_alpha_50 = 2131100809,

    ty_theme_color_m2_alpha_55 = 2131100810,

    ty_theme_color_m2_alpha_60 = 2131100811,

    ty_theme_color_m2_alpha_65 = 2131100812,

    ty_theme_color_m2_alpha_70 = 2131100813,

    ty_theme_color_m2_alpha_75 = 2131100814,

    ty_theme_color_m2_alpha_80 = 2131100815,

    ty_theme_color_m2_alpha_85 = 2131100816,

    ty_theme_color_m2_alpha_90 = 2131100817,

    ty_theme_color_m2_alpha_95 = 2131100818,

    ty_theme_color_m2_n1 = 2131100819,

    ty_theme_color_m2_n2 = 2131100820,

    ty_theme_color_m2_n3 = 2131100821,

    ty_theme_color_m2_n4 = 2131100822,

    ty_theme_color_m2_n5 = 2131100823,

    ty_theme_color_m2_n6 = 2131100824,

    ty_theme_color_m2_n7 = 2131100825,

    ty_theme_color_m2_n8 = 2131100826,

    ty_theme_color_m3 = 2131100827,

    ty_theme_color_m3_1 = 2131100828,

    ty_theme_color_m3_1_n1 = 2131100829,

    ty_theme_color_m3_1_n2 = 2131100830,

    ty_theme_color_m3_1_n3 = 2131100831,

    ty_theme_color_m3_1_n4 = 2131100832,

    ty_theme_color_m3_1_n5 = 2131100833,

    ty_theme_color_m3_1_n6 = 2131100834,

    ty_theme_color_m3_1_n7 = 2131100835,

    ty_theme_color_m3_1_n8 = 2131100836,

    ty_theme_color_m3_2 = 2131100837,

    ty_theme_color_m3_2_n1 = 2131100838,

    ty_theme_color_m3_2_n2 = 2131100839,

    ty_theme_color_m3_2_n3 = 2131100840,

    ty_theme_color_m3_2_n4 = 2131100841,

    ty_theme_color_m3_2_n5 = 2131100842,

    ty_theme_color_m3_2_n6 = 2131100843,

    ty_theme_color_m3_2_n7 = 2131100844,

    ty_theme_color_m3_2_n8 = 2131100845,

    ty_theme_color_m3_alpha_10 = 2131100846,

    ty_theme_color_m3_alpha_15 = 2131100847,

    ty_theme_color_m3_alpha_20 = 2131100848,

    ty_theme_color_m3_alpha_25 = 2131100849,

    ty_theme_color_m3_alpha_30 = 2131100850,

    ty_theme_color_m3_alpha_35 = 2131100851,

    ty_theme_color_m3_alpha_40 = 2131100852,

    ty_theme_color_m3_alpha_45 = 2131100853,

    ty_theme_color_m3_alpha_5 = 2131100854,

    ty_theme_color_m3_alpha_50 = 2131100855,

    ty_theme_color_m3_alpha_55 = 2131100856,

    ty_theme_color_m3_alpha_60 = 2131100857,

    ty_theme_color_m3_alpha_65 = 2131100858,

    ty_theme_color_m3_alpha_70 = 2131100859,

    ty_theme_color_m3_alpha_75 = 2131100860,

    ty_theme_color_m3_alpha_80 = 2131100861,

    ty_theme_color_m3_alpha_85 = 2131100862,

    ty_theme_color_m3_alpha_90 = 2131100863,

    ty_theme_color_m3_alpha_95 = 2131100864,

    ty_theme_color_m3_n1 = 2131100865,

    ty_theme_color_m3_n2 = 2131100866,

    ty_theme_color_m3_n3 = 2131100867,

    ty_theme_color_m3_n4 = 2131100868,

    ty_theme_color_m3_n5 = 2131100869,

    ty_theme_color_m3_n6 = 2131100870,

    ty_theme_color_m3_n7 = 2131100871,

    ty_theme_color_m3_n8 = 2131100872,

    ty_theme_color_m4 = 2131100873,

    ty_theme_color_m4_1 = 2131100874,

    ty_theme_color_m4_1_n1 = 2131100875,

    ty_theme_color_m4_1_n2 = 2131100876,

    ty_theme_color_m4_1_n3 = 2131100877,

    ty_theme_color_m4_1_n4 = 2131100878,

    ty_theme_color_m4_1_n5 = 2131100879,

    ty_theme_color_m4_1_n6 = 2131100880,

    ty_theme_color_m4_1_n7 = 2131100881,

    ty_theme_color_m4_1_n8 = 2131100882,

    ty_theme_color_m4_2 = 2131100883,

    ty_theme_color_m4_2_n1 = 2131100884,

    ty_theme_color_m4_2_n2 = 2131100885,

    ty_theme_color_m4_2_n3 = 2131100886,

    ty_theme_color_m4_2_n4 = 2131100887,

    ty_theme_color_m4_2_n5 = 2131100888,

    ty_theme_color_m4_2_n6 = 2131100889,

    ty_theme_color_m4_2_n7 = 2131100890,

    ty_theme_color_m4_2_n8 = 2131100891,

    ty_theme_color_m4_alpha_10 = 2131100892,

    ty_theme_color_m4_alpha_15 = 2131100893,

    ty_theme_color_m4_alpha_20 = 2131100894,

    ty_theme_color_m4_alpha_25 = 2131100895,

    ty_theme_color_m4_alpha_30 = 2131100896,

    ty_theme_color_m4_alpha_35 = 2131100897,

    ty_theme_color_m4_alpha_40 = 2131100898,

    ty_theme_color_m4_alpha_45 = 2131100899,

    ty_theme_color_m4_alpha_5 = 2131100900,

    ty_theme_color_m4_alpha_50 = 2131100901,

    ty_theme_color_m4_alpha_55 = 2131100902,

    ty_theme_color_m4_alpha_60 = 2131100903,

    ty_theme_color_m4_alpha_65 = 2131100904,

    ty_theme_color_m4_alpha_70 = 2131100905,

    ty_theme_color_m4_alpha_75 = 2131100906,

    ty_theme_color_m4_alpha_80 = 2131100907,

    ty_theme_color_m4_alpha_85 = 2131100908,

    ty_theme_color_m4_alpha_90 = 2131100909,

    ty_theme_color_m4_alpha_95 = 2131100910,

    ty_theme_color_m4_n1 = 2131100911,

    ty_theme_color_m4_n2 = 2131100912,

    ty_theme_color_m4_n3 = 2131100913,

    ty_theme_color_m4_n4 = 2131100914,

    ty_theme_color_m4_n5 = 2131100915,

    ty_theme_color_m4_n6 = 2131100916,

    ty_theme_color_m4_n7 = 2131100917,

    ty_theme_color_m4_n8 = 2131100918,

    ty_theme_color_m5 = 2131100919,

    ty_theme_color_m5_1 = 2131100920,

    ty_theme_color_m5_1_n1 = 2131100921,

    ty_theme_color_m5_1_n2 = 2131100922,

    ty_theme_color_m5_1_n3 = 2131100923,

    ty_theme_color_m5_1_n4 = 2131100924,

    ty_theme_color_m5_1_n5 = 2131100925,

    ty_theme_color_m5_1_n6 = 2131100926,

    ty_theme_color_m5_1_n7 = 2131100927,

    ty_theme_color_m5_1_n8 = 2131100928,

    ty_theme_color_m5_2 = 2131100929,

    ty_theme_color_m5_2_n1 = 2131100930,

    ty_theme_color_m5_2_n2 = 2131100931,

    ty_theme_color_m5_2_n3 = 2131100932,

    ty_theme_color_m5_2_n4 = 2131100933,

    ty_theme_color_m5_2_n5 = 2131100934,

    ty_theme_color_m5_2_n6 = 2131100935,

    ty_theme_color_m5_2_n7 = 2131100936,

    ty_theme_color_m5_2_n8 = 2131100937,

    ty_theme_color_m5_alpha_10 = 2131100938,

    ty_theme_color_m5_alpha_15 = 2131100939,

    ty_theme_color_m5_alpha_20 = 2131100940,

    ty_theme_color_m5_alpha_25 = 2131100941,

    ty_theme_color_m5_alpha_30 = 2131100942,

    ty_theme_color_m5_alpha_35 = 2131100943,

    ty_theme_color_m5_alpha_40 = 2131100944,

    ty_theme_color_m5_alpha_45 = 2131100945,

    ty_theme_color_m5_alpha_5 = 2131100946,

    ty_theme_color_m5_alpha_50 = 2131100947,

    ty_theme_color_m5_alpha_55 = 2131100948,

    ty_theme_color_m5_alpha_60 = 2131100949,

    ty_theme_color_m5_alpha_65 = 2131100950,

    ty_theme_color_m5_alpha_70 = 2131100951,

    ty_theme_color_m5_alpha_75 = 2131100952,

    ty_theme_color_m5_alpha_80 = 2131100953,

    ty_theme_color_m5_alpha_85 = 2131100954,

    ty_theme_color_m5_alpha_90 = 2131100955,

    ty_theme_color_m5_alpha_95 = 2131100956,

    ty_theme_color_m5_n1 = 2131100957,

    ty_theme_color_m5_n2 = 2131100958,

    ty_theme_color_m5_n3 = 2131100959,

    ty_theme_color_m5_n4 = 2131100960,

    ty_theme_color_m5_n5 = 2131100961,

    ty_theme_color_m5_n6 = 2131100962,

    ty_theme_color_m5_n7 = 2131100963,

    ty_theme_color_m5_n8 = 2131100964;

    static  {
      // Because this value is assigned here rather than in its declaration, it is not a
      // compile-time constant. Code that reads it fetches it when the class is initialized instead
      // of copying 2131100246 in at compile time. It also cannot be used as a case label in a
      // switch statement, which the other fields here can.
      navbar_font_color = 2131100246;
    }

  /**
   * These values continue after ty_theme_color_m5_n8 = 2131100964 but start at 2131100966,
   * skipping 2131100965. Code should not assume that adjacent names in this file differ by exactly
   * one across declarations.
   */
  public static final int uic_dot_inner_bg_color = 2131100966,

  uic_dot_outer_bg_color = 2131100967,

  uispecs_check_color = 2131100968,

  uispecs_dialog_item_select = 2131100969,

  uispecs_indicator_back = 2131100970,

  uispecs_primary_color = 2131100971,

  uispecs_progress_color_full_page = 2131100972,

  uispecs_progress_color_in_page = 2131100973,

  uispecs_shadow_color = 2131100974,

  uispecs_text_blue = 2131100975,

  uispecs_text_color_black = 2131100976,

  uispecs_text_color_deep_background = 2131100977,

  uispecs_text_color_desc = 2131100978,

  uispecs_text_color_desc_second = 2131100979,

  uispecs_text_color_disabled = 2131100980,

  uispecs_text_color_title = 2131100981,

  uispecs_text_color_title_second = 2131100982,

  uispecs_view_background = 2131100983;

  /**
   * Continues directly from uispecs_view_background = 2131100983, so this block and the one above
   * form one unbroken run from 2131100966 to 2131100993.
   */
  public static final int upgrade_item_left_title = 2131100984,

  upgrade_item_middle_subtitle = 2131100985,

  upgrade_item_middle_title = 2131100986,

  upgrade_main_title = 2131100987,

  upgrade_product_item_left_title_one = 2131100988,

  upgrade_product_item_left_title_three = 2131100989,

  upgrade_product_item_left_title_two = 2131100990,

  upgrade_product_item_middle_subtitle = 2131100991,

  upgrade_product_item_middle_title = 2131100992,

  upgrade_product_item_right_title = 2131100993;

  /**
   * Starts at 2131100996, two past upgrade_product_item_right_title = 2131100993. The values
   * 2131100994 and 2131100995 are not assigned in this class.
   */
  public static final int upload_button_background_1 = 2131100996,

  upload_button_background_2 = 2131100997,

  upload_green_color = 2131100998,

  upload_no_color = 2131100999,

  upload_white_color = 2131101000;

  /**
   * Follows upload_white_color = 2131101000 without a gap, through 2131101012.
   */
  public static final int uploading_delete_color = 2131101001,

  uploading_list_item_date = 2131101002,

  uploading_list_item_delete = 2131101003,

  uploading_list_item_reupload = 2131101004,

  uploading_list_item_size = 2131101005,

  uploading_list_top_close = 2131101006,

  uploading_list_top_text = 2131101007,

  uploading_list_top_text_background = 2131101008,

  uploading_photo_fragment = 2131101009,

  uploading_photo_fragment_detail = 2131101010,

  uploading_photo_fragment_text = 2131101011,

  uploading_photo_framgent_tip = 2131101012;

  /**
   * Starts at 2131101016, skipping 2131101013 to 2131101015. The usernameN fields follow string
   * order, so username10 and username11 (2131101018, 2131101019) come before username2
   * (2131101020). An index-based lookup such as username0 + n therefore gives the wrong field for
   * any n from 2 upward. For example, username0 + 2 is 2131101018, which is username10.
   */
  public static final int username0 = 2131101016,

  username1 = 2131101017,

  username10 = 2131101018,

  username11 = 2131101019,

  username2 = 2131101020,

  username3 = 2131101021,

  username4 = 2131101022,

  username5 = 2131101023,

  username6 = 2131101024,

  username7 = 2131101025,

  username8 = 2131101026,

  username9 = 2131101027,

  video_comment_like_number = 2131101028,

  viewfinder_laser = 2131101029,

  viewfinder_mask = 2131101030,

  wait_for_get_validation = 2131101031;

  /**
   * white is 2131101033 but white_10 is 2131101037, and white_30 to white_60 also jump from
   * 2131101038 to 2131101040. Within this declaration, the suffix number cannot be turned into an
   * id by arithmetic from white.
   */
  public static final int white = 2131101033,

  white_10 = 2131101037,

  white_30 = 2131101038,

  white_60 = 2131101040,

  white_75 = 2131101041,

  white_80 = 2131101042,

  white_90 = 2131101043,

  windowbackground = 2131101044,

  words_date_time = 2131101045,

  words_desgribe_bg = 2131101046,

  words_experise_center = 2131101047,

  words_hello = 2131101048,

  words_scene_default_color = 2131101049,

  words_scene_fail_color = 2131101050;
  }
}
