package com.google.firebase;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130968801;
        public static final int fontProviderAuthority = 2130968803;
        public static final int fontProviderCerts = 2130968804;
        public static final int fontProviderFetchStrategy = 2130968805;
        public static final int fontProviderFetchTimeout = 2130968806;
        public static final int fontProviderPackage = 2130968807;
        public static final int fontProviderQuery = 2130968808;
        public static final int fontStyle = 2130968809;
        public static final int fontWeight = 2130968811;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099787;
        public static final int notification_icon_bg_color = 2131099788;
        public static final int notification_material_background_media_default_color = 2131099789;
        public static final int primary_text_default_material_dark = 2131099794;
        public static final int ripple_material_light = 2131099799;
        public static final int secondary_text_default_material_dark = 2131099800;
        public static final int secondary_text_default_material_light = 2131099801;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165264;
        public static final int compat_button_inset_vertical_material = 2131165265;
        public static final int compat_button_padding_horizontal_material = 2131165266;
        public static final int compat_button_padding_vertical_material = 2131165267;
        public static final int compat_control_corner_material = 2131165268;
        public static final int notification_action_icon_size = 2131165379;
        public static final int notification_action_text_size = 2131165380;
        public static final int notification_big_circle_margin = 2131165381;
        public static final int notification_content_margin_start = 2131165382;
        public static final int notification_large_icon_height = 2131165383;
        public static final int notification_large_icon_width = 2131165384;
        public static final int notification_main_column_padding_top = 2131165385;
        public static final int notification_media_narrow_margin = 2131165386;
        public static final int notification_right_icon_size = 2131165387;
        public static final int notification_right_side_padding_top = 2131165388;
        public static final int notification_small_icon_background_padding = 2131165389;
        public static final int notification_small_icon_size_as_large = 2131165390;
        public static final int notification_subtext_size = 2131165391;
        public static final int notification_top_pad = 2131165392;
        public static final int notification_top_pad_large_text = 2131165393;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230904;
        public static final int notification_bg = 2131230905;
        public static final int notification_bg_low = 2131230906;
        public static final int notification_bg_low_normal = 2131230907;
        public static final int notification_bg_low_pressed = 2131230908;
        public static final int notification_bg_normal = 2131230909;
        public static final int notification_bg_normal_pressed = 2131230910;
        public static final int notification_icon_background = 2131230911;
        public static final int notification_template_icon_bg = 2131230912;
        public static final int notification_template_icon_low_bg = 2131230913;
        public static final int notification_tile_bg = 2131230914;
        public static final int notify_panel_notification_icon_bg = 2131230915;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131361798;
        public static final int action_container = 2131361806;
        public static final int action_divider = 2131361808;
        public static final int action_image = 2131361809;
        public static final int action_text = 2131361815;
        public static final int actions = 2131361816;
        public static final int async = 2131361828;
        public static final int blocking = 2131361838;
        public static final int chronometer = 2131361856;
        public static final int end_padder = 2131361884;
        public static final int forever = 2131361898;
        public static final int icon = 2131361910;
        public static final int icon_group = 2131361911;
        public static final int info = 2131361950;
        public static final int italic = 2131361955;
        public static final int line1 = 2131361962;
        public static final int line3 = 2131361963;
        public static final int media_actions = 2131361972;
        public static final int normal = 2131361987;
        public static final int notification_background = 2131361988;
        public static final int notification_main_column = 2131361989;
        public static final int notification_main_column_container = 2131361990;
        public static final int right_icon = 2131362018;
        public static final int right_side = 2131362019;
        public static final int status_bar_latest_event_content = 2131362071;
        public static final int text = 2131362092;
        public static final int text2 = 2131362093;
        public static final int time = 2131362102;
        public static final int title = 2131362103;
        public static final int cancel_action = 2131361849;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427332;
        public static final int google_play_services_version = 2131427336;
        public static final int status_bar_notification_info_maxnum = 2131427343;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558486;
        public static final int notification_action_tombstone = 2131558487;
        public static final int notification_media_action = 2131558488;
        public static final int notification_media_cancel_action = 2131558489;
        public static final int notification_template_big_media = 2131558490;
        public static final int notification_template_big_media_custom = 2131558491;
        public static final int notification_template_big_media_narrow = 2131558492;
        public static final int notification_template_big_media_narrow_custom = 2131558493;
        public static final int notification_template_custom_big = 2131558494;
        public static final int notification_template_icon_group = 2131558495;
        public static final int notification_template_lines_media = 2131558496;
        public static final int notification_template_media = 2131558497;
        public static final int notification_template_media_custom = 2131558498;
        public static final int notification_template_part_chronometer = 2131558499;
        public static final int notification_template_part_time = 2131558500;

        private layout() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131820600;
        public static final int status_bar_notification_info_overflow = 2131820659;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886357;
        public static final int TextAppearance_Compat_Notification_Info = 2131886358;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131886359;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886360;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886361;
        public static final int TextAppearance_Compat_Notification_Media = 2131886362;
        public static final int TextAppearance_Compat_Notification_Time = 2131886363;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131886364;
        public static final int TextAppearance_Compat_Notification_Title = 2131886365;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131886366;
        public static final int Widget_Compat_NotificationActionContainer = 2131886533;
        public static final int Widget_Compat_NotificationActionText = 2131886534;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808};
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
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968801, 2130968809, 2130968810, 2130968811, 2130969123};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }
}
