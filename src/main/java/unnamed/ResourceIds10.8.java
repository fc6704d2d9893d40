package unnamed;

/**
 * Table of integer resource IDs. Each value follows the Android packed form 0xPPTTEEEE: package
 * byte, type byte, then a 16-bit entry index. For example 2131100721 is 0x7F060431, which gives
 * package 0x7F, type 0x06 and entry 0x0431. Every ID in this table shares the 0x7F06 prefix, so
 * they all belong to one resource type.
 */
public final class ResourceIds10 {
    /**
     * Holds only colour resource IDs. Entries are sorted by name as plain strings, not by number,
     * and IDs rise in that same order. This is why alpha_5 comes after alpha_45, and username10
     * and username11 come before username2. Each value must match the entry index in the resource
     * table that is packaged with it. A value that does not match resolves to a different
     * resource, or to none.
     */
    public static final class Color2 {
        /**
         * The ty_theme_color groups repeat one layout for each base name: alpha steps, then n1 to
         * n8. The m groups also add _1 and _2 sub-variants, each with its own n1 to n8. Numbers
         * run without gaps from 2131100721 through 2131100964.
         */
        public static final int ty_theme_color_b6_alpha_70 = 2131100721;
        public static final int ty_theme_color_b6_alpha_75 = 2131100722;
        public static final int ty_theme_color_b6_alpha_80 = 2131100723;
        public static final int ty_theme_color_b6_alpha_85 = 2131100724;
        public static final int ty_theme_color_b6_alpha_90 = 2131100725;
        public static final int ty_theme_color_b6_alpha_95 = 2131100726;
        public static final int ty_theme_color_b6_n1 = 2131100727;
        public static final int ty_theme_color_b6_n2 = 2131100728;
        public static final int ty_theme_color_b6_n3 = 2131100729;
        public static final int ty_theme_color_b6_n4 = 2131100730;
        public static final int ty_theme_color_b6_n5 = 2131100731;
        public static final int ty_theme_color_b6_n6 = 2131100732;
        public static final int ty_theme_color_b6_n7 = 2131100733;
        public static final int ty_theme_color_b6_n8 = 2131100734;
        /**
         * Each mN block takes 46 consecutive IDs: the base, 9 for _1, 9 for _2, 19 alpha steps and
         * 8 n steps. For example m1 starts at 2131100735 and m2 at 2131100781, which is 46 apart.
         */
        public static final int ty_theme_color_m1 = 2131100735;
        public static final int ty_theme_color_m1_1 = 2131100736;
        public static final int ty_theme_color_m1_1_n1 = 2131100737;
        public static final int ty_theme_color_m1_1_n2 = 2131100738;
        public static final int ty_theme_color_m1_1_n3 = 2131100739;
        public static final int ty_theme_color_m1_1_n4 = 2131100740;
        public static final int ty_theme_color_m1_1_n5 = 2131100741;
        public static final int ty_theme_color_m1_1_n6 = 2131100742;
        public static final int ty_theme_color_m1_1_n7 = 2131100743;
        public static final int ty_theme_color_m1_1_n8 = 2131100744;
        public static final int ty_theme_color_m1_2 = 2131100745;
        public static final int ty_theme_color_m1_2_n1 = 2131100746;
        public static final int ty_theme_color_m1_2_n2 = 2131100747;
        public static final int ty_theme_color_m1_2_n3 = 2131100748;
        public static final int ty_theme_color_m1_2_n4 = 2131100749;
        public static final int ty_theme_color_m1_2_n5 = 2131100750;
        public static final int ty_theme_color_m1_2_n6 = 2131100751;
        public static final int ty_theme_color_m1_2_n7 = 2131100752;
        public static final int ty_theme_color_m1_2_n8 = 2131100753;
        /**
         * The alpha suffixes run from 5 to 95 in steps of 5, giving 19 entries for each base. In
         * sorted order alpha_5 sits between alpha_45 and alpha_50.
         */
        public static final int ty_theme_color_m1_alpha_10 = 2131100754;
        public static final int ty_theme_color_m1_alpha_15 = 2131100755;
        public static final int ty_theme_color_m1_alpha_20 = 2131100756;
        public static final int ty_theme_color_m1_alpha_25 = 2131100757;
        public static final int ty_theme_color_m1_alpha_30 = 2131100758;
        public static final int ty_theme_color_m1_alpha_35 = 2131100759;
        public static final int ty_theme_color_m1_alpha_40 = 2131100760;
        public static final int ty_theme_color_m1_alpha_45 = 2131100761;
        public static final int ty_theme_color_m1_alpha_5 = 2131100762;
        public static final int ty_theme_color_m1_alpha_50 = 2131100763;
        public static final int ty_theme_color_m1_alpha_55 = 2131100764;
        public static final int ty_theme_color_m1_alpha_60 = 2131100765;
        public static final int ty_theme_color_m1_alpha_65 = 2131100766;
        public static final int ty_theme_color_m1_alpha_70 = 2131100767;
        public static final int ty_theme_color_m1_alpha_75 = 2131100768;
        public static final int ty_theme_color_m1_alpha_80 = 2131100769;
        public static final int ty_theme_color_m1_alpha_85 = 2131100770;
        public static final int ty_theme_color_m1_alpha_90 = 2131100771;
        public static final int ty_theme_color_m1_alpha_95 = 2131100772;
        public static final int ty_theme_color_m1_n1 = 2131100773;
        public static final int ty_theme_color_m1_n2 = 2131100774;
        public static final int ty_theme_color_m1_n3 = 2131100775;
        public static final int ty_theme_color_m1_n4 = 2131100776;
        public static final int ty_theme_color_m1_n5 = 2131100777;
        public static final int ty_theme_color_m1_n6 = 2131100778;
        public static final int ty_theme_color_m1_n7 = 2131100779;
        public static final int ty_theme_color_m1_n8 = 2131100780;
        public static final int ty_theme_color_m2 = 2131100781;
        public static final int ty_theme_color_m2_1 = 2131100782;
        public static final int ty_theme_color_m2_1_n1 = 2131100783;
        public static final int ty_theme_color_m2_1_n2 = 2131100784;
        public static final int ty_theme_color_m2_1_n3 = 2131100785;
        public static final int ty_theme_color_m2_1_n4 = 2131100786;
        public static final int ty_theme_color_m2_1_n5 = 2131100787;
        public static final int ty_theme_color_m2_1_n6 = 2131100788;
        public static final int ty_theme_color_m2_1_n7 = 2131100789;
        public static final int ty_theme_color_m2_1_n8 = 2131100790;
        public static final int ty_theme_color_m2_2 = 2131100791;
        public static final int ty_theme_color_m2_2_n1 = 2131100792;
        public static final int ty_theme_color_m2_2_n2 = 2131100793;
        public static final int ty_theme_color_m2_2_n3 = 2131100794;
        public static final int ty_theme_color_m2_2_n4 = 2131100795;
        public static final int ty_theme_color_m2_2_n5 = 2131100796;
        public static final int ty_theme_color_m2_2_n6 = 2131100797;
        public static final int ty_theme_color_m2_2_n7 = 2131100798;
        public static final int ty_theme_color_m2_2_n8 = 2131100799;
        public static final int ty_theme_color_m2_alpha_10 = 2131100800;
        public static final int ty_theme_color_m2_alpha_15 = 2131100801;
        public static final int ty_theme_color_m2_alpha_20 = 2131100802;
        public static final int ty_theme_color_m2_alpha_25 = 2131100803;
        public static final int ty_theme_color_m2_alpha_30 = 2131100804;
        public static final int ty_theme_color_m2_alpha_35 = 2131100805;
        public static final int ty_theme_color_m2_alpha_40 = 2131100806;
        public static final int ty_theme_color_m2_alpha_45 = 2131100807;
        public static final int ty_theme_color_m2_alpha_5 = 2131100808;
        public static final int ty_theme_color_m2_alpha_50 = 2131100809;
        public static final int ty_theme_color_m2_alpha_55 = 2131100810;
        public static final int ty_theme_color_m2_alpha_60 = 2131100811;
        public static final int ty_theme_color_m2_alpha_65 = 2131100812;
        public static final int ty_theme_color_m2_alpha_70 = 2131100813;
        public static final int ty_theme_color_m2_alpha_75 = 2131100814;
        public static final int ty_theme_color_m2_alpha_80 = 2131100815;
        public static final int ty_theme_color_m2_alpha_85 = 2131100816;
        public static final int ty_theme_color_m2_alpha_90 = 2131100817;
        public static final int ty_theme_color_m2_alpha_95 = 2131100818;
        public static final int ty_theme_color_m2_n1 = 2131100819;
        public static final int ty_theme_color_m2_n2 = 2131100820;
        public static final int ty_theme_color_m2_n3 = 2131100821;
        public static final int ty_theme_color_m2_n4 = 2131100822;
        public static final int ty_theme_color_m2_n5 = 2131100823;
        public static final int ty_theme_color_m2_n6 = 2131100824;
        public static final int ty_theme_color_m2_n7 = 2131100825;
        public static final int ty_theme_color_m2_n8 = 2131100826;
        public static final int ty_theme_color_m3 = 2131100827;
        public static final int ty_theme_color_m3_1 = 2131100828;
        public static final int ty_theme_color_m3_1_n1 = 2131100829;
        public static final int ty_theme_color_m3_1_n2 = 2131100830;
        public static final int ty_theme_color_m3_1_n3 = 2131100831;
        public static final int ty_theme_color_m3_1_n4 = 2131100832;
        public static final int ty_theme_color_m3_1_n5 = 2131100833;
        public static final int ty_theme_color_m3_1_n6 = 2131100834;
        public static final int ty_theme_color_m3_1_n7 = 2131100835;
        public static final int ty_theme_color_m3_1_n8 = 2131100836;
        public static final int ty_theme_color_m3_2 = 2131100837;
        public static final int ty_theme_color_m3_2_n1 = 2131100838;
        public static final int ty_theme_color_m3_2_n2 = 2131100839;
        public static final int ty_theme_color_m3_2_n3 = 2131100840;
        public static final int ty_theme_color_m3_2_n4 = 2131100841;
        public static final int ty_theme_color_m3_2_n5 = 2131100842;
        public static final int ty_theme_color_m3_2_n6 = 2131100843;
        public static final int ty_theme_color_m3_2_n7 = 2131100844;
        public static final int ty_theme_color_m3_2_n8 = 2131100845;
        public static final int ty_theme_color_m3_alpha_10 = 2131100846;
        public static final int ty_theme_color_m3_alpha_15 = 2131100847;
        public static final int ty_theme_color_m3_alpha_20 = 2131100848;
        public static final int ty_theme_color_m3_alpha_25 = 2131100849;
        public static final int ty_theme_color_m3_alpha_30 = 2131100850;
        public static final int ty_theme_color_m3_alpha_35 = 2131100851;
        public static final int ty_theme_color_m3_alpha_40 = 2131100852;
        public static final int ty_theme_color_m3_alpha_45 = 2131100853;
        public static final int ty_theme_color_m3_alpha_5 = 2131100854;
        public static final int ty_theme_color_m3_alpha_50 = 2131100855;
        public static final int ty_theme_color_m3_alpha_55 = 2131100856;
        public static final int ty_theme_color_m3_alpha_60 = 2131100857;
        public static final int ty_theme_color_m3_alpha_65 = 2131100858;
        public static final int ty_theme_color_m3_alpha_70 = 2131100859;
        public static final int ty_theme_color_m3_alpha_75 = 2131100860;
        public static final int ty_theme_color_m3_alpha_80 = 2131100861;
        public static final int ty_theme_color_m3_alpha_85 = 2131100862;
        public static final int ty_theme_color_m3_alpha_90 = 2131100863;
        public static final int ty_theme_color_m3_alpha_95 = 2131100864;
        public static final int ty_theme_color_m3_n1 = 2131100865;
        public static final int ty_theme_color_m3_n2 = 2131100866;
        public static final int ty_theme_color_m3_n3 = 2131100867;
        public static final int ty_theme_color_m3_n4 = 2131100868;
        public static final int ty_theme_color_m3_n5 = 2131100869;
        public static final int ty_theme_color_m3_n6 = 2131100870;
        public static final int ty_theme_color_m3_n7 = 2131100871;
        public static final int ty_theme_color_m3_n8 = 2131100872;
        public static final int ty_theme_color_m4 = 2131100873;
        public static final int ty_theme_color_m4_1 = 2131100874;
        public static final int ty_theme_color_m4_1_n1 = 2131100875;
        public static final int ty_theme_color_m4_1_n2 = 2131100876;
        public static final int ty_theme_color_m4_1_n3 = 2131100877;
        public static final int ty_theme_color_m4_1_n4 = 2131100878;
        public static final int ty_theme_color_m4_1_n5 = 2131100879;
        public static final int ty_theme_color_m4_1_n6 = 2131100880;
        public static final int ty_theme_color_m4_1_n7 = 2131100881;
        public static final int ty_theme_color_m4_1_n8 = 2131100882;
        public static final int ty_theme_color_m4_2 = 2131100883;
        public static final int ty_theme_color_m4_2_n1 = 2131100884;
        public static final int ty_theme_color_m4_2_n2 = 2131100885;
        public static final int ty_theme_color_m4_2_n3 = 2131100886;
        public static final int ty_theme_color_m4_2_n4 = 2131100887;
        public static final int ty_theme_color_m4_2_n5 = 2131100888;
        public static final int ty_theme_color_m4_2_n6 = 2131100889;
        public static final int ty_theme_color_m4_2_n7 = 2131100890;
        public static final int ty_theme_color_m4_2_n8 = 2131100891;
        public static final int ty_theme_color_m4_alpha_10 = 2131100892;
        public static final int ty_theme_color_m4_alpha_15 = 2131100893;
        public static final int ty_theme_color_m4_alpha_20 = 2131100894;
        public static final int ty_theme_color_m4_alpha_25 = 2131100895;
        public static final int ty_theme_color_m4_alpha_30 = 2131100896;
        public static final int ty_theme_color_m4_alpha_35 = 2131100897;
        public static final int ty_theme_color_m4_alpha_40 = 2131100898;
        public static final int ty_theme_color_m4_alpha_45 = 2131100899;
        public static final int ty_theme_color_m4_alpha_5 = 2131100900;
        public static final int ty_theme_color_m4_alpha_50 = 2131100901;
        public static final int ty_theme_color_m4_alpha_55 = 2131100902;
        public static final int ty_theme_color_m4_alpha_60 = 2131100903;
        public static final int ty_theme_color_m4_alpha_65 = 2131100904;
        public static final int ty_theme_color_m4_alpha_70 = 2131100905;
        public static final int ty_theme_color_m4_alpha_75 = 2131100906;
        public static final int ty_theme_color_m4_alpha_80 = 2131100907;
        public static final int ty_theme_color_m4_alpha_85 = 2131100908;
        public static final int ty_theme_color_m4_alpha_90 = 2131100909;
        public static final int ty_theme_color_m4_alpha_95 = 2131100910;
        public static final int ty_theme_color_m4_n1 = 2131100911;
        public static final int ty_theme_color_m4_n2 = 2131100912;
        public static final int ty_theme_color_m4_n3 = 2131100913;
        public static final int ty_theme_color_m4_n4 = 2131100914;
        public static final int ty_theme_color_m4_n5 = 2131100915;
        public static final int ty_theme_color_m4_n6 = 2131100916;
        public static final int ty_theme_color_m4_n7 = 2131100917;
        public static final int ty_theme_color_m4_n8 = 2131100918;
        /**
         * Declared without an initializer and assigned once in the static block at the end of
         * Color2. Java requires exactly one assignment to a static final, so adding a second
         * assignment here or in the block will not compile.
         */
        public static final int ty_theme_color_m5;
        public static final int ty_theme_color_m5_1 = 2131100920;
        public static final int ty_theme_color_m5_1_n1 = 2131100921;
        public static final int ty_theme_color_m5_1_n2 = 2131100922;
        public static final int ty_theme_color_m5_1_n3 = 2131100923;
        public static final int ty_theme_color_m5_1_n4 = 2131100924;
        public static final int ty_theme_color_m5_1_n5 = 2131100925;
        public static final int ty_theme_color_m5_1_n6 = 2131100926;
        public static final int ty_theme_color_m5_1_n7 = 2131100927;
        public static final int ty_theme_color_m5_1_n8 = 2131100928;
        public static final int ty_theme_color_m5_2 = 2131100929;
        public static final int ty_theme_color_m5_2_n1 = 2131100930;
        public static final int ty_theme_color_m5_2_n2 = 2131100931;
        public static final int ty_theme_color_m5_2_n3 = 2131100932;
        public static final int ty_theme_color_m5_2_n4 = 2131100933;
        public static final int ty_theme_color_m5_2_n5 = 2131100934;
        public static final int ty_theme_color_m5_2_n6 = 2131100935;
        public static final int ty_theme_color_m5_2_n7 = 2131100936;
        public static final int ty_theme_color_m5_2_n8 = 2131100937;
        public static final int ty_theme_color_m5_alpha_10 = 2131100938;
        public static final int ty_theme_color_m5_alpha_15 = 2131100939;
        public static final int ty_theme_color_m5_alpha_20 = 2131100940;
        public static final int ty_theme_color_m5_alpha_25 = 2131100941;
        public static final int ty_theme_color_m5_alpha_30 = 2131100942;
        public static final int ty_theme_color_m5_alpha_35 = 2131100943;
        public static final int ty_theme_color_m5_alpha_40 = 2131100944;
        public static final int ty_theme_color_m5_alpha_45 = 2131100945;
        public static final int ty_theme_color_m5_alpha_5 = 2131100946;
        public static final int ty_theme_color_m5_alpha_50 = 2131100947;
        public static final int ty_theme_color_m5_alpha_55 = 2131100948;
        public static final int ty_theme_color_m5_alpha_60 = 2131100949;
        public static final int ty_theme_color_m5_alpha_65 = 2131100950;
        public static final int ty_theme_color_m5_alpha_70 = 2131100951;
        public static final int ty_theme_color_m5_alpha_75 = 2131100952;
        public static final int ty_theme_color_m5_alpha_80 = 2131100953;
        public static final int ty_theme_color_m5_alpha_85 = 2131100954;
        public static final int ty_theme_color_m5_alpha_90 = 2131100955;
        public static final int ty_theme_color_m5_alpha_95 = 2131100956;
        public static final int ty_theme_color_m5_n1 = 2131100957;
        public static final int ty_theme_color_m5_n2 = 2131100958;
        public static final int ty_theme_color_m5_n3 = 2131100959;
        public static final int ty_theme_color_m5_n4 = 2131100960;
        public static final int ty_theme_color_m5_n5 = 2131100961;
        public static final int ty_theme_color_m5_n6 = 2131100962;
        public static final int ty_theme_color_m5_n7 = 2131100963;
        public static final int ty_theme_color_m5_n8 = 2131100964;
        /**
         * The numbering skips from 2131100964 to 2131100968. Values in this table are not
         * contiguous, so an ID cannot be worked out from its neighbour by adding one.
         */
        public static final int uispecs_check_color = 2131100968;
        public static final int uispecs_dialog_item_select = 2131100969;
        public static final int uispecs_indicator_back = 2131100970;
        public static final int uispecs_primary_color = 2131100971;
        public static final int uispecs_progress_color_full_page = 2131100972;
        public static final int uispecs_progress_color_in_page = 2131100973;
        public static final int uispecs_shadow_color = 2131100974;
        public static final int uispecs_text_blue = 2131100975;
        public static final int uispecs_text_color_black = 2131100976;
        public static final int uispecs_text_color_deep_background = 2131100977;
        public static final int uispecs_text_color_desc = 2131100978;
        public static final int uispecs_text_color_desc_second = 2131100979;
        public static final int uispecs_text_color_disabled = 2131100980;
        public static final int uispecs_text_color_title = 2131100981;
        public static final int uispecs_text_color_title_second = 2131100982;
        public static final int uispecs_view_background = 2131100983;
        public static final int upgrade_item_left_title = 2131100984;
        public static final int upgrade_item_middle_subtitle = 2131100985;
        public static final int upgrade_item_middle_title = 2131100986;
        public static final int upgrade_main_title = 2131100987;
        public static final int upgrade_product_item_left_title_one = 2131100988;
        public static final int upgrade_product_item_left_title_three = 2131100989;
        public static final int upgrade_product_item_left_title_two = 2131100990;
        public static final int upgrade_product_item_middle_subtitle = 2131100991;
        public static final int upgrade_product_item_middle_title = 2131100992;
        public static final int upgrade_product_item_right_title = 2131100993;
        /**
         * The numbering skips 2131100994 and 2131100995 between upgrade_product_item_right_title
         * and this entry.
         */
        public static final int upload_button_background_1 = 2131100996;
        public static final int upload_button_background_2 = 2131100997;
        public static final int upload_green_color = 2131100998;
        public static final int upload_no_color = 2131100999;
        public static final int upload_white_color = 2131101000;
        public static final int uploading_delete_color = 2131101001;
        public static final int uploading_list_item_date = 2131101002;
        public static final int uploading_list_item_delete = 2131101003;
        public static final int uploading_list_item_reupload = 2131101004;
        public static final int uploading_list_item_size = 2131101005;
        public static final int uploading_list_top_close = 2131101006;
        public static final int uploading_list_top_text = 2131101007;
        public static final int uploading_list_top_text_background = 2131101008;
        public static final int uploading_photo_fragment = 2131101009;
        public static final int uploading_photo_fragment_detail = 2131101010;
        public static final int uploading_photo_fragment_text = 2131101011;
        /**
         * The name uses the spelling "framgent", so any lookup by name must use that same
         * spelling.
         */
        public static final int uploading_photo_framgent_tip = 2131101012;
        /**
         * The numbering skips 2131101013 to 2131101015 before username0. The username entries then
         * run up to 2131101027 in string order, which places 10 and 11 right after 1.
         */
        public static final int username0 = 2131101016;
        public static final int username1 = 2131101017;
        public static final int username10 = 2131101018;
        public static final int username11 = 2131101019;
        public static final int username2 = 2131101020;
        public static final int username3 = 2131101021;
        public static final int username4 = 2131101022;
        public static final int username5 = 2131101023;
        public static final int username6 = 2131101024;
        public static final int username7 = 2131101025;
        public static final int username8 = 2131101026;
        public static final int username9 = 2131101027;
        public static final int video_comment_like_number = 2131101028;
        public static final int viewfinder_laser = 2131101029;
        public static final int viewfinder_mask = 2131101030;
        public static final int wait_for_get_validation = 2131101031;
        /**
         * The numbering skips 2131101032 before white and 2131101034 to 2131101036 after it. Among
         * the white_ entries, 2131101039 also falls between white_30 and white_60.
         */
        public static final int white = 2131101033;
        public static final int white_10 = 2131101037;
        public static final int white_30 = 2131101038;
        public static final int white_60 = 2131101040;
        public static final int white_75 = 2131101041;
        public static final int white_80 = 2131101042;
        public static final int white_90 = 2131101043;
        public static final int windowbackground = 2131101044;
        public static final int words_date_time = 2131101045;
        /**
         * The name uses the spelling "desgribe", so any lookup by name must use that same
         * spelling.
         */
        public static final int words_desgribe_bg = 2131101046;
        /**
         * The name uses the spelling "experise", so any lookup by name must use that same
         * spelling.
         */
        public static final int words_experise_center = 2131101047;
        public static final int words_hello = 2131101048;
        public static final int words_scene_default_color = 2131101049;
        public static final int words_scene_fail_color = 2131101050;

        static {
            // Because ty_theme_color_m5 is set here, in a static initializer, it is not a
            // compile-time constant like its neighbours. It cannot be a switch case label or an
            // annotation argument, and javac reads it at run time instead of inlining it into
            // callers. Its value, 2131100919, still fills the slot between m4_n8 (2131100918) and
            // m5_1 (2131100920).
            ty_theme_color_m5 = 2131100919;
        }
    }
}
