package androidx.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130837546;
        public static final int font = 2130837629;
        public static final int fontProviderAuthority = 2130837631;
        public static final int fontProviderCerts = 2130837632;
        public static final int fontProviderFetchStrategy = 2130837633;
        public static final int fontProviderFetchTimeout = 2130837634;
        public static final int fontProviderPackage = 2130837635;
        public static final int fontProviderQuery = 2130837636;
        public static final int fontStyle = 2130837637;
        public static final int fontVariationSettings = 2130837638;
        public static final int fontWeight = 2130837639;
        public static final int ttcIndex = 2130837825;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2130968902;
        public static final int notification_icon_bg_color = 2130968903;
        public static final int ripple_material_light = 2130968914;
        public static final int secondary_text_default_material_light = 2130968916;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034189;
        public static final int compat_button_inset_vertical_material = 2131034190;
        public static final int compat_button_padding_horizontal_material = 2131034191;
        public static final int compat_button_padding_vertical_material = 2131034192;
        public static final int compat_control_corner_material = 2131034193;
        public static final int compat_notification_large_icon_max_height = 2131034194;
        public static final int compat_notification_large_icon_max_width = 2131034195;
        public static final int notification_action_icon_size = 2131034205;
        public static final int notification_action_text_size = 2131034206;
        public static final int notification_big_circle_margin = 2131034207;
        public static final int notification_content_margin_start = 2131034208;
        public static final int notification_large_icon_height = 2131034209;
        public static final int notification_large_icon_width = 2131034210;
        public static final int notification_main_column_padding_top = 2131034211;
        public static final int notification_media_narrow_margin = 2131034212;
        public static final int notification_right_icon_size = 2131034213;
        public static final int notification_right_side_padding_top = 2131034214;
        public static final int notification_small_icon_background_padding = 2131034215;
        public static final int notification_small_icon_size_as_large = 2131034216;
        public static final int notification_subtext_size = 2131034217;
        public static final int notification_top_pad = 2131034218;
        public static final int notification_top_pad_large_text = 2131034219;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131099740;
        public static final int notification_bg = 2131099741;
        public static final int notification_bg_low = 2131099742;
        public static final int notification_bg_low_normal = 2131099743;
        public static final int notification_bg_low_pressed = 2131099744;
        public static final int notification_bg_normal = 2131099745;
        public static final int notification_bg_normal_pressed = 2131099746;
        public static final int notification_icon_background = 2131099747;
        public static final int notification_template_icon_bg = 2131099748;
        public static final int notification_template_icon_low_bg = 2131099749;
        public static final int notification_tile_bg = 2131099750;
        public static final int notify_panel_notification_icon_bg = 2131099751;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230734;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_text = 2131230743;
        public static final int actions = 2131230744;
        public static final int async = 2131230751;
        public static final int blocking = 2131230754;
        public static final int chronometer = 2131230784;
        public static final int forever = 2131230816;
        public static final int icon = 2131230835;
        public static final int icon_group = 2131230836;
        public static final int info = 2131230839;
        public static final int italic = 2131230841;
        public static final int line1 = 2131230843;
        public static final int line3 = 2131230844;
        public static final int normal = 2131230857;
        public static final int notification_background = 2131230858;
        public static final int notification_main_column = 2131230859;
        public static final int notification_main_column_container = 2131230860;
        public static final int right_icon = 2131230869;
        public static final int right_side = 2131230870;
        public static final int tag_transition_group = 2131230904;
        public static final int tag_unhandled_key_event_manager = 2131230905;
        public static final int tag_unhandled_key_listeners = 2131230906;
        public static final int text = 2131230912;
        public static final int text2 = 2131230913;
        public static final int time = 2131230916;
        public static final int title = 2131230917;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296261;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131361825;
        public static final int notification_action_tombstone = 2131361826;
        public static final int notification_template_custom_big = 2131361833;
        public static final int notification_template_icon_group = 2131361834;
        public static final int notification_template_part_chronometer = 2131361838;
        public static final int notification_template_part_time = 2131361839;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131624000;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689710;
        public static final int TextAppearance_Compat_Notification_Info = 2131689711;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689713;
        public static final int TextAppearance_Compat_Notification_Time = 2131689716;
        public static final int TextAppearance_Compat_Notification_Title = 2131689718;
        public static final int Widget_Compat_NotificationActionContainer = 2131689824;
        public static final int Widget_Compat_NotificationActionText = 2131689825;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = {android.R.attr.color, android.R.attr.alpha, R.attr.alpha};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] GradientColor = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
        public static final int[] GradientColorItem = {android.R.attr.color, android.R.attr.offset};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}
